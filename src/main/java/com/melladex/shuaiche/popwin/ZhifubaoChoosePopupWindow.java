/*
 * Reuses the sex-picker layout popwin_sex as a two-choice dialog: the first button shows name and
 * the second shows merchant_name, and the third option and its divider are hidden. Tapping either
 * button posts CHANGE_AREA_SUCC to the Handler with the shown text as obj, and with arg1 = 1 for
 * name or 2 for merchant_name, then closes. The receiver tells the two apart by arg1, since the
 * strings may be equal. The window is full-screen over a dimmed backdrop and closes through
 * ll_close or a tap above pop_headimg_layout.
 */
package com.melladex.shuaiche.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;

public class ZhifubaoChoosePopupWindow extends PopupWindow {
	private View mMenuView;
	private LinearLayout ll_close;
	private Button btn_men, btn_women, btn_sex_nolimite;
	private ImageView iv_divider;
	protected String start,end;
	private Context context;
	private Handler handler;
	private String name;
	private String merchant_name;

	public ZhifubaoChoosePopupWindow(Context context, Handler handler, String name, String merchant_name) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.handler = handler;
		this.context = context;
		this.name=name;
		this.merchant_name=merchant_name;

		mMenuView = inflater.inflate(R.layout.popwin_sex, null);
		 ll_close = (LinearLayout) mMenuView
				.findViewById(R.id.ll_close);
		btn_men = (Button) mMenuView
				.findViewById(R.id.btn_men);
		iv_divider = (ImageView) mMenuView
				.findViewById(R.id.iv_divider);
		btn_women = (Button) mMenuView
				.findViewById(R.id.btn_women);
		btn_sex_nolimite = (Button) mMenuView
				.findViewById(R.id.btn_sex_nolimite);
		// Hidden together with iv_divider so only two buttons and no stray separator remain.
		btn_sex_nolimite.setVisibility(View.GONE);
		iv_divider.setVisibility(View.GONE);
		btn_men.setText(name);
		btn_women.setText(merchant_name);
		
		ll_close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		btn_men.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// With a null handler the tap is ignored and the window stays open.
				if(handler != null){
					Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
					msg.obj = name;
					msg.arg1 = 1 ;
					msg.sendToTarget();
					ZhifubaoChoosePopupWindow.this.dismiss();
				}
			}
		});
		btn_women.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(handler != null){
					Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
					msg.obj = merchant_name;
					msg.arg1 = 2 ;
					msg.sendToTarget();
					ZhifubaoChoosePopupWindow.this.dismiss();
				}
			}
		});

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			// Touches are always consumed. Only an ACTION_UP whose y lies above the top of
			// pop_headimg_layout dismisses, so taps at or below that edge leave the window open.
			public boolean onTouch(View v, MotionEvent event) {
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
