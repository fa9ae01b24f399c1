/*
 * Builds a popup from the popwin_headimg layout with two action buttons and a close button. Both
 * action buttons report to the listener the caller passes in. The close button and a touch
 * released above the panel only dismiss the popup. Nothing appears until the caller shows it with
 * one of the PopupWindow show methods.
 */
package com.melladex.shuaiche.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melladex.shuaiche.R;

public class HeadImgPopupWindow extends PopupWindow {

	private View mMenuView;
	private Button paizhao, xiangce,close;

	public HeadImgPopupWindow(Activity context, OnClickListener itemsOnClick){
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popwin_headimg, null);
		
		close = (Button) mMenuView.findViewById(R.id.close);
		paizhao = (Button) mMenuView.findViewById(R.id.paizhao);
		xiangce = (Button) mMenuView.findViewById(R.id.xiangce);
		
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Both buttons share the caller's listener, which receives the clicked Button as its view
		// argument and has to tell the two apart from that view.
		paizhao.setOnClickListener(itemsOnClick);
		xiangce.setOnClickListener(itemsOnClick);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The panel's top edge is the boundary: with a top of 800 px, a release at y=300
				// dismisses and one at y=900 keeps the popup; returning true consumes every touch
				// that reaches the root view.
				int height = mMenuView.findViewById(R.id.pop_headimg_layout).getTop();
				int y=(int) event.getY();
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
