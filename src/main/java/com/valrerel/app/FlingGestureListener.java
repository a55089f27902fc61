/*
 * Detects a fast horizontal fling for a gesture detector. It performs no action itself and only
 * reports whether the fling counts.
 */
package com.valrerel.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

	final android.app.Activity activity;

	FlingGestureListener(android.app.Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

		// True only for a rightward swipe faster than 1500 px/s that is nearly flat. For example,
		// vx=2000 and vy=-300 give true, while vx=-2000 or vy=600 give false.
		return velocityX > 1500 && Math.abs(velocityY) < 500;
	}
}
