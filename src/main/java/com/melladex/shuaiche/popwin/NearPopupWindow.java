/*
 * Shows a two-option menu over a transparent full-screen background and highlights the option
 * named by the type passed in. Tapping an option sends that option's message and then
 * TO_CHANG_DOWN to the caller's handler, and closes the popup. A touch released below the top of
 * the pop_layout view instead sends CANCLE_CHOOSE_CATEGORY and closes it.
 */
package com.melladex.shuaiche.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;

import java.util.List;

public class NearPopupWindow extends PopupWindow {
	private View mMenuView;
	private Context mContext;
	private Handler handler; 
	private List<String> list_sort;

	RelativeLayout lay_near_liwo_zuijin,lay_near_good_more;

	ImageView img_near_liwo_zuijin,img_near_good_more;
	
	TextView tv_near_liwo_zuijin,tv_near_good_more;
	
	private String type_;
	public NearPopupWindow(Activity context, final Handler handler,String type) {
		super(context);
		mContext = context;
		this.handler = handler;
		this.type_ = type;
		LayoutInflater inflater = LayoutInflater.from(context);
		mMenuView = inflater.inflate(R.layout.pop_near_find_shop, null);
		// Must run before the highlight check below, because it assigns the row views that check
		// uses.
		findview();
		
		// type must not be null, because equals is called on it; a value matching neither label
		// leaves both rows as the layout draws them.
		if(type.equals("离我最近")){
			img_near_liwo_zuijin.setBackgroundResource(R.drawable.img_xuanzhong);
			tv_near_liwo_zuijin.setTextColor(Color.parseColor("#E22219"));
			tv_near_good_more.setTextColor(Color.parseColor("#666666"));
		}else if(type.equals("商品最多")){
			img_near_good_more.setBackgroundResource(R.drawable.img_xuanzhong);
			tv_near_liwo_zuijin.setTextColor(Color.parseColor("#666666"));
			tv_near_good_more.setTextColor(Color.parseColor("#E22219"));
		}
		
		// Both messages go to the same handler in a fixed order, the option's own code first and
		// TO_CHANG_DOWN second, so the receiver sees them in that order; without a handler the tap
		// only dismisses.
		lay_near_liwo_zuijin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (handler != null) {
					Message msg = handler.obtainMessage(HandlerCode.TO_MIAO_DUI_TE_QU);
					msg.sendToTarget();
				}
				if (handler != null) {
					Message msg = handler.obtainMessage(HandlerCode.TO_CHANG_DOWN);
					msg.sendToTarget();
				}
				 dismiss();
			}
		});
		// Same pattern as the first row, with TO_DUI_HUAN_SHANG_CHENG as the option's code.
		lay_near_good_more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (handler != null) {
					Message msg = handler.obtainMessage(HandlerCode.TO_DUI_HUAN_SHANG_CHENG);
					msg.sendToTarget();
				}
				if (handler != null) {
					Message msg = handler.obtainMessage(HandlerCode.TO_CHANG_DOWN);
					msg.sendToTarget();
				}
				 dismiss();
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
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// With a panel top of 250 px, a release at y=600 cancels and closes, while one at
				// y=100 is ignored; returning true consumes every touch reaching the root view.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						if(handler != null){
							Message msg = handler.obtainMessage(HandlerCode.CANCLE_CHOOSE_CATEGORY);
							msg.sendToTarget();
						}
						dismiss();
					}
				}
				return true;
			}
		});
	}
	
	/**
	 * Looks up the two rows and their image and label views in the inflated layout; the click and
	 * highlight code relies on these fields being set.
	 */
	private void findview() {
		lay_near_liwo_zuijin= (RelativeLayout) mMenuView.findViewById(R.id.lay_near_liwo_zuijin);
		lay_near_good_more = (RelativeLayout) mMenuView.findViewById(R.id.lay_near_good_more);
		img_near_liwo_zuijin = (ImageView)mMenuView. findViewById(R.id.img_near_liwo_zuijin);
		tv_near_liwo_zuijin = (TextView)mMenuView. findViewById(R.id.tv_near_liwo_zuijin);
		img_near_good_more = (ImageView)mMenuView. findViewById(R.id.img_near_good_more);
		tv_near_good_more = (TextView)mMenuView. findViewById(R.id.tv_near_good_more);
	}
}
