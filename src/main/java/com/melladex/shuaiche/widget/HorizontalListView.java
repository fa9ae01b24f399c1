/*
 * Keeps one horizontal offset, changed by drag gestures, and rebuilds every child in onLayout.
 * Each pass drops all children, asks the adapter for a new view per item, and measures each at its
 * own width and at most the content height. It then clamps the offset to the scrollable range and
 * places the children left to right, shifted by it. Data changes and scrolls both just request a
 * layout, and taps are matched against child bounds to find a position.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of the adapter's views laid out left to right. Dragging scrolls it sideways; a tap on a
 * view calls the OnItemClickListener with that view's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mOffsetX;
	private final GestureDetector mGesture;

	/**
	 * Both callbacks rebuild the row from the adapter on the next layout pass.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true for down makes the detector go on to report scrolls and taps for
				// this gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, which raises the offset and
				// moves the content left.
				mOffsetX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// A child's index equals its adapter position, because every pass adds the
					// items in order starting at 0.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		// adapter must not be null, since it is registered at once.
		mAdapter.registerDataSetObserver(mObserver);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		// Selection is not tracked: there is never a selected view, and setSelection does nothing.
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Every pass starts from no children and passes null as convertView, so the adapter builds
		// fresh views each time.
		removeAllViewsInLayout();
		if (mAdapter == null) {
			return;
		}
		int height = bottom - top - getPaddingTop() - getPaddingBottom();
		int total = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View child = mAdapter.getView(i, null, this);
			addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
			// UNSPECIFIED lets each child choose its width, while AT_MOST caps the height at the
			// space inside the padding.
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			total += child.getMeasuredWidth();
		}
		int width = right - left - getPaddingLeft() - getPaddingRight();
		// The offset is clamped to 0..total-width. With total 900 and width 400, the range is 0 to
		// 500. When the content is narrower than the view, total-width is negative and the max
		// turns it into 0.
		mOffsetX = Math.max(0, Math.min(mOffsetX, total - width));
		// Children start at the left padding, moved left by the offset.
		int x = getPaddingLeft() - mOffsetX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
