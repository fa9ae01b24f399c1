/*
 * Draws the content description centred over the image in two passes: a dark stroke first, then a
 * white fill at the same spot, so the fill sits inside an outline. When there is no description,
 * only the image is drawn.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image button that writes its content description over its image, so that a placeholder image
 * still says what the button does. The word is white with a dark edge, readable on light and dark
 * images alike, and hides with the button.
 */
public class WordImageView extends ImageView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// super.onDraw has already drawn the image, so the word is always painted on top of it.
		if (getContentDescription() == null) {
			return;
		}
		String word = getContentDescription().toString();
		float most = 14 * getResources().getDisplayMetrics().scaledDensity;
		// The text size is the smallest of 14 sp, 40% of the height, and 90% of the width shared
		// between the characters. For a 100x40 view with 2 characters at scaledDensity 2, the
		// limits are 28, 16 and 45, so the size is 16. An empty word makes the width limit
		// infinite, and then the other two decide.
		paint.setTextSize(Math.min(most, Math.min(getHeight() * 0.4f, getWidth() * 0.9f / word.length())));
		// The baseline is lowered by half of ascent + descent so the word is centred vertically.
		float x = getWidth() / 2f, y = (getHeight() - paint.ascent() - paint.descent()) / 2f;
		paint.setStyle(Paint.Style.STROKE);
		// The stroke is a fifth of the text size, for example 3.2 px at size 16.
		paint.setStrokeWidth(paint.getTextSize() / 5);
		paint.setColor(Color.DKGRAY);
		canvas.drawText(word, x, y, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawText(word, x, y, paint);
	}
}
