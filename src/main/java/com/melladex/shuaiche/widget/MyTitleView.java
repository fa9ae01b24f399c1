/*
 * Inflates the title bar layout into itself and wires its left and right controls to two listener
 * fields that screens set later. The click handlers read those fields at click time, so a listener
 * set after construction still works, and a click before one is set does nothing. The right
 * control is a TextView that either shows an image with a short word over it or acts as a plain
 * text button.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;

/**
 * Title bar: a left button, a centred title and a right button that shows a background image with
 * its word, or a text. The buttons call the listeners set by the screen.
 */
public class MyTitleView extends RelativeLayout {

	private ImageView iv_left;
	private TextView tv_title;
	/** The right button; screens resize it through its RelativeLayout.LayoutParams. */
	public TextView iv_right;

	private LeftBtnListener leftBtnListener;
	private RightBtnListener rightBtnListener;

	public MyTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The bar's colour is set on this layout itself, behind the inflated children.
		setBackgroundResource(R.color.car_7cadd1);
		// attachToRoot is true, so the layout's views become direct children of this bar and
		// findViewById can reach them.
		LayoutInflater.from(context).inflate(R.layout.view_my_title, this, true);
		// These ids must exist in view_my_title. The right control is cast to TextView, so its
		// layout must declare one.
		iv_left = (ImageView) findViewById(R.id.title_left);
		tv_title = (TextView) findViewById(R.id.title_text);
		iv_right = (TextView) findViewById(R.id.title_right);

		// Each click is forwarded only if a listener is set at that moment, so screens may set or
		// replace listeners at any time.
		iv_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftBtnListener != null) {
					leftBtnListener.onLeftBtnClick();
				}
			}
		});
		iv_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightBtnListener != null) {
					rightBtnListener.onRightBtnClick();
				}
			}
		});
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setLeftButtonVisibility(int visibility) {
		iv_left.setVisibility(visibility);
	}

	public void setRightButtonVisibility(int visibility) {
		iv_right.setVisibility(visibility);
	}

	/** The screens give the left button a back image; it gets the word 返回 with it. */
	public void setLeftBackGround(int resId) {
		iv_left.setBackgroundResource(resId);
		// The word goes in as the content description, not as text, because the left control is an
		// ImageView.
		iv_left.setContentDescription("返回");
	}

	/** The screens give the right button a search, message or favourite image; its word comes with it. */
	public void setRightBackGround(int resId) {
		iv_right.setBackgroundResource(resId);
		// Size 10 is in sp, the TextView default unit, and the shadow has radius 3 around the
		// word.
		iv_right.setTextSize(10);
		iv_right.setShadowLayer(3, 0, 0, Color.DKGRAY);
		// The word is chosen from resId: any resId other than the search and message images gets
		// 收藏.
		iv_right.setText(resId == R.drawable.search_img ? "搜索" : resId == R.drawable.my_msg ? "消息" : "收藏");
	}

	/**
	 * Only the text changes, so a background, size or shadow set earlier by setRightBackGround
	 * stays.
	 */
	public void setRightText(String text) {
		iv_right.setText(text);
	}

	public void setLeftBtnListener(LeftBtnListener listener) {
		this.leftBtnListener = listener;
	}

	public void setRightBtnListener(RightBtnListener listener) {
		this.rightBtnListener = listener;
	}

	public interface LeftBtnListener {
		void onLeftBtnClick();
	}

	public interface RightBtnListener {
		void onRightBtnClick();
	}
}
