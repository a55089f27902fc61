/*
 * Shows one article channel as a list, with a rotating image banner above it. onCreateView stores
 * the hosting activity in mContext and calls initView. initView requests banner data, inflates the
 * layout, and builds a ChannelConnector for channel 1 with an ArticleAdapter over it. It then
 * starts the first list load and registers a broadcast receiver. List data is first loaded from
 * local storage, then checked against the network. Pull-to-refresh and load-more come back through
 * the RefreshListener methods. Each of these does its connector work on a background thread and
 * touches the adapter and list only in onPostExecute.
 */
package com.jalnorix.ttfzl.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.MainApp;
import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;
import com.valrerel.app.widget.ToastHelper;
import com.valrerel.app.widget.ViewFlow;
import com.valrerel.app.widget.ViewFlowCircleIndicator;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.callback.ConnectionCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;
import com.jalnorix.bbs.ui.adapter.BannerImageAdapter;
import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.ArticleAdapter;
import com.jalnorix.ttfzl.app.Config;
import com.jalnorix.ttfzl.app.MyBannerConnector;

import java.util.ArrayList;
import java.util.List;

import io.vov.vitamio.utils.Log;

/**
 * 天天风之旅，Channel 1
 */

public class ViewOne extends Fragment implements RefreshListener {
    /**
     * Root of the inflated layout; getView returns this field, so the fragment reports no view
     * until initView has run.
     */
    private View mView;// 父view
    Context mContext;
    MyBannerConnector myBannerconnector;
    ChannelConnector connector;
    MyListView listView;
    ArticleAdapter adapter;
    GestureDetector gd;
    /**
     * When true, the first load refreshes from the network instead of loading locally, and the
     * follow-up update check is skipped.
     */
    boolean isSearch;
    LinearLayout loadview;
    private BroadcastReceiver articleListViewReceiver;// 广播

    // 渐变色效果控件
    LinearLayout banner_text_bg;
    // 将banner中所有需要用到的控件保存下
    FrameLayout mBannerView;
    ViewFlow mViewFlow;
    ViewFlowCircleIndicator mViewFlowIndic;
    TextView mViewFlowTitle;
    private BannerImageAdapter bannerImageAdapter;
    int image_width = 0;
    // banner 数据源
    List<TopicSlider> bannerSliders = new ArrayList<>();

    List<BannerInfo> bannerinfos;

    /**
     * Banner result handler: the data is cast to BannerDataResponse, and a null response leaves
     * the banner as it was; otherwise its Sliders list replaces bannerSliders and builds the
     * banner.
     */
    ConnectionCallback callback = new ConnectionCallback() {
        @Override
        public void result(Object data) {
            BannerDataResponse response = (BannerDataResponse) data;
            if (response != null) {
                bannerSliders = response.Sliders;
                InitBannerView(bannerSliders);
            }
        }
    };

