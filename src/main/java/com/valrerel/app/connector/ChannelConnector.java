/*
 * Keeps the paged article list of one channel: loadLocal fills it from the cache or the network,
 * refresh reloads page 0, loadMore appends pages, and needsUpdate tells when a refresh is due. The
 * loading methods block on the network and are synchronized; getCount and getArticle read the
 * volatile list without the lock. pageno, hasMore and lastUpdate change only under that lock,
 * together with the list.
 */
package com.valrerel.app.connector;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.HttpClientHelper;
import com.valrerel.app.net.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The article list of one channel, loaded in pages from info.url + "&page=N" (N from 0). The
 * first page is kept in a cache file per channel id, e.g. "channel_7.json" for id 7. The list is
 * replaced as a whole, never changed in place, so readers on the UI thread see either the old or
 * the new list.
 */
public class ChannelConnector {
	/**
	 * The TypeToken subclass keeps the generic element type, so parseJson can build ArticleInfo
	 * objects rather than untyped values.
	 */
	private static final Type LIST_TYPE = new TypeToken<ArrayList<ArticleInfo>>() {
	}.getType();

	/** Articles of the last refresh whose id was not in the list before. */
	public int newItemCount;
	private volatile List<ArticleInfo> mList = new ArrayList<ArticleInfo>();
	/** Pages in the list; the next page to load. */
	private int pageno = 0;
	private boolean hasMore = true;
	/** Null until the first load: with nothing loaded an update is always due. */
	private Date lastUpdate;
	private final ChannelInfo info;
	private final String firstpagename;

	public ChannelConnector(Context context, ChannelInfo info) {
		this.info = info;
		// Example: id 7 gives channel_7.json, and a negative id such as -1 gives channel_-1.json.
		firstpagename = String.format("channel_%d.json", info.id);
	}

	/**
	 * Shows the cached first page; without a cache, or with one that will not parse, the first
	 * page comes from the network (refresh). True when the list was loaded.
	 */
	public synchronized boolean loadLocal() {
		String json = AppInitializer.readCacheFile(firstpagename);
		List<ArticleInfo> list = AppInitializer.parseJson(json, LIST_TYPE);
		if (list == null)
			return refresh();
		mList = list;
		pageno = 1;
		// An empty cached page means there is nothing more to page through.
		hasMore = !list.isEmpty();
		// Backdated past the 10-minute window, so cached data is always due for an update.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, -15);
		// Example: at 12:00 lastUpdate becomes 11:45, so needsUpdate compares the current time
		// with 11:55 and is already true.
		lastUpdate = cal.getTime();
		return true;
	}

	/**
	 * Reloads page 0. Only a body that parses is written to the cache and, when it holds new
	 * articles, replaces the list; with nothing new the list keeps its loaded pages, as the
	 * fragments then do not redraw it. False (list and cache untouched) on a failed request or a
	 * bad body.
	 */
	public boolean refresh() {
		return refresh(true);
	}

	/**
	 * As refresh(); with keepLoaded false a body that parses always replaces the list, and paging
	 * goes on from its page 1.
	 */
	protected synchronized boolean refresh(boolean keepLoaded) {
		// download logs an exception and returns null instead of throwing.
		byte[] buffer = download(0);
		List<ArticleInfo> list = AppInitializer.parseJson(buffer, LIST_TYPE);
		if (list == null)
			return false;
		// 写入缓存
		AppInitializer.writeCacheFile(buffer, AppInitializer.getCacheFile(firstpagename));

		Set<Integer> ids = new HashSet<Integer>();
		for (ArticleInfo a : mList)
			ids.add(a.id);
		// Example: the list holds ids 1, 2, 3 and page 0 returns 4, 1, 2, so count is 1 and the
		// list becomes that page alone, dropping any later pages; if page 0 returns 1, 2, 3, count
		// is 0 and every loaded page stays.
		int count = 0;
		for (ArticleInfo a : list) {
			if (!ids.contains(a.id))
				count++;
		}
		newItemCount = count;
		if (count > 0 || !keepLoaded) {
			mList = list;
			pageno = 1;
			// Set true without looking at the new page's size; only loadMore ends paging.
			hasMore = true;
		}
		// Every body that parses counts as an update, even with no new items, so needsUpdate waits
		// another 10 minutes.
		lastUpdate = new Date();
		return true;
	}

	/**
	 * True once more than 10 minutes have passed since the last network load.
	 */
	public synchronized boolean needsUpdate() {
		if (lastUpdate == null)
			return true;
		Calendar due = Calendar.getInstance();
		due.setTime(lastUpdate);
		due.add(Calendar.MINUTE, 10);
		// after() is strict: exactly 10 minutes after the load is not yet due.
		return Calendar.getInstance().after(due);
	}

	public boolean hasCache() {
		// A length of 0 counts as no cache.
		return AppInitializer.getCacheFile(firstpagename).length() > 0;
	}

	/** False once a page came back empty. */
	public synchronized boolean hasMore() {
		return hasMore;
	}

	/**
	 * Appends the next page. An empty page ends paging and still counts as success; false on a
	 * failed request or a bad body.
	 */
	public synchronized boolean loadMore() {
		// pageno is the index of the next page; after loadLocal or refresh it is 1, so the first
		// loadMore asks for page 1.
		List<ArticleInfo> page = AppInitializer.parseJson(download(pageno), LIST_TYPE);
		if (page == null)
			return false;
		if (page.isEmpty()) {
			hasMore = false;
			return true;
		}
		// A copy is extended and then swapped in, so a reader holding the old list never sees it
		// change size.
		List<ArticleInfo> list = new ArrayList<ArticleInfo>(mList);
		list.addAll(page);
		mList = list;
		// Advanced only after a non-empty page is appended; a failed request leaves it unchanged,
		// so the same page is asked for again next time.
		pageno++;
		return true;
	}

	private byte[] download(int page) {
		try {
			// The page is joined with &, so info.url must already carry a query string: a url
			// ending in ?q=abc becomes ?q=abc&page=2.
			String url = String.format("%s&page=%d", info.url, page);
			return new HttpClientHelper(url).downloadBytes();
		} catch (Exception e) {
			LogUtils.logException(e);
			return null;
		}
	}

	public int getCount() {
		return mList.size();
	}

	public ArticleInfo getArticle(int position) {
		return mList.get(position);
	}

	public ChannelInfo getChannel() {
		return info;
	}
}
