/*
 * Shows article channel 3 as a list, without a banner. onCreateView stores the hosting activity in
 * mContext, inflates the layout and passes it to initView. initView builds a ChannelConnector and
 * an ArticleAdapter, wires the click and refresh listeners, starts the first load and registers a
 * broadcast receiver. The first load reads local data, then runs a network update check.
 * Pull-to-refresh and load-more do connector work on background threads and update the list in
 * onPostExecute. The receiver is removed in onDestroyView; until then it redraws the list or moves
 * its selection when Config.APP_BroadCast_ChannelViewRefresh arrives.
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
import com.jalnorix.ttfzl.app.Config;

/**
 * 天天风之旅，Channel 3
 */
public class ViewThree extends Fragment implements RefreshListener {

    private View mView;// 父view
    Context mContext;

    ChannelConnector connector;
    public MyListView listView;
    ArticleAdapter adapter;
    /**
     * When true, the first load goes straight to a network refresh and the later update check is
     * skipped.
     */
    boolean isSearch;
    public LinearLayout loadview;

    private BroadcastReceiver articleListViewReceiver;// 广播

    private void initView(View view) {
        ChannelInfo chInfo = new ChannelInfo();
        // Channel id 3 and this list URL define the single connector that the adapter and every
        // background task read from.
        chInfo.url = "http://www.portal.example/api/gg/cat/?g=\u5929\u5929\u98ce\u4e4b\u65c5&id=\u5929\u5929\u98ce\u4e4b\u65c5\u9ad8\u5206";
        chInfo.id = 3;

        loadview = (LinearLayout) view.findViewById(2131297067);
        connector = new ChannelConnector(mContext, chInfo);
        adapter = new ArticleAdapter(mContext, connector);
        listView = (MyListView) view.findViewById(2131297066);
        listView.setAdapter(adapter);
        // The list calls back onRefresh and onLoadMore on this fragment.
        listView.setonRefreshListener(this);// 这里设置了下拉刷新的监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // Header rows count in the click position, so the header count is subtracted; with
                // two headers, position 5 maps to adapter index 3.
                int index = position - listView.getHeaderViewsCount();
                adapter.setSelectView(index);
                // The row view's tag holds its ListViewItem, which opens the article.
                ArticleAdapter.ListViewItem lvi = (ArticleAdapter.ListViewItem) view
                        .getTag();
                lvi.ShowArticle();
            }
        });

        InitListViewData();
        articleListViewReceiver = new ArticleListViewReceiver();
        // Paired with the unregister call in onDestroyView on the same context.
        mContext.registerReceiver(articleListViewReceiver, new IntentFilter(
                Config.APP_BroadCast_ChannelViewRefresh));
    }

    private void InitListViewData() {
        // 装载数据的线程
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Runs on a background thread, so the connector fills its data before the adapter
                // is notified on the main thread.
                if (isSearch)
                    connector.refresh();
                else
                    connector.loadLocal();
                return null;
            }

            // This overrides onPostExecute even without the annotation, since its signature
            // matches.
            protected void onPostExecute(Void result) {
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                loadview.setVisibility(View.GONE);

                // 从网络加频道的数据
                if (!isSearch) {
                    // Stored items are shown first; the network check then runs and redraws the
                    // list only if it refreshed.
                    UpdateListViewData();
                }
            };

            @Override
            protected void onPreExecute() {
                listView.setVisibility(View.GONE);
                loadview.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    /*
     * 从网络更新一次ListView
     */
    final void UpdateListViewData() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return CheckUpdate();

            }

            @Override
            protected void onPostExecute(Boolean result) {
                // A false result means no update was needed or the refresh failed; either way the
                // list is left as it is.
                if (result) {
                    adapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    public ViewThree() {
        super();
    }

    /**
     * 更新新闻文章
     *
     * @return 是否有更新
     */
    public boolean CheckUpdate() {
        // Only a channel that needsUpdate triggers a refresh; the return value is that refresh's
        // success.
        if (connector.needsUpdate())
            return connector.refresh();
        return false;
    }

    /*
     * 创建并返回fragment的界面
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is set first because initView uses it for the connector, the adapter and the
        // receiver registration.
        mContext = this.getActivity();
        mView = View.inflate(mContext, R.layout.framework_viewthree, null);
        initView(mView);
        return mView;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return connector.refresh();
            }

            @Override
            protected void onPostExecute(Boolean result) {

                // The refresh header is reset before any message, so it never stays stuck whatever
                // the outcome.
                listView.onRefreshComplete();
                if (!result) {
                    Toast.makeText(mContext, mContext.getString(R.string.yxlxz),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // After a successful refresh, newItemCount chooses between a redraw with a
                    // count message, which plays sound per MainApp, and a silent yxdz message.
                    if (connector.newItemCount > 0) {
                        adapter.notifyDataSetChanged();
                        ToastHelper
                                .makeToast(
                                        mContext,
                                        mContext.getString(R.string.yxbx,
                                                connector.newItemCount),
                                        ((MainApp) (mContext
                                                .getApplicationContext())).isSoundEnabled())
                                .show();
                    } else {

                        ToastHelper.makeToast(mContext,
                                mContext.getString(R.string.yxdz), false).show();
                    }
                }
            }
        }.execute();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {

        // 上拉加载
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {

                // The result is 1 when a page loaded, -1 when loading failed and 0 when the
                // connector has no more pages.
                if (connector.hasMore())
                    return connector.loadMore() ? 1 : -1;
                else
                    return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // The footer is reset first; then the result either redraws the list, marks the
                // end of the data or shows the WJLX message.
                listView.onLoadMoreComplete();
                switch (result) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                    case 0:
                        listView.setNoMoreData();
                        break;
                    case -1:

                        Toast.makeText(mContext, mContext.getString(R.string.WJLX),
                                Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        }.execute();

    }

    /**
     * 频道界面收到广播时接收
     */
    public class ArticleListViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a position extra the value is -1, which redraws everything; otherwise that
            // index becomes the selected item.
            int position = intent.getIntExtra("position", -1);
            if (position == -1) {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            } else if (adapter != null)
                adapter.setSelectView(position);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver that initView registered on mContext.
        mContext.unregisterReceiver(articleListViewReceiver);
    }

}
