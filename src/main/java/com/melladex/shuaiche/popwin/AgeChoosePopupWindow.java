/*
 * Shows a full-screen age-range picker over a translucent black backdrop and reports choices to
 * the caller's Handler. Tapping one of three rows immediately sends CHANGE_AREA_SUCC with that
 * row's label and recolours the texts, so the picked row is dark and the others are grey. The save
 * button sends AGE_SAVE with no payload and then closes, so the receiver has to keep the label
 * from the last row message itself. The close button and a touch-up above the header layout both
 * dismiss the window without sending anything.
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

public class AgeChoosePopupWindow extends PopupWindow{

	/**
	 * Root view inflated from popwin_age; every view lookup and the outside-tap check read from
	 * it, and it becomes the content view.
	 */
	private View mMenuView;
	
	private Button bt_age_close,bt_age_save;
	
	private Handler handler;
	private Context context;
	
	private LinearLayout lay_shop_age_no_limite,lay_age_one,lay_age_two;
	
	private TextView tv_selected_age_no_limite_one,tv_selected_age_no_limite_two,tv_selected_age_no_limite_three,tv_selected_age_eighth,tv_selected_age_threety,tv_selected_age_six,tv_selected_age_sixty;
	
	protected String start,end;
	
	/**
	 * All wiring happens here: views are looked up, listeners attached, then size, focus and
	 * backdrop set; handler must be non-null, since the save and row taps call it directly.
	 */
	public AgeChoosePopupWindow(final Context context,final Handler handler) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler=handler;
		this.context=context;
		mMenuView = inflater.inflate(R.layout.popwin_age, null);
		
		lay_shop_age_no_limite=(LinearLayout)mMenuView.findViewById(R.id.lay_shop_age_no_limite);
		lay_age_one=(LinearLayout)mMenuView.findViewById(R.id.lay_age_one);
		lay_age_two=(LinearLayout)mMenuView.findViewById(R.id.lay_age_two);
		
		bt_age_close=(Button)mMenuView.findViewById(R.id.bt_age_close);
		bt_age_save=(Button)mMenuView.findViewById(R.id.bt_age_save);
		
		tv_selected_age_no_limite_one=(TextView)mMenuView.findViewById(R.id.tv_selected_age_no_limite_one);
		tv_selected_age_no_limite_two=(TextView)mMenuView.findViewById(R.id.tv_selected_age_no_limite_two);
		tv_selected_age_no_limite_three=(TextView)mMenuView.findViewById(R.id.tv_selected_age_no_limite_three);
		tv_selected_age_eighth=(TextView)mMenuView.findViewById(R.id.tv_selected_age_eighth);
		tv_selected_age_threety=(TextView)mMenuView.findViewById(R.id.tv_selected_age_threety);
		tv_selected_age_six=(TextView)mMenuView.findViewById(R.id.tv_selected_age_six);
		tv_selected_age_sixty=(TextView)mMenuView.findViewById(R.id.tv_selected_age_sixty);
		
		bt_age_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
		
		bt_age_save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Queued before dismiss(), so the message still reaches the handler after the
				// window has closed.
				Message msg = handler.obtainMessage(HandlerCode.AGE_SAVE);
				msg.sendToTarget();
				
				dismiss();
			}
		});
		
		lay_shop_age_no_limite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All three rows send the same what with arg1 = 4 and arg2 = 1; only obj differs,
				// so the receiver tells the choices apart by the label string.
				Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
				msg.obj="不限";
				msg.arg1=4;
				msg.arg2=1;
				msg.sendToTarget();
				
				// The first row's label spans three TextViews, so all three are darkened together
				// while the four TextViews of the other rows go grey, leaving exactly one row
				// highlighted.
				tv_selected_age_no_limite_one.setTextColor(Color.parseColor("#333333"));
				tv_selected_age_no_limite_two.setTextColor(Color.parseColor("#333333"));
				tv_selected_age_no_limite_three.setTextColor(Color.parseColor("#333333"));
				
				tv_selected_age_eighth.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_threety.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_six.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_sixty.setTextColor(Color.parseColor("#999999"));
			}
		});
		
		lay_age_one.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
				msg.obj="18-30";
				msg.arg1=4;
				msg.arg2=1;
				msg.sendToTarget();
				
				// The 18-30 row is drawn from two TextViews; these are darkened and the other five
				// go grey.
				tv_selected_age_eighth.setTextColor(Color.parseColor("#333333"));
				tv_selected_age_threety.setTextColor(Color.parseColor("#333333"));
				
				tv_selected_age_no_limite_one.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_no_limite_two.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_no_limite_three.setTextColor(Color.parseColor("#999999"));
				
				tv_selected_age_six.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_sixty.setTextColor(Color.parseColor("#999999"));
			}
		});
		
		lay_age_two.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg = handler.obtainMessage(HandlerCode.CHANGE_AREA_SUCC);
				msg.obj="6-60";
				msg.arg1=4;
				msg.arg2=1;
				msg.sendToTarget();
				
				// Same pattern for the 6-60 row: its two TextViews go dark and the remaining five
				// go grey.
				tv_selected_age_six.setTextColor(Color.parseColor("#333333"));
				tv_selected_age_sixty.setTextColor(Color.parseColor("#333333"));
				
				tv_selected_age_no_limite_one.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_no_limite_two.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_no_limite_three.setTextColor(Color.parseColor("#999999"));
				
				tv_selected_age_eighth.setTextColor(Color.parseColor("#999999"));
				tv_selected_age_threety.setTextColor(Color.parseColor("#999999"));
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
		// ARGB 0xb0000000 is black with partial alpha, which dims whatever lies behind the
		// full-screen window.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The header's top is read on each event, so the check follows the laid-out
				// position; e.g. with top 400, an ACTION_UP at y 250 dismisses and one at y 500
				// does not.
				int height = mMenuView.findViewById(R.id.pop_headimg_layout)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes ACTION_DOWN as well, which is what keeps the later
				// ACTION_UP arriving at this listener.
				return true;
			}
		});

	}
}
