/*
 * Wraps ViewPager's interception check in a try, so the exception from a stale pinch pointer ends
 * that check instead of crashing the app.
 */
package com.melladex.shuaiche.bigimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of zoomable photos. A pinch inside a page can leave the pager with a pointer index that
 * is gone, and ViewPager then throws IllegalArgumentException; that touch is not intercepted.
 */
public class ImageViewPager extends ViewPager {

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// The page's own view keeps the event, as if the pager had declined to intercept.
			return false;
		}
	}
}
