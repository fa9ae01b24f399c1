/*
 * Measures and draws a row of page dots. setCount asks for a new layout because the width depends
 * on the count, while setSeletion only redraws. The measured width and the drawing use the same
 * total, so the dots stay centred even when the parent gives a wider view.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a pager: one circle per page, the current page's drawn in blue.
 */
public class FlowIndicator extends View {

	private int count;
	private int seletion;
	private final float radius;
	private final float space;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 4 * density;
		// The sizes come from dp values scaled by density: at density 2, radius is 8 px and space
		// is 16 px.
		space = 8 * density;
	}

	public void setCount(int count) {
		this.count = count;
		requestLayout();
		invalidate();
	}

	public void setSeletion(int index) {
		this.seletion = index;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is count diameters plus count-1 gaps, plus padding. At density 2 with 3 pages,
		// that is 48 + 32 = 80 px. Math.max keeps 0 pages at width 0 rather than minus one gap.
		int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * space) + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float total = count * 2 * radius + Math.max(count - 1, 0) * space;
		// The first centre is the left edge of the centred row plus one radius.
		float x = (getWidth() - total) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			// A seletion outside 0..count-1 highlights no dot.
			paint.setColor(i == seletion ? 0xff7cadd1 : 0xffcccccc);
			canvas.drawCircle(x, y, radius, paint);
			x += 2 * radius + space;
		}
	}
}
