/*
 * A counter widget: an editable number field between add and delete images, with the count kept in
 * num. The add click raises num by one. The delete click lowers it, but only while it is above
 * zero. Typed text is parsed back into num. Each of these paths ends in refreshNum, which rewrites
 * the field, sets whether delete is clickable and notifies the listener. setNum rewrites the field
 * and the delete state without notifying.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;

public class NumberView extends RelativeLayout {
	private EditText tv_num;
	private ImageView iv_add, iv_del;
	/**
	 * The current count, and the source of truth for getNum. The field text follows it through
	 * refreshNum or setNum.
	 */
	private int num = 0;
	private Context context;
	private OnNumberChangeListener onNumberChagneListener = null;

	public NumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_numberview, this,
				true);
		tv_num = (EditText) findViewById(R.id.tv_num);
		iv_del = (ImageView) findViewById(R.id.iv_del);
		iv_add = (ImageView) findViewById(R.id.iv_add);

		iv_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				num += 1;
				refreshNum();

			}
		});

		iv_del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button never takes the count below zero.
				if (num > 0) {
					num -= 1;
					refreshNum();
				}
			}
		});

		tv_num.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only text of at most 10 characters is parsed. Empty text is skipped, so clearing
				// the field leaves num unchanged. After refreshNum's own setText the parsed value
				// equals num, so the re-entered call stops at the check below.
				if (s.length() < 11 && !StringUtil.isNullOrEmpty(s.toString())) {
					int temNum;
					try {
						temNum = Integer.parseInt(s.toString().trim());
					} catch (NumberFormatException e) {
						// text that does not fit an int is ignored
						return;
					}
					if (temNum != num) {
						num = temNum;
						refreshNum();
						if (onNumberChagneListener != null) {
							onNumberChagneListener.onChange(num);
						}
					}
				}

			}
		});
	}

	/**
	 * change监听
	 * 
	 * @param listener
	 */
	public void setOnNumberChangeListener(OnNumberChangeListener listener) {
		// A null argument is ignored, so the listener set before stays registered.
		if (listener != null) {
			onNumberChagneListener = listener;
		}
	}

	/**
	 * 设置num
	 * 
	 * @param num
	 */
	public void setNum(int num) {
		this.num = num;
		// This setText re-enters afterTextChanged. The parsed value already equals num there, so
		// no listener call follows.
		tv_num.setText(num + "");
		if (num > 0) {
			iv_del.setClickable(true);
		} else {
			iv_del.setClickable(false);
		}
	}

	/**
	 * 返回数量
	 * 
	 * @return
	 */
	public int getNum() {
		return num;
	}

	private void refreshNum() {
		LogUtil.showPrint("refreshNum" + num);
		tv_num.setText(num + "");
		// setText puts the cursor at the start; typed digits go on at the end
		tv_num.setSelection(tv_num.length());
		if (num > 0) {
			iv_del.setClickable(true);
		} else {
			iv_del.setClickable(false);
		}
		if (onNumberChagneListener != null) {
			onNumberChagneListener.onChange(num);
		}
	}

	/**
	 * Forwards the flag to both images, so setClickable(false) blocks the add and delete clicks.
	 */
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		iv_add.setClickable(clickable);
		iv_del.setClickable(clickable);
	}

	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
		iv_del.setFocusable(focusable);
		iv_add.setFocusable(focusable);
	}

	/**
	 * 回掉接口
	 */
	public interface OnNumberChangeListener {
		public void onChange(int num);
	}

}
