/*
 * Shows one channel's articles in three lists: the channel as given, the same channel with
 * "&o=like" appended to its URL, and a list backed by the app-wide ArticleDataManager. onCreate
 * reads the channel id, name and URL from the intent, builds a ChannelInfo, ChannelConnector and
 * ArticleAdapter for each of the first two lists, points the shared data manager at both channel
 * ids, and only then starts one load task per list. A refresh broadcast receiver lives from
 * onCreate to onDestroy, and a gesture the detector recognizes anywhere on the screen closes it.
 */
package com.valrerel.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.ttfzl.app.ArticleAdapter;
import com.jalnorix.ttfzl.app.PageFavoriteListAdapter;
import com.valrerel.app.data.ArticleDataManager;
import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;

public class ArticleTabListActivity extends BaseActivity implements RefreshListener {

	private ImageView backButton;
	private TextView titleView;
	ImageView tabButton1;
	ImageView tabButton2;
	ImageView tabButton3;
	
	LinearLayout loadView;
	MyListView listView1;
	MyListView listView2;
	MyListView listView3;
	
	ChannelConnector latestChannelLoader;
	ChannelConnector likedChannelLoader;
	
	ArticleDataManager articleDataManager;
	ArticleAdapter latestAdapter;
	ArticleAdapter likedAdapter;
	PageFavoriteListAdapter channelAdapter;
	
	/**
	 * Page number that onLoadMore hands to loadTab; it starts at 1.
	 */
	int currentPage = 1;
	boolean isSearch;
	GestureDetector gestureDetector;

	private ArticleListReceiver refreshReceiver;
	/**
	 * A single listener instance is shared by all three tab buttons.
	 */
	private View.OnClickListener tabClickListener = new TabButtonClickListener(this);

	/**
	 * Each list gets its own task, so the three lists may finish loading in any order.
	 */
	private void loadAllTabs() {
		// 数据装入
		new LoadTabOneTask(this).execute();
		new LoadTabTwoTask(this).execute();
		new LoadTabThreeTask(this).execute();
	}

	/**
	 * Each call starts a fresh LoadMoreTask2 for the given page, so two quick load-more events run
	 * two tasks.
	 */
	final void loadTab(int page) {
		new LoadMoreTask2(this, page).execute();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this, new FlingGestureListener(this));	
	}

	/**
	 * Every touch goes to the gesture detector first. When it reports a recognized gesture the
	 * screen closes and the event is consumed, so no child view sees it; otherwise normal dispatch
	 * runs. The detector must already exist, which initGestureDetector ensures at the end of
	 * onCreate.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean result = false;
		if (gestureDetector.onTouchEvent(event)) {
			this.finish();
			result = true;
		} else
			result = super.dispatchTouchEvent(event);
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_tab_list);

		// Missing extras give id 0 and a null title and URL.
		int id = getIntent().getIntExtra("channel_id", 0);
		String title = getIntent().getStringExtra("channel_name");
		String url = getIntent().getStringExtra("channel_url");
		isSearch = getIntent().getBooleanExtra("is_search", false);

		titleView = (TextView) findViewById(R.id.article_list_title);
		titleView.setText(title);
		backButton = (ImageView) this.findViewById(R.id.article_list_back);
		backButton.setOnClickListener(new SearchCloseClickListener(this));
		loadView = (LinearLayout) findViewById(R.id.article_list_loadview);
		tabButton1 = (ImageView) this.findViewById(R.id.tab_btn1);
		tabButton2 = (ImageView) this.findViewById(R.id.tab_btn2);
		tabButton3 = (ImageView) this.findViewById(R.id.tab_btn3);
		tabButton1.setOnClickListener(tabClickListener);
		tabButton2.setOnClickListener(tabClickListener);
		tabButton3.setOnClickListener(tabClickListener);
		tabButton1.setSelected(true);

		ChannelInfo channel1 = new ChannelInfo();
		channel1.id = id;
		channel1.name = title;
		channel1.title = title;
		channel1.url = url;
		ChannelInfo channel2 = new ChannelInfo();
		// The second channel's id is offset by 10000 so the two lists carry different ids, e.g. 42
		// and 10042.
		channel2.id = id + 10000;
		channel2.name = title;
		channel2.title = title;
		channel2.url = url + "&o=like";
		latestChannelLoader = new ChannelConnector(this, channel1);
		latestAdapter = new ArticleAdapter(this, latestChannelLoader);
		likedChannelLoader = new ChannelConnector(this, channel2);
		likedAdapter = new ArticleAdapter(this, likedChannelLoader);
		// The manager is shared through MainApp, so this call replaces whatever channel ids
		// another screen set on it.
		articleDataManager = MainApp.getInstance().channelManager;
		articleDataManager.setChannelIds(channel1.id, channel2.id);
		channelAdapter = new PageFavoriteListAdapter(this, articleDataManager);

		listView1 = (MyListView) findViewById(R.id.article_list_listview1);
		listView1.setAdapter(latestAdapter);
		listView1.setonRefreshListener(this);
		listView1.setOnItemClickListener(new TabOneItemClickListener(this));

		listView2 = (MyListView) findViewById(R.id.article_list_listview2);
		listView2.setAdapter(likedAdapter);
		listView2.setonRefreshListener(this);
		listView2.setOnItemClickListener(new TabTwoItemClickListener(this));

		listView3 = (MyListView) findViewById(R.id.article_list_listview3);
		listView3.setAdapter(channelAdapter);
		listView3.setonRefreshListener(this);
		listView3.setOnItemClickListener(new TabThreeItemClickListener(this));

		// Loading starts only after all three adapters are attached to their list views.
		loadAllTabs();

		refreshReceiver = new ArticleListReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter(
				AppConfig.APP_BroadCast_ChannelViewRefresh));

		// Must run before the first touch reaches dispatchTouchEvent, which uses the detector
		// without a null check.
		initGestureDetector();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is registered in onCreate, so this check only matters if onCreate did not
		// get that far.
		if (refreshReceiver != null) {
			unregisterReceiver(refreshReceiver);
		}
	}

	@Override
	public void onLoadMore() {
		// Load-more from any of the three lists requests the same currentPage.
		loadTab(currentPage);
	}

	@Override
	public void onRefresh() {
		// Pull-down refresh from any of the three lists starts a new RefreshTask.
		new RefreshTask(this).execute();
	}
}
