/*
 * Adds pull-to-refresh and automatic load-more to a ListView, driven by touch and scroll events.
 * onTouchEvent follows a pull from the top and, on release past the threshold, marks refreshing
 * and calls onRefresh; onScroll calls onLoadMore when the last row comes into view. The flags
 * refreshing, loading and noMore stop repeats and keep a load from starting during a refresh, and
 * only onRefreshComplete and onLoadMoreComplete clear them, so the owner must call these when its
 * work ends. Header and footer sizes come from a 10dp pad.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerel.app.R;

/**
 * ListView with one pull-to-refresh header and one load-more footer, both built in code. Pulling
 * the list down past the threshold while it shows its top calls onRefresh; the last row coming
 * into view calls onLoadMore once. Each stays busy until its complete call.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private RefreshListener listener;
	private TextView headerText;
	private TextView footerText;
	/**
	 * When off, the header ignores touches; load-more still works.
	 */
	private boolean pulldownEnabled = true;
	/**
	 * True from a released pull until onRefreshComplete; blocks new pulls and new loads.
	 */
	private boolean refreshing;
	/**
	 * True from onLoadMore until onLoadMoreComplete; blocks repeated loads.
	 */
	private boolean loading;
	/**
	 * Set by setNoMoreData or hideLoadMore and cleared only by onRefreshComplete.
	 */
	private boolean noMore;
	/** Whether the last row was in view at the previous scroll report; a load starts on the change to true. */
	private boolean lastRowShown;
	/**
	 * Y where the pull began, or -1 while no pull is followed.
	 */
	private float startY = -1;
	/**
	 * Current pull in pixels after halving the finger travel; compared with threshold on release.
	 */
	private int pullDistance;
	private int threshold;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 10dp rounded to pixels, e.g. 20 at density 2 (10 × 2 + 0.5, truncated).
		int pad = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
		// Six pads, 60dp: at density 2 the header must open 120px, which takes 240px of finger
		// travel.
		threshold = pad * 6;
		LinearLayout header = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setPadding(0, pad, 0, pad);
		headerText.setVisibility(View.GONE);
		header.addView(headerText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Added as not selectable, so taps on it give no item click.
		addHeaderView(header, null, false);
		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, pad, 0, pad);
		footerText.setText(R.string.mylistview_load_more);
		addFooterView(footerText, null, false);
		setOnScrollListener(this);
	}

	public void setonRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	public void setPulldownRefreshEnable(boolean enable) {
		pulldownEnabled = enable;
	}

	/**
	 * Also re-arms load-more: noMore is cleared and the footer shown again, as a refreshed list
	 * may have more pages. The footer text stays while a load is still running.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		noMore = false;
		footerText.setVisibility(View.VISIBLE);
		showPull(0);
		if (!loading)
			footerText.setText(R.string.mylistview_load_more);
	}

	public void onLoadMoreComplete() {
		loading = false;
		// Shows "no more" if setNoMoreData came during the load, otherwise the load-more text.
		footerText.setText(noMore ? R.string.mylistview_no_more : R.string.mylistview_load_more);
	}

	/** Shows "no more" in the footer; no load starts until a refresh completes. */
	public void setNoMoreData() {
		noMore = true;
		footerText.setText(R.string.mylistview_no_more);
	}

	/** Hides the footer; no load starts until a refresh completes and shows it again. */
	public void hideLoadMore() {
		noMore = true;
		footerText.setVisibility(View.GONE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Header and footer alone are no rows to follow; the footer then shows without a load.
		boolean shown = totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount;
		// Example: total 12 with one header and one footer, first 8 and 4 visible gives 8 + 4 ≥
		// 12, so the last row is shown; a load also needs a listener and no refresh, load or
		// noMore.
		if (shown && !lastRowShown && !loading && !refreshing && !noMore && listener != null) {
			loading = true;
			footerText.setText(R.string.mylistview_loading);
			listener.onLoadMore();
		}
		// Updated even when no load starts, so a row that appears while busy starts no load until
		// it scrolls out and back.
		lastRowShown = shown;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pulldownEnabled && !refreshing && listener != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A pull is followed only when the touch begins with position 0, the header, in
				// view.
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A touch that began lower down starts being followed once the list reaches its
				// top, measured from that point.
				if (startY < 0 && getFirstVisiblePosition() == 0)
					startY = ev.getY();
				if (startY >= 0)
					showPull((int) (ev.getY() - startY) / 2);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Worked out before showPull(0), which sets pullDistance back to 0; a cancel never
				// starts a refresh.
				boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && startY >= 0
						&& pullDistance >= threshold;
				startY = -1;
				showPull(0);
				if (release) {
					refreshing = true;
					headerText.setVisibility(View.VISIBLE);
					headerText.setText(R.string.mylistview_refreshing);
					listener.onRefresh();
				}
				break;
			}
		}
		// Always passed on, so the list still scrolls during a pull.
		return super.onTouchEvent(ev);
	}

	/** Opens the header by the pulled distance in pixels; 0 or less closes it. */
	private void showPull(int distance) {
		pullDistance = Math.max(distance, 0);
		if (pullDistance == 0) {
			headerText.setVisibility(View.GONE);
			// Padding back to one pad (threshold / 6) so the refreshing text has its normal size.
			headerText.setPadding(0, threshold / 6, 0, threshold / 6);
			return;
		}
		headerText.setVisibility(View.VISIBLE);
		// Padding grows with the pull, half above and half below: 120px of pull gives 60px each.
		headerText.setPadding(0, pullDistance / 2, 0, pullDistance / 2);
		// Switches to the release prompt once the pull reaches the threshold.
		headerText.setText(pullDistance >= threshold ? R.string.mylistview_release : R.string.mylistview_pull);
	}
}
