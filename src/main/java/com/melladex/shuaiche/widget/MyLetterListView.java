/*
 * Draws 27 index letters in equal rows over the view's height and maps a touch's y to a row with y
 * / height × 27. A touch that lands on a new valid row stores it, redraws with that letter
 * highlighted and the background filled, and calls the listener. Lifting or cancelling clears the
 * choice, and every touch is consumed.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side bar of index letters ("#", then A to Z, the group keys of the car lists). Touching or
 * moving over a letter reports it once each time the letter under the finger changes.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	/** Index of the letter under the finger, -1 when not touched. */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.onTouchingLetterChangedListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The background fill is drawn only while a letter is under the finger.
		if (choose != -1) {
			canvas.drawColor(0x30000000);
		}
		// The rows split the full height evenly, so the letters spread out on a tall view.
		float singleHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? 0xff7cadd1 : 0xff666666);
			// Subtracting half of ascent + descent centres the text vertically in its row. ascent
			// is negative, so the baseline moves down.
			canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Lifting or cancelling always clears the choice, even when no letter was reported.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			invalidate();
			return true;
		}
		// For example, height 540 and y 100 give 100 / 540 × 27 = 5.0, so index 5, which is "E".
		// The cast truncates toward zero, so a y slightly above the view still gives 0.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// Moves within the same row report nothing again. An index of 27 or more (y at or below
		// the bottom) or a negative one is ignored.
		if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			invalidate();
			if (onTouchingLetterChangedListener != null) {
				onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
			}
		}
		// Consuming the down event is what makes the moves that follow arrive here.
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
