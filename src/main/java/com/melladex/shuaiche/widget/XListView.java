/*
 * Tracks vertical drags itself to resize the header container. While the list is at its top and
 * refresh is enabled, each move adds a fraction of the finger's travel to the header height. On
 * release, the header either locks at full height and starts a refresh or collapses. Refresh and
 * load-more each have a busy flag that blocks a second start until the screen calls stopRefresh or
 * stopLoadMore, and every event still goes on to ListView so normal scrolling continues.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melladex.shuaiche.R;

/**
 * ListView with a pull-to-refresh header row and a load-more footer row. The header is the list's
 * first header view, so item positions are one higher than the adapter's indexes. Pulling down
 * past the header's height and releasing calls onRefresh; tapping the footer, or scrolling to the
 * end while load-more is enabled, calls onLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** The header grows by the finger's move divided by this. */
	private static final float OFFSET_RADIO = 1.8f;

	private View mHeaderContainer;
	private TextView mHeaderHint;
	private ProgressBar mHeaderProgress;
	private int mHeaderViewHeight;

	private View mFooterContent;
	private TextView mFooterHint;
	private ProgressBar mFooterProgress;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;

	private float mLastY = -1;
	private IXListViewListener mListViewListener;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// This is the release threshold as well as the locked refresh height, for example 120 px
		// at density 2.
		mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

		View mHeaderView = inflater.inflate(R.layout.view_xlistview_header, null);
		mHeaderContainer = mHeaderView.findViewById(R.id.xlistview_header_container);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		// Not selectable, so a tap on it never reaches the screen's OnItemClickListener.
		addHeaderView(mHeaderView, null, false);

		View mFooterView = inflater.inflate(R.layout.view_xlistview_footer, null);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer row is always in the list. Only its content is hidden until load-more is
		// enabled, so the footer takes no visible space until then.
		addFooterView(mFooterView, null, false);
		mFooterContent.setVisibility(View.GONE);

		// The list listens to its own scrolling, so a screen that calls setOnScrollListener
		// replaces the load-more trigger.
		setOnScrollListener(this);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Enabling load-more also resets the footer to its idle hint without the progress bar.
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (enable) {
			setFooterLoading(false);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		// Collapsing the header also lets the next downward drag start a new refresh.
		setHeaderHeight(0);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderHint.setText("下拉刷新");
	}

	public void stopLoadMore() {
		mPullLoading = false;
		setFooterLoading(false);
	}

	private void startLoadMore() {
		// With this guard, a footer tap and a scroll to the end arriving together call onLoadMore
		// only once, until stopLoadMore clears the flag.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		setFooterLoading(true);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void setFooterLoading(boolean loading) {
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		mFooterHint.setText(loading ? "正在加载..." : "查看更多");
	}

	private int getHeaderHeight() {
		return mHeaderContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// The cast assumes the header container's parent in its layout is a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
		// Negative heights clamp to 0, so dragging back up past closed keeps the header shut.
		lp.height = height < 0 ? 0 : height;
		mHeaderContainer.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 means no event has been seen since the last release. This seeds mLastY when a stream
		// arrives here without its ACTION_DOWN.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY is positive when the finger moves down.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Once the header is open, upward moves shrink it too. A closed header only opens on a
			// downward move, and only while the first position, the header, is at the top.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// Dividing by OFFSET_RADIO damps the drag: 90 px of travel adds 50 px. At density
				// 2, reaching the 120 px threshold from closed takes 216 px of drag.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				mHeaderHint.setText(getHeaderHeight() > mHeaderViewHeight ? "松开刷新" : "下拉刷新");
				// Pinning the list to position 0 keeps the growing header in view instead of
				// letting the list scroll under it.
				setSelection(0);
			}
			break;
		// UP, CANCEL and any other action end the gesture and decide the header's fate.
		default:
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
				// Only a header pulled past full height starts a refresh, and it is locked at
				// exactly full height while the refresh runs. A shorter pull just closes it.
				if (getHeaderHeight() > mHeaderViewHeight) {
					mPullRefreshing = true;
					setHeaderHeight(mHeaderViewHeight);
					mHeaderProgress.setVisibility(View.VISIBLE);
					mHeaderHint.setText("正在刷新...");
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		// The event always reaches ListView afterwards, so item taps and scrolling work during a
		// pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Reaching the footer by a scroll of the user's loads the next page.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	/**
	 * The interface requires this method, but load-more is triggered from the scroll state only.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
