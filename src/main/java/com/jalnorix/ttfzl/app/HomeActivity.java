/*
 * Runs the home screen: a frame that swaps four tab fragments, a bottom bar of five buttons, and a
 * right-side sliding menu opened from the title. Only the tag of the visible fragment is tracked.
 * changeFragment hides the last fragment and shows or creates the next one, so each tab keeps its
 * state. The tag survives recreation through the saved instance state.
 */
package com.jalnorix.ttfzl.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.ttfzl.ui.RightMenu;
import com.jalnorix.ttfzl.ui.ViewFour;
import com.jalnorix.ttfzl.ui.ViewOne;
import com.jalnorix.ttfzl.ui.ViewThree;
import com.jalnorix.ttfzl.ui.ViewTwo;

public class HomeActivity extends BaseActivity {
	HomeViewAdd viewAdd;

	FragmentManager mFragmentManager;
	FrameLayout frameContent;

	ImageView home_bottom_btn01, home_bottom_btn02, home_bottom_btn03, home_bottom_btn04,
			home_bottom_btn05;

	private String lastFragmentTag;
	
	HomeActivity mContext;
	public SlidingMenu mSlidingMenu;
	RightMenu rightMenu;

	/**
	 * The previous fragment is hidden, not removed, so switching back shows the same instance with
	 * its state. A tag seen for the first time is added under that tag, so later switches find it
	 * again.
	 */
	final void changeFragment(String newFragmentTag) {
		if (newFragmentTag != lastFragmentTag) {
			Fragment lastFragment = null;

			if (lastFragmentTag != null) {
				lastFragment = mFragmentManager
						.findFragmentByTag(lastFragmentTag);
			}
			FragmentTransaction transaction = mFragmentManager
					.beginTransaction();
			if (lastFragment != null) {
				transaction.hide(lastFragment);
			}

			Fragment newFragment = mFragmentManager
					.findFragmentByTag(newFragmentTag);

			if (newFragment != null) {
				transaction.show(newFragment);
			} else {
				transaction.add(R.id.frame_content,
						this.createFragment(newFragmentTag), newFragmentTag);
			}

			// The tag is recorded before the commit, so the next call hides this fragment even
			// while the transaction is still pending.
			lastFragmentTag = newFragmentTag;
			transaction.commit();
		}
	}

	/**
	 * The third button opens the forum list with fixed arguments and returns early, so it never
	 * changes the selection or the fragment.
	 */
	private View.OnClickListener bottomOnclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int fragmentIdRes = 0;
			switch (v.getId()) {
			case R.id.home_bottom_btn01:
				fragmentIdRes = R.string.fragment_id_one;
				break;
			case R.id.home_bottom_btn02:
				fragmentIdRes = R.string.fragment_id_two;
				break;
			case R.id.home_bottom_btn03:
				UiUtils.gotoForumListActivity(mContext, "5821", "微信游戏合集",
						Config.API_FORUM_ID, Config.APP_NAME_CHINESE, false, false);
				return;
			case R.id.home_bottom_btn04:
				fragmentIdRes = R.string.fragment_id_three;
				break;
			case R.id.home_bottom_btn05:
				fragmentIdRes = R.string.fragment_id_four;
				break;
			}

			// Only one of the other four buttons stays selected; the others are cleared before the
			// tapped view is marked.
			if (v.getId() != R.id.home_bottom_btn03) {
				home_bottom_btn01.setSelected(false);
				home_bottom_btn02.setSelected(false);
				home_bottom_btn04.setSelected(false);
				home_bottom_btn05.setSelected(false);
				v.setSelected(true);
			}
			// An id that is not one of the four tabs leaves fragmentIdRes at 0, so nothing
			// changes.
			if (fragmentIdRes != 0) {
				changeFragment(getResources().getString(fragmentIdRes));
			}
		}
	};

	/**
	 * Matches the tag against the four fragment id strings. Any other tag yields null.
	 */
	private Fragment createFragment(String id) {
		Fragment fragment = null;

		if (getResources().getString(R.string.fragment_id_one).equals(id)) {
			fragment = new ViewOne();
		} else if (getResources().getString(R.string.fragment_id_two).equals(id)) {
			fragment = new ViewTwo();
		} else if (getResources().getString(R.string.fragment_id_three)
				.equals(id)) {
			fragment = new ViewThree();
		} else if (getResources().getString(R.string.fragment_id_four).equals(
				id)) {
			fragment = new ViewFour();
		}

		return fragment;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this value back, so the restored fragment can be hidden on the first
		// switch.
		outState.putString("last-fragment-tag", lastFragmentTag);
	}

	/**
	 * Uses mSlidingMenu, so it needs onCreate to have run first. It shows the first tab and marks
	 * the first button as its match.
	 */
	public void initView() {
		mSlidingMenu.setSlidingEnabled(true);
		frameContent = (FrameLayout) findViewById(R.id.frame_content);

		this.changeFragment(getResources().getString(R.string.fragment_id_one));
		
		home_bottom_btn01 = (ImageView) findViewById(R.id.home_bottom_btn01);
		home_bottom_btn02 = (ImageView) findViewById(R.id.home_bottom_btn02);
		home_bottom_btn03 = (ImageView) findViewById(R.id.home_bottom_btn03);
		home_bottom_btn04 = (ImageView) findViewById(R.id.home_bottom_btn04);
		home_bottom_btn05 = (ImageView) findViewById(R.id.home_bottom_btn05);
		home_bottom_btn01.setOnClickListener(bottomOnclick);
		home_bottom_btn02.setOnClickListener(bottomOnclick);
		home_bottom_btn03.setOnClickListener(bottomOnclick);
		home_bottom_btn04.setOnClickListener(bottomOnclick);
		home_bottom_btn05.setOnClickListener(bottomOnclick);

		home_bottom_btn01.setSelected(true);

	}

	@Override
	public void onBackPressed() {
		// An open menu is closed first; only a second back press leaves the screen.
		if (mSlidingMenu != null && mSlidingMenu.isMenuShowing()) {
			mSlidingMenu.toggle();
		} else {
			// The static flag is cleared before leaving, so HomeViewAdd can tell that this screen
			// is gone.
			HomeViewAdd.isActivityShow = false;
			super.onBackPressed();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		mContext = this;

		mFragmentManager = this.getSupportFragmentManager();
		// The fragments come back shown, so the first changeFragment must hide the one left shown.
		if (savedInstanceState != null)
			lastFragmentTag = savedInstanceState.getString("last-fragment-tag");
		UMeng_Update();
        BaseActivity.Launch_Check_Push(this);

		rightMenu = new RightMenu(mContext);
		// The menu sits on the right and opens with a swipe from anywhere on the screen. It wraps
		// the content view, so it must be built after setContentView.
		mSlidingMenu = new SlidingMenu(this);
		mSlidingMenu.setMode(SlidingMenu.RIGHT);
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		mSlidingMenu.setShadowDrawable(R.drawable.right_pull_split);
		mSlidingMenu.setBehindOffsetRes(R.dimen.right_pull);
		mSlidingMenu.setFadeDegree(0.35f);
		mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		mSlidingMenu.setMenu(rightMenu.getView());
		
		viewAdd = new HomeViewAdd(mContext);
		
		//侧滑菜单
		findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mSlidingMenu.toggle();
			}
		});
	}
}
