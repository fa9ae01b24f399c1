/*
 * Offers three choices in a full-screen popup and reports the picked one to the caller's handler
 * as a CHANGE_AREA_SUCC message. Each message carries a label string in obj and numbers in arg1
 * and arg2. The close area, or a touch released above the top of the pop_headimg_layout view,
 * dismisses the popup without sending a message.
 */
package com.melladex.shuaiche.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;

public class SexChoosePopupWindow extends PopupWindow {

	private View mMenuView;
	private Button btn_men, btn_women,btn_sex_nolimite;
	private Handler handler;
	private Context context;
	protected String start, end;
	private LinearLayout ll_close;

	public SexChoosePopupWindow(Context context, final Handler handler) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
		this.context = context;

		mMenuView = inflater.inflate(R.layout.popwin_sex, null);
		ll_close = (LinearLayout) mMenuView.findViewById(R.id.ll_close);
		btn_men = (Button) mMenuView.findViewById(R.id.btn_men);
		btn_women = (Button) mMenuView.findViewById(R.id.btn_women);
		btn_sex_nolimite = (Button) mMenuView.findViewById(R.id.btn_sex_nolimite);

		ll_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		btn_sex_nolimite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The popup closes here only when a handler was given, since dismiss sits inside
				// the null check; the same holds for the other two buttons.
				if (handler != null) {
					Message msg = handler
							.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
					// arg2 is 1 here just as for 男, so a receiver must read obj to tell these two
					// choices apart; only 女 sends arg2 = 2.
					msg.obj = "不限";
					msg.arg1 = 1;
					msg.arg2 = 1;
					msg.sendToTarget();

					dismiss();
				}
			}
		});
		
		btn_men.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (handler != null) {
					Message msg = handler
							.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
					msg.obj = "男";
					msg.arg1 = 1;
					msg.arg2 = 1;
					msg.sendToTarget();

					dismiss();
				}
			}
		});

		btn_women.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (handler != null) {
					Message msg = handler
							.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
					msg.obj = "女";
					msg.arg1 = 1;
					msg.arg2 = 2;
					msg.sendToTarget();

					dismiss();
				}
			}
		});

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Dismisses on a release above the panel's top: with a top of 900 px, y=400 closes
				// and y=1000 does not; returning true consumes every touch reaching the root view.
				int height = mMenuView.findViewById(R.id.pop_headimg_layout)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

}
