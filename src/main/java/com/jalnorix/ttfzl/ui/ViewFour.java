/*
 * Shows a pull-to-refresh list of articles drawn by a PageFavoriteListAdapter over the app-wide
 * article manager from MainApp. onCreateView sets the manager's types, wires up the list and
 * starts an initial background load. Pull-to-refresh reloads through the manager and rebinds the
 * adapter, while load-more fetches nothing and only closes its footer. A nested broadcast receiver
 * lets other components redraw the list or select a row.
 */
package com.jalnorix.ttfzl.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.valrerel.app.MainApp;
import com.valrerel.app.data.ArticleDataManager;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;
import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.PageFavoriteListAdapter;

/**
 * 收藏文章列表
 */
public class ViewFour extends Fragment implements RefreshListener {

	private View rootView;

	Context mContext;

	MyListView listView;

	ArticleDataManager articleDataManager;

	private boolean isSearch;

	PageFavoriteListAdapter adapter;

	LinearLayout loadview;

	@Override
	public void onRefresh() {
		// The refresh runs in the background. The adapter is pointed back at the refreshed manager
		// (the row icon swaps a copy in) and redrawn; a false result shows the connection error.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return articleDataManager.refresh();
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// Ends the pull-to-refresh state before any message is chosen, so the header
				// resets even when the refresh fails.
				listView.onRefreshComplete();

				if (!result) {
					UiUtils.toast(mContext, R.string.connect_error);
				} else if (articleDataManager.newCount > 0) {
					UiUtils.toast(mContext, R.string.article_load_complate);
				} else {
					UiUtils.toast(mContext,
							mContext.getString(R.string.article_no_new_data));
				}
				// The adapter is rebound only on success; after a failure it keeps showing the
				// previous data.
				if (result) {
					adapter.clearConnector();
					adapter.setConnector(articleDataManager);
				}
			}
		}.execute();
	}

	@Override
	public void onLoadMore() {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				listView.onLoadMoreComplete();
				listView.hideLoadMore();
			}
		}.execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mContext = this.getActivity();

		rootView = inflater.inflate(R.layout.view_news_center, null);
		super.onCreate(savedInstanceState);

		loadview = (LinearLayout) rootView
				.findViewById(R.id.view_news_list_loading);

		// This is the shared manager instance, so the type filter set on the next line stays on
		// the object that every other reader of channelManager sees.
		articleDataManager = MainApp.getInstance().channelManager;
		// 设置显示新闻类型
		articleDataManager.setTypes(1, 2, 3);
		adapter = new PageFavoriteListAdapter(mContext, articleDataManager);
		listView = (MyListView) rootView.findViewById(R.id.news_news_list);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Header rows count toward position, so it is shifted to an adapter index: with
				// one header, a tap at position 3 selects item 2. The cast below requires each
				// row's tag to be a PageFavoriteListAdapter.ListViewItem.
				position = position - listView.getHeaderViewsCount();
				adapter.setSelectView(position);
				((PageFavoriteListAdapter.ListViewItem) view.getTag()).ShowArticle();
			}
		});
		InitListViewData();
		return rootView;
	}

	public class ArticleListViewReceiver extends BroadcastReceiver {

		public ArticleListViewReceiver() {
			super();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing position extra defaults to -1, which redraws the whole list; any other
			// value selects that row. The null checks cover a broadcast that arrives before
			// onCreateView has built the adapter.
			int position = intent.getIntExtra("position", -1);

			if (position == -1) {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				if (adapter != null) {
					adapter.setSelectView(position);
				}
			}
		}
	}

	private void InitListViewData() {
		// Loads the data off the UI thread, then shows the list, hides the loading panel and
		// redraws the rows.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				articleDataManager.loadData();
				return null;
			}

			@Override
			protected void onPostExecute(Void dummy) {
				listView.setVisibility(View.VISIBLE);
				loadview.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}
		}.execute();
	}
}
