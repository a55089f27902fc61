/*
 * Stand-in for the sliding menu library, written from the app's callers (HomeActivity).
 * Attached to an activity it holds the activity's content; the menu view waits behind it, hidden.
 * Showing the menu moves the content aside so that only the behind offset of it stays in view, with
 * the shadow drawn at its edge, and fades the menu in from 1 - fade degree; a tap on that strip of
 * content closes the menu. Nothing here drags, so the touch mode and the sliding switch are ignored.
 */

package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout contentFrame;
    private final FrameLayout menuFrame;
    private int mode;
    private int shadowWidth;
    private Drawable shadow;
    private int behindOffset;
    private float fadeDegree;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        menuFrame.setVisibility(View.GONE);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentFrame = new FrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        layoutMenu();
    }

    public void setTouchModeAbove(int touchModeAbove) {
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        layoutMenu();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setSlidingEnabled(boolean enabled) {
    }

    /** Moves the activity's content views into this menu, which takes their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (slideStyle != SLIDING_CONTENT)
            throw new IllegalArgumentException("slideStyle must be SLIDING_CONTENT");
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            contentFrame.addView(child);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        menuFrame.removeAllViews();
        menuFrame.addView(menu);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing)
            showContent();
        else
            showMenu();
    }

    private void showMenu() {
        menuShowing = true;
        menuFrame.setVisibility(View.VISIBLE);
        menuFrame.setAlpha(1f - fadeDegree);
        menuFrame.animate().alpha(1f);
        placeContent();
    }

    private void showContent() {
        menuShowing = false;
        menuFrame.setVisibility(View.GONE);
        placeContent();
    }

    /** The menu fills the width less the behind offset, on the side the mode names. */
    private void layoutMenu() {
        LayoutParams params = (LayoutParams) menuFrame.getLayoutParams();
        params.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
        params.leftMargin = mode == RIGHT ? behindOffset : 0;
        params.rightMargin = mode == RIGHT ? 0 : behindOffset;
        menuFrame.setLayoutParams(params);
    }

    private void placeContent() {
        int menuWidth = Math.max(0, getWidth() - behindOffset);
        contentFrame.setTranslationX(!menuShowing ? 0 : mode == RIGHT ? -menuWidth : menuWidth);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the menu shows, a touch on the content strip closes it and goes no further.
        if (menuShowing && event.getAction() == MotionEvent.ACTION_DOWN) {
            float left = contentFrame.getLeft() + contentFrame.getTranslationX();
            if (event.getX() >= left && event.getX() < left + contentFrame.getWidth()) {
                showContent();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (menuShowing && shadow != null && shadowWidth > 0) {
            int edge = (int) (contentFrame.getTranslationX() + (mode == RIGHT ? contentFrame.getWidth() : 0));
            int left = mode == RIGHT ? edge : edge - shadowWidth;
            shadow.setBounds(left, 0, left + shadowWidth, getHeight());
            shadow.draw(canvas);
        }
    }
}