    /**
     * InitView
     */
    private void initView() {
        // banner
        myBannerconnector = new MyBannerConnector(mContext);
        // The callback finds its banner views through mView, which is inflated just below this
        // request.
        myBannerconnector.getBannerData(callback);

        mView = View.inflate(mContext, R.layout.framework_viewone, null);
        // Channel id 1 and its list URL configure the one ChannelConnector that the adapter and
        // every list task share.
        ChannelInfo chInfo = new ChannelInfo();
        chInfo.url = "http://www.portal.example/api/gg/cat/?g=\u5929\u5929\u98ce\u4e4b\u65c5&id=\u5929\u5929\u98ce\u4e4b\u65c5\u8d44\u8baf";
        chInfo.id = 1;

        // 1---天天风之旅，Channelconnector
        loadview = (LinearLayout) mView.findViewById(2131297071);
        connector = new ChannelConnector(mContext, chInfo);

        // 2---ArticleAdapter
        adapter = new ArticleAdapter(mContext, connector);

        listView = (MyListView) mView.findViewById(2131297070);
        listView.setAdapter(adapter);
        // Pull-down and pull-up gestures on the list call back onRefresh and onLoadMore on this
        // fragment.
        listView.setonRefreshListener(this);// 加载，刷新监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                Log.d("tag", "--------------------------------ViewON");
                // Click positions count header rows, so the header count is subtracted to get the
                // adapter index; with one header, position 3 selects item 2.
                int index = position - listView.getHeaderViewsCount();
                adapter.setSelectView(index);
                // Each row's tag is cast to ListViewItem, whose ShowArticle opens the clicked
                // article.
                ArticleAdapter.ListViewItem lvi = (ArticleAdapter.ListViewItem) view
                        .getTag();
                lvi.ShowArticle();
            }
        });

        InitListViewData();
        articleListViewReceiver = new ArticleListViewReceiver();
        // Registered on mContext and unregistered in onDestroyView, so the two calls must stay paired.
        mContext.registerReceiver(articleListViewReceiver, new IntentFilter(
                Config.APP_BroadCast_ChannelViewRefresh));


    }

    /*
     * listview加载数据<br/> 请先setConnector, 才能使用
     */
    private void InitListViewData() {
        // onPreExecute hides the list behind the loading view before the background load starts,
        // and onPostExecute reverses that once data is in the adapter.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (isSearch)
                    connector.refresh();
                else
                    connector.loadLocal();
                return null;
            }

            // This still overrides onPostExecute without the annotation, because its signature
            // matches.
            protected void onPostExecute(Void result) {
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                loadview.setVisibility(View.GONE);

                // 从网络加频道的数据
                if (!isSearch) {
                    // The network check runs only after the local load, so stored items appear
                    // first and newer ones replace them if the channel needs updating.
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
                // The adapter is redrawn only when CheckUpdate reports a successful refresh.
                if (result) {
                    adapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    public ViewOne() {
        super();
    }

    /**
     * 更新新闻文章
     *
     * @return 是否有更新
     */
    public boolean CheckUpdate() {
        // needsUpdate gates the network call; the result is the refresh's success, or false when
        // no update was needed.
        if (connector.needsUpdate())
            return connector.refresh();
        return false;
    }

    /**
     * 刷新bannerview
     */
    private void RefreshBannerView(List<TopicSlider> data) {
        // Side buffer and initial selection are both set to the slider count; with 4 sliders, the
        // buffer is 4 and the flow starts at position 4.
        bannerImageAdapter.setDataSet(data);
        mViewFlow.setSideBuffer(data.size());
        mViewFlow.setSelection(data.size()); // 设置初始位置
        mViewFlowIndic.refreshIndicator();
        System.out.println("aaaaaaaaaaaaaaaaaa" + mBannerView);
    }

    /*
     * 加载图片列初始化
     */
    public void InitBannerView(List<TopicSlider> data) {
        // Looks the banner views up again on each call and builds a new adapter for the given
        // list. data must not be null, since its size is read here and again in RefreshBannerView.
        banner_text_bg = (LinearLayout) mView
                .findViewById(R.id.banner_text_bg);
        mBannerView = (FrameLayout) mView.findViewById(R.id.banner);
        mViewFlow = (ViewFlow) mView.findViewById(R.id.ViewFlow);
        mViewFlowIndic = (ViewFlowCircleIndicator) mView
                .findViewById(R.id.indic);
        mViewFlowTitle = (TextView) mView.findViewById(R.id.title);

        bannerImageAdapter = new BannerImageAdapter(mContext, data,
                mViewFlowTitle);

        banner_text_bg.invalidate();
        mViewFlow.setAdapter(bannerImageAdapter);
        mViewFlow.setSideBuffer(data.size());
        mViewFlow.setFlowIndicator(mViewFlowIndic);
        mViewFlow.setSelection(data.size());// 设置初始位置
        // banner的轮显时间为6s
        mViewFlow.setTimeSpan(6000);
        // Auto-play starts before RefreshBannerView resets the data, buffer and selection and
        // redraws the indicator dots.
        mViewFlow.startAutoFlow(); // 启动自动播放

        RefreshBannerView(data);
    }

    @Override
    public View getView() {
        return mView;

    }

    /*
     * 创建并返回fragment的界面
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // mContext has to be set before initView, which uses it for the connectors, the inflate
        // and the receiver registration.
        mContext = this.getActivity();
        initView();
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

                // The list's refresh header is reset first, whatever the outcome.
                listView.onRefreshComplete();
                // A false refresh shows the yxlxz message. On success, a positive newItemCount
                // redraws the list and shows yxbx with the count, with sound if MainApp has sound
                // enabled; zero new items shows yxdz silently.
                if (!result) {
                    Toast.makeText(mContext, mContext.getString(R.string.yxlxz),
                            Toast.LENGTH_SHORT).show();
                } else {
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

                // The three outcomes are encoded as 1 for loaded, -1 for a failed load and 0 for
                // nothing more to load.
                if (connector.hasMore())
                    return connector.loadMore() ? 1 : -1;
                else
                    return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                listView.onLoadMoreComplete();
                switch (result) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                    case 0:
                        // The list is told no further pages exist, so later pull-ups can be
                        // handled without another request.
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
            // A missing position extra defaults to -1, which redraws the whole list; any other
            // value moves the selection to that adapter index.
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
        // Removes the receiver from the same context it was registered on in initView.
        mContext.unregisterReceiver(articleListViewReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
