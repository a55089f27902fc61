/*
 * Holds a single child, the adapter's view at current, and rebuilds it on every setSelection.
 * Every change of slide goes through setSelection: setAdapter, the data-set observer and the flow
 * runnable, and each call also refreshes the optional circle indicator. Auto flow is a runnable on
 * a main-looper handler that reposts itself every timeSpan; it is removed on detach and posted
 * again on attach while autoFlow is set. Each rebuild asks the adapter for a new view with no
 * recycling.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Banner strip: shows the adapter's view at the current position, full size, and with auto flow
 * on moves to the next position every time span. Positions wrap around the adapter's count.
 */
public class ViewFlow extends AdapterView<Adapter> {
	private Adapter adapter;
	/**
	 * Always within 0 to count - 1, or 0 when the adapter is empty or missing.
	 */
	private int current;
	/**
	 * 0 gives one indicator dot per adapter item.
	 */
	private int sideBuffer;
	/**
	 * Milliseconds between moves; a change applies from the next scheduled move.
	 */
	private long timeSpan = 3000;
	/**
	 * Remembers a start request across detach; nothing here sets it back to false.
	 */
	private boolean autoFlow;
	private ViewFlowCircleIndicator indicator;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Re-reads the count and rebuilds the child; current is wrapped into the new range if
			// the list shrank.
			setSelection(current);
		}

		@Override
		public void onInvalidated() {
			setSelection(current);
		}
	};

	private final Runnable flow = new Runnable() {
		@Override
		public void run() {
			// One step forward; past the last position it wraps to 0.
			setSelection(current + 1);
			// Reposts itself, so one post keeps the flow going until removeCallbacks.
			handler.postDelayed(this, timeSpan);
		}
	};

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The old adapter's observer is removed so its changes no longer rebuild this view.
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		// Always starts at the first position, also when the same adapter is set again.
		setSelection(0);
	}

	/** The number of slides on each side of the current one; the indicator counts this many slides when the adapter's count is larger (a looping adapter). */
	public void setSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
		if (indicator != null)
			indicator.refreshIndicator();
	}

	public void setFlowIndicator(ViewFlowCircleIndicator indicator) {
		this.indicator = indicator;
		// indicator must not be null; it is handed this view in return.
		indicator.setViewFlow(this);
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	/** Starts moving on every time span; stops while the view is detached from its window. */
	public void startAutoFlow() {
		autoFlow = true;
		// Removed first so repeated calls never leave two moves queued.
		handler.removeCallbacks(flow);
		// A detached view starts flowing when it is attached again.
		if (isAttachedToWindow())
			handler.postDelayed(flow, timeSpan);
	}

	@Override
	public View getSelectedView() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	public int getSelectedItemPosition() {
		return current;
	}

	@Override
	public void setSelection(int position) {
		int count = adapter == null ? 0 : adapter.getCount();
		// Wraps any position into range, negatives too: with count 5, 7 gives 2 and -1 gives (-1 +
		// 5) % 5 = 4. The long keeps position % count + count from overflowing int.
		current = count > 0 ? (int) (((long) position % count + count) % count) : 0;
		// The old child is dropped and a new view requested without a convertView.
		removeAllViewsInLayout();
		if (count > 0) {
			View child = adapter.getView(current, null, this);
			// addViewInLayout requests no layout itself, so requestLayout follows.
			addViewInLayout(child, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
		invalidate();
		if (indicator != null)
			indicator.refreshIndicator();
	}

	/** The number of dots the indicator draws. */
	int getSlideCount() {
		int count = adapter == null ? 0 : adapter.getCount();
		// Example: sideBuffer 3 with 300 items gives 3 dots; sideBuffer 0, or one at least the
		// count, gives one dot per item.
		return sideBuffer > 0 && sideBuffer < count ? sideBuffer : count;
	}

	/** The dot of the current slide. */
	int getCurrentSlide() {
		int count = getSlideCount();
		// With 3 dots, position 7 lights dot 1 (7 % 3).
		return count > 0 ? current % count : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child is measured to exactly this view's size, so the slide fills the strip.
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(0, 0, right - left, bottom - top);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts a flow that was running before detach.
		if (autoFlow)
			startAutoFlow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops moves while off screen; autoFlow stays set for the next attach.
		handler.removeCallbacks(flow);
	}
}
