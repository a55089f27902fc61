/*
 * Keeps a paged list of topic entries for one channel. The list is filled from a per-channel cache
 * file, or from the channel URL with a page parameter. Registered listeners are told when the list
 * changes or a response fails to parse. InitData tries ReadCache and falls back to SyncRefresh,
 * which replaces the list with page 0 and rewrites the cache, while SyncNextPage appends the
 * following page. pageno, mList and lastUpdate are shared by these calls, and NeedUpdate reads
 * lastUpdate to decide whether ten minutes have passed since the last load.
 */
package com.jalnorix.ttfzl.app;

import android.content.Context;

import com.valrerel.app.listener.StringUtils;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.TopicListInfo;
import com.valrerel.app.json.TopicListJson;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.HttpClientHelper;
import com.valrerel.app.net.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TopicListConnectorNew implements Cloneable {
    /**
     * Index of the last page loaded; SyncRefresh resets it to 0 and SyncNextPage raises it only
     * after a page has been appended.
     */
    protected int pageno = 0;
    /**
     * Set by SyncRefresh to the number of fetched entries whose Id matched no entry already in the
     * list.
     */
    public int UpdateCount;
    protected List<StringUtils> infoListeners = new ArrayList<StringUtils>();
    protected ArrayList<TopicListInfo> mList = new ArrayList<TopicListInfo>();
    private ChannelInfo info;
    private Context context;
    private Date lastUpdate = new Date();
    private TopicListJson Json;

    private String firstpagename;

    public TopicListConnectorNew(Context context, ChannelInfo info) {
        this.context = context;
        if (info != null) {
            this.info = info;
            // One cache file per channel, named from the channel id, so channels do not overwrite
            // each other's first page.
            firstpagename = String.format("tqposts_%s.xml", info.id);
            // Starts with ten placeholder entries so getCount is 10 before any data arrives; a
            // null info skips this, leaving the list empty and info null.
            InitEmptyData();
        }
    }

    public void InitData() {
        if (!ReadCache()) {
            SyncRefresh();
        }
    }

    public void InitEmptyData() {
        for (int i = 0; i < 10; i++) {
            mList.add(new TopicListInfo());
        }
    }

    public boolean NeedUpdate() {
        Calendar mCal = Calendar.getInstance();
        Calendar fCal = Calendar.getInstance();
        fCal.setTime(lastUpdate);
        fCal.add(Calendar.MINUTE, 10);
        // True once more than ten minutes have passed since lastUpdate: for lastUpdate at 12:00
        // the threshold is 12:10, so a call at 12:11 returns true.
        return mCal.after(fCal);
    }

    public boolean ReadCache() {
        // 读取本地缓存的内容
        String json = AppInitializer.readCacheFile(firstpagename);
        if ("" == json) {
            return false;
        }
        Json = AppInitializer.parseJson(json, TopicListJson.class);
        if (null == Json) {
            return false;
        }

        // Cached entries replace everything, including the placeholders.
        mList.clear();
        mList.addAll(Json.List);
        infoRefreshed();
        // Backdates lastUpdate by 15 minutes, more than NeedUpdate's 10, so cached data counts as
        // stale at once and the next NeedUpdate check asks for a refresh.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, -15);
        lastUpdate = cal.getTime();

        return true;
    }

    public boolean SyncNextPage() {
        // Adds the page as a new query or joins an existing one: with pageno 0, a url "list" gives
        // "list?page=1" and "list?c=2" gives "list?c=2&page=1".
        String url = -1 == info.url.indexOf("?") ? String.format("%s?page=%d", info.url, pageno + 1)
                : String.format("%s&page=%d", info.url, pageno + 1);
        try {
            HttpClientHelper helper = new HttpClientHelper(url);
            byte[] buffer = helper.downloadBytes();
            if (null == buffer) {
                return false;
            }

            // A decoded body of 20 characters or fewer is treated as no further page, so nothing
            // is appended and pageno stays put.
            if (new String(buffer).length() <= 20) {
                return false;
            }
            Json = AppInitializer.parseJson(buffer, TopicListJson.class);
            if (null == Json) {
                errorReport("TopicListConnectorNew failed.");
                return false;
            }

            // Appends rather than replaces; pageno advances only after this succeeds, so a failed
            // call can be retried for the same page.
            mList.addAll(Json.List);
            infoRefreshed();
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
        pageno++;
        return true;
    }

    public boolean SyncRefresh() {
        // Resets paging before building the URL, so the request is always for page 0.
        pageno = 0;
        String url = -1 == info.url.indexOf("?") ? String.format("%s?page=%d", info.url, pageno)
                : String.format("%s&page=%d", info.url, pageno);
        try {
            HttpClientHelper helper = new HttpClientHelper(url);
            byte[] buffer = helper.downloadBytes();
            if (null == buffer) {
                return false;
            }

            // Once parsing succeeds, the raw response is written to the cache before the list
            // changes, so the next ReadCache sees this page.
            Json = AppInitializer.parseJson(buffer, TopicListJson.class);
            if (null == Json) {
                errorReport("TopicListConnectorNew failed.");
                return false;
            }
            // 写入缓存
            AppInitializer.writeCacheFile(buffer, AppInitializer.getCacheFile(firstpagename));

            // 计算新更新的数量
            UpdateCount = 0;
            // Counts entries new to the list by comparing Id with == against every current entry:
            // with current Ids 1,2,3 and fetched Ids 2,3,4,5, UpdateCount ends at 2.
            for (TopicListInfo a : Json.List) {
                boolean found = false;
                for (TopicListInfo b : mList) {
                    if (a.Id == b.Id) {
                        found = true;
                    }
                }
                if (!found) {
                    UpdateCount++;
                }
            }

            // Reached only after download, parse and cache write succeeded; on any earlier failure
            // the list, lastUpdate and listeners are left untouched.
            mList.clear();
            mList.addAll(Json.List);
            lastUpdate = new Date();
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
        infoRefreshed();
        return true;
    }

    public void addListener(StringUtils listener) {
        synchronized (infoListeners) {
            // A listener equal to one already registered is not added again.
            if (!infoListeners.contains(listener)) {
                infoListeners.add(listener);
            }
        }
    }

    @Override
    public Object clone() {
        TopicListConnectorNew o = null;
        try {
            // super.clone copies fields one by one, so the list is then rebuilt from each entry's
            // own clone and the two connectors no longer share the list object; listeners and
            // channel info stay shared.
            o = (TopicListConnectorNew) super.clone();
            ArrayList<TopicListInfo> list = new ArrayList<TopicListInfo>();
            for (int i = 0; null != mList && i < o.mList.size(); i++) {
                list.add((TopicListInfo) mList.get(i).clone());
            }
            o.mList = list;
        } catch (CloneNotSupportedException e) {
            // On CloneNotSupportedException the trace is printed and null is returned.
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Each listener's exception is logged and skipped, so one failing listener does not stop the
     * rest.
     */
    protected void errorReport(String msg) {
        for (StringUtils l : makeListenersCopy()) {
            try {
                l.onError(msg);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    public int getCount() {
        return mList.size();
    }

    public TopicListInfo getItem(int position) {
        return mList.get(position);
    }

    /**
     * 获取该栏目信息
     */
    public ChannelInfo getChannel() {
        return info;
    }

    protected void infoRefreshed() {
        for (StringUtils l : makeListenersCopy()) {
            try {
                l.onRefreshed();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Copies the listeners under the lock and callbacks run on that copy, so a listener may add or
     * remove listeners during a callback without altering the loop.
     */
    protected StringUtils[] makeListenersCopy() {
        synchronized (infoListeners) {
            StringUtils[] listeners = new StringUtils[infoListeners.size()];
            infoListeners.toArray(listeners);
            return listeners;
        }
    }

    public void removeListener(StringUtils listener) {
        synchronized (infoListeners) {
            infoListeners.remove(listener);
        }
    }
}
