/*
 * Search screen: the submit button's listener drives startSearch, and results appear in a
 * MyListView through an ArticleAdapter over a SearchDataSource created with the app's location
 * name. Pull-down refresh is switched off, so only load-more does work, and only once a keyword is
 * held.
 */
package com.valrerel.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnorix.ttfzl.app.ArticleAdapter;
import com.valrerel.app.data.SearchDataSource;
import com.valrerel.app.net.StringUtils;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;

/** 搜索视图 */
public class SearchActivity extends BaseActivity implements RefreshListener {

	Button searchButton;
	EditText editText;
	private ImageView backButton;
	LinearLayout loadView;

	MyListView listView;
	ArticleAdapter searchAdapter;
	SearchDataSource searchDataSource;

	String keyword;

	/**
	 * Each call starts a new SearchTask for the given query.
	 */
	final void startSearch(String queryString) {
		new SearchTask(this, queryString).execute();
	}

	/**** 活动生命周期 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search);

		backButton = (ImageView) this.findViewById(R.id.search_back);
		backButton.setOnClickListener(new SearchCloseClickListener(this));
		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchSubmitClickListener(this));
		editText = (EditText) findViewById(R.id.search_edittext);
		loadView = (LinearLayout) findViewById(R.id.search_loadview);
		searchDataSource = new SearchDataSource(this, MainApp.getInstance().locationName);
		searchAdapter = new ArticleAdapter(this, searchDataSource);

		listView = (MyListView) findViewById(R.id.search_listview);
		listView.setAdapter(searchAdapter);
		listView.setonRefreshListener(this);
		// Pull-down refresh is off, which is why onRefresh does nothing.
		listView.setPulldownRefreshEnable(false);
		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	public void onLoadMore() {
		// With a null or empty keyword there is nothing to page through, so load-more is ignored.
		if (!StringUtils.isEmpty(keyword))
			new SearchMoreTask(this).execute();
	}

	@Override
	public void onRefresh() {
	}
}
