/*
 * Keeps a paged list of post entries, loaded from one cache file or from the channel URL with a
 * page parameter, and notifies registered listeners after each change. Each response body is
 * parsed as a bare JSON array of entries. InitData reads the cache and falls back to SyncRefresh,
 * which replaces the list with page 0 and rewrites the cache. SyncNextPage appends the next page.
 * pageno, mList and lastUpdate are shared state, and NeedUpdate compares lastUpdate with the
 * current time.
 */
package com.jalnorix.ttfzl.app;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.listener.StringUtils;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.TqPostsInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.HttpClientHelper;
import com.valrerel.app.net.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TqPostsConnector implements Cloneable {
    protected int pageno = 0;
    public int UpdateCount;
    protected List<StringUtils> infoListeners = new ArrayList<StringUtils>();
    protected ArrayList<TqPostsInfo> mList = new ArrayList<TqPostsInfo>();
    private ChannelInfo info;
    private Date lastUpdate = new Date();

    private String firstpagename;

    public TqPostsConnector(Context context, ChannelInfo info) {
        if (info != null) {
            this.info = info;
            // A fixed file name, so every instance reads and writes the same cache whatever its
            // channel.
            firstpagename = "tqposts.xml";
            // Twenty placeholder entries make getCount return 20 before loading; with a null info
            // the list stays empty and info stays null.
            InitEmptyData();
        }
    }

    public void InitData() {
        if (!ReadCache()) {
            SyncRefresh();
        }
    }

    public void InitEmptyData() {
        for (int i = 0; i < 20; i++) {
            mList.add(new TqPostsInfo());
        }
    }

    public boolean NeedUpdate() {
        Calendar mCal = Calendar.getInstance();
        Calendar fCal = Calendar.getInstance();
        fCal.setTime(lastUpdate);
        fCal.add(Calendar.MINUTE, 10);
        // Stale only when now is past lastUpdate plus ten minutes: loaded at 12:00, a call at
        // 12:10:01 returns true.
        return mCal.after(fCal);
    }

    public boolean ReadCache() {
        // 读取本地缓存的内容
        String json = AppInitializer.readCacheFile(firstpagename);
        if ("" == json) {
            return false;
        }
        // The anonymous TypeToken subclass captures ArrayList<TqPostsInfo> as a runtime Type, so
        // parseJson knows the element type of the array.
        ArrayList<TqPostsInfo> Json = AppInitializer.parseJson(json, new TypeToken<ArrayList<TqPostsInfo>>() {
        }.getType());
        if (null == Json) {
            return false;
        }
        mList.clear();
        mList.addAll(Json);
        infoRefreshed();
        Calendar cal = Calendar.getInstance();
        // Backdated 15 minutes, past the 10-minute limit, so NeedUpdate reports true right after a
        // cache load.
        cal.add(Calendar.MINUTE, -15);
        lastUpdate = cal.getTime();

        return true;
    }

    public boolean SyncNextPage() {
        // With pageno 2, a url "posts" becomes "posts?page=3" and "posts?c=1" becomes
        // "posts?c=1&page=3".
        String url = -1 == info.url.indexOf("?") ? String.format("%s?page=%d", info.url, pageno + 1)
                : String.format("%s&page=%d", info.url, pageno + 1);
        try {
            HttpClientHelper helper = new HttpClientHelper(url);
            byte[] buffer = helper.downloadBytes();
            if (null == buffer) {
                return false;
            }

            // A body of ten characters or fewer means no more pages; the call returns false
            // without advancing pageno.
            if (new String(buffer).length() <= 10) {
                return false;
            }
            ArrayList<TqPostsInfo> Json = AppInitializer.parseJson(buffer, new TypeToken<ArrayList<TqPostsInfo>>() {
            }.getType());
            // A parse failure returns false without calling errorReport, so listeners are not
            // told.
            if (null == Json) {
                return false;
            }

            mList.addAll(Json);
            infoRefreshed();
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
        // Advances only after the page was appended, so a failed call leaves the same page to
        // retry.
        pageno++;
        return true;
    }

    public boolean SyncRefresh() {
        // Paging restarts here; the request always asks for page 0.
        pageno = 0;
        String url = -1 == info.url.indexOf("?") ? String.format("%s?page=%d", info.url, pageno)
                : String.format("%s&page=%d", info.url, pageno);
        // Writes the request URL, and below the whole response body, to standard output.
        System.out.println("url==" + url);
        try {
            HttpClientHelper helper = new HttpClientHelper(url);
            byte[] buffer = helper.downloadBytes();
            if (null == buffer) {
                return false;
            }

            System.out.println("buffer==" + new String(buffer));
            ArrayList<TqPostsInfo> Json = AppInitializer.parseJson(buffer, new TypeToken<ArrayList<TqPostsInfo>>() {
            }.getType());
            if (null == Json) {
                return false;
            }
            // 写入缓存
            AppInitializer.writeCacheFile(buffer, AppInitializer.getCacheFile(firstpagename));

            // Reached after the raw response was cached following a successful parse; the whole
            // list, placeholders included, is replaced and the data marked fresh.
            mList.clear();
            mList.addAll(Json);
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
            if (!infoListeners.contains(listener)) {
                infoListeners.add(listener);
            }
        }
    }

    @Override
    public Object clone() {
        TqPostsConnector o = null;
        try {
            // Field-by-field copy only, so the clone shares mList and infoListeners with this
            // connector; null is returned if cloning fails.
            o = (TqPostsConnector) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Each listener's exception is logged, so the others still receive the message.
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

    public TqPostsInfo getItem(int position) {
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
     * Callbacks iterate over this snapshot, so registering or removing listeners during a callback
     * does not change the loop.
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
