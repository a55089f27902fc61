/*
 * Shows a channel's article list in a fragment, backed by a ChannelConnector and an ArticleAdapter
 * that reads from it. onCreateView inflates the layout, and initView wires the list and starts
 * InitListViewData. That method loads data on a worker thread and, when isSearch is false, chains
 * a background update check that redraws the list only if new data arrived. The list's
 * pull-to-refresh and load-more callbacks each run an AsyncTask on the connector and report the
 * outcome through toasts. A broadcast receiver registered in initView redraws the list or moves
 * its selection, and onDestroyView unregisters it.
 */
package com.jalnorix.ttfzl.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valrerel.app.MainApp;
import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;
import com.valrerel.app.widget.ToastHelper;
import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.ArticleAdapter;
import com.jalnorix.ttfzl.app.ArticleAdapter.ListViewItem;
import com.jalnorix.ttfzl.app.Config;

public class ViewTwo extends Fragment implements RefreshListener{
	public MyListView listView;
	public LinearLayout loadview;
	ChannelConnector connector;
	ArticleAdapter adapter;
	Context mContext;
	boolean isSearch;
	private View mView;
	
	/**
	 * Hides the list behind the loading view while the connector loads. With isSearch false the
	 * data comes from loadLocal and onPostExecute then starts UpdateListViewData; with isSearch
	 * true it comes from refresh and no update check follows.
	 */
	private void InitListViewData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (isSearch)
					connector.refresh();
				else
					connector.loadLocal();
				
				return null;
			}
			@Override
			protected void onPreExecute() {
				listView.setVisibility(View.GONE);
				loadview.setVisibility(View.VISIBLE);
			}

			@Override
			protected void onPostExecute(Void result) {
				adapter.notifyDataSetChanged();
				listView.setVisibility(View.VISIBLE);
				loadview.setVisibility(View.GONE);
				if (!isSearch)
					UpdateListViewData();
			}
		}.execute();
	}

	/**
	 * Runs CheckUpdate on a worker thread and notifies the adapter only on true, so a missing
	 * cache or a failed refresh leaves the list as it is.
	 */
	final void UpdateListViewData() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return CheckUpdate();
			}
			@Override
			protected void onPostExecute(Boolean result) {
				if (result){
					adapter.notifyDataSetChanged();
				}
			}
		}.execute();
	}

	private void initView(View view) {
		ChannelInfo channel = new ChannelInfo();
		channel.url = "http://www.guides.example/api/gg/cat/?g=天天风之旅&id=天天风之旅攻略";
		channel.id = 2;
		loadview = (LinearLayout)view.findViewById(R.id.layout_load);
		// The connector is created before the adapter because the adapter takes it as its data
		// source.
		connector = new ChannelConnector(mContext, channel);
		adapter = new ArticleAdapter(mContext, connector);
		listView = (MyListView) view.findViewById(R.id.list_view);

		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position counts header rows, so they are subtracted; with one header,
				// position 3 selects adapter item 2.
				int index = position - listView.getHeaderViewsCount();
				adapter.setSelectView(index);
				((ListViewItem) view.getTag()).ShowArticle();
			}
		});
		// Loading starts only after the adapter is attached, because onPostExecute notifies the
		// adapter and shows the list.
		InitListViewData();
		// 注册广播接收器: 用于更新list view
		articleListViewReceiver = new ArticleListViewReceiver();
		mContext.registerReceiver(articleListViewReceiver, new IntentFilter(
				Config.APP_BroadCast_ChannelViewRefresh));
	}

	
	private ArticleListViewReceiver articleListViewReceiver;

	public class ArticleListViewReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// -1 is also the default when the intent has no "position" extra, so such a broadcast
			// only redraws the list.
			int position = intent.getIntExtra("position", -1);
			if (position == -1) {
				if (adapter != null)
					adapter.notifyDataSetChanged();
			} else {
				if (adapter != null) {
					adapter.setSelectView(position);
				}
			}
		}
	}

	/**
	 * Check for any updates
	 * 
	 * @return false if there is no cache or no update information was obtained
	 */
	public boolean CheckUpdate() {
		// A refresh is attempted only when cached data exists, and its result is returned
		// unchanged.
		if (connector.hasCache())
			return connector.refresh();
		else
			return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		// Inflating with a null parent means layout attributes that depend on a container are not
		// applied to the root view.
		mView = View.inflate(mContext, R.layout.layout_view,null);
		initView(mView);
		return mView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This pairs with the registration in initView, which each onCreateView runs. Both use
		// mContext, the activity captured in onCreateView.
		mContext.unregisterReceiver(articleListViewReceiver);
	}


	@Override
	public void onLoadMore() {
		// The worker returns 0 when there is nothing more, 1 after a successful load and -1 when a
		// load fails; onPostExecute maps each to list or toast feedback.
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				if (!connector.hasMore()) {
					return 0;
				} else {
					if (connector.loadMore())
						return 1;
				}
				// Reached only when more items exist but loadMore failed. onPostExecute shows a
				// toast for it.
				return -1;
			}

			@Override
			protected void onPostExecute(Integer result) {
				// The loading footer is cleared before the switch so that it ends for every
				// outcome, including failure.
				listView.onLoadMoreComplete();
				switch (result) {
				case 0:
					listView.setNoMoreData();
					break;
				case 1:
					adapter.notifyDataSetChanged();
					break;
				case -1:
					Toast.makeText(mContext, mContext.getString(R.string.msg_load_more_failed),
							Toast.LENGTH_SHORT).show();
					break;
				}
			}

		}.execute();
	
	}


	@Override
	public void onRefresh() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return connector.refresh();
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// The refresh indicator is cleared first, whether or not the refresh succeeded.
				listView.onRefreshComplete();
				if (!result) {
					Toast.makeText(mContext, mContext.getString(R.string.msg_cannot_get_data),
							Toast.LENGTH_SHORT).show();
				} else {
					// newItemCount is read after refresh succeeded. Only a nonzero count redraws
					// the list, and the sound setting is used only then.
					if (connector.newItemCount > 0) {
						adapter.notifyDataSetChanged();
						ToastHelper.makeToast(mContext, mContext.getString(R.string.update_found, connector.newItemCount), ((MainApp)mContext.getApplicationContext()).isSoundEnabled()).show();
					} else {
						ToastHelper.makeToast(mContext, mContext.getString(R.string.update_not_found), false).show();
					}
				}
			}
		}.execute();
	}
	


}
