/*
 * Builds a full-screen, dimmed filter popup from R.layout.popwin_shaixuan and reports the user's
 * choices to the caller's Handler rather than returning them. The two text options each post their
 * own HandlerCode with a fixed string payload, and recolor themselves so the tapped one shows
 * darker. The save button posts GET_SHAI_XUAN_SAVE and closes, while close only dismisses. The
 * popup keeps no selection state itself, so the Handler's owner must remember which option message
 * arrived last before it handles the save message.
 */
package com.melladex.shuaiche.popwin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;

public class ShaiXuanPopupWindow extends PopupWindow {
	private View mMenuView;
	private LinearLayout lay_shop_age_no_limite, lay_age_one, lay_age_two;
	private Button  bt_shaixuan_close, bt_shaixuan_save;
	private TextView  tv_shaixuan_over, tv_shaixuan_play;
	protected String start,end;
	private Context context;
	private Handler handler;

	/**
	 * handler must be non-null, because every click listener except close calls obtainMessage on
	 * it without a check.
	 */
	public ShaiXuanPopupWindow(Context context, Handler handler) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.handler = handler;
		this.context = context;
		

		mMenuView = inflater.inflate(R.layout.popwin_shaixuan, null);
		 lay_shop_age_no_limite = (LinearLayout) mMenuView
				.findViewById(R.id.lay_shop_age_no_limite);
		lay_age_one = (LinearLayout) mMenuView
				.findViewById(R.id.lay_age_one);
		lay_age_two = (LinearLayout) mMenuView
				.findViewById(R.id.lay_age_two);

		 bt_shaixuan_close = (Button) mMenuView
				.findViewById(R.id.bt_shaixuan_close);
		bt_shaixuan_save = (Button) mMenuView
				.findViewById(R.id.bt_shaixuan_save);
		
		tv_shaixuan_over = (TextView)mMenuView.findViewById(R.id.tv_shaixuan_over);
		tv_shaixuan_play = (TextView)mMenuView.findViewById(R.id.tv_shaixuan_play);
		
		 bt_shaixuan_close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		
		 bt_shaixuan_save.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// No payload is attached, so the owner must already hold the chosen option
					// from an earlier over or play message.
					Message msg = handler.obtainMessage(HandlerCode.GET_SHAI_XUAN_SAVE);
					msg.sendToTarget();
				ShaiXuanPopupWindow.this.dismiss();
				}
			});
		 
		 tv_shaixuan_over.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					Message msg = handler.obtainMessage(HandlerCode.GET_SHAI_XUAN_OVER);
					msg.obj = "5";
					msg.sendToTarget();
					
					// #333333 is darker than #999999, so the tapped option is highlighted and the
					// other is dimmed; the play listener swaps the pair.
					tv_shaixuan_over.setTextColor(Color.parseColor("#333333"));
					tv_shaixuan_play.setTextColor(Color.parseColor("#999999"));
				
				}
			});
		 
		 tv_shaixuan_play.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					

					Message msg = handler.obtainMessage(HandlerCode.GET_SHAI_XUAN_PLAY);
					msg.obj = "2";
					msg.sendToTarget();
					
					tv_shaixuan_over.setTextColor(Color.parseColor("#999999"));
					tv_shaixuan_play.setTextColor(Color.parseColor("#333333"));
					
					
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

			// Only a tap released above the top edge of pop_headimg_layout closes the window; taps
			// beside or below that edge do not. Returning true consumes every touch on the root
			// view.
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
