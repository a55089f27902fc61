package com.valrerel.app.data;

import android.content.Context;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.HttpClientHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search hits (ArticleInfo) of the portal's search API, 0-based pages. search and loadMore run on
 * a background thread and publish a new list, never changing one already handed out, so the
 * adapter can take the current list on the main thread. Unlike the channel connector nothing is
 * cached: hits belong to one keyword.
 */
public class SearchDataSource {

	static final String SEARCH_URL = "http://www.portal.example/api/g/search/?q=";

	private volatile List<ArticleInfo> items = new ArrayList<ArticleInfo>();
	private String keyword;
	private int page;

	/**
	 * Both arguments are taken as the caller gives them; the search API asks only for q and page.
	 */
	public SearchDataSource(Context context, String locationName) {
	}

	/**
	 * Downloads one page of hits; null on a failed download or an answer that is not a JSON array
	 * of articles.
	 */
	private List<ArticleInfo> downloadPage(String keyword, int page) {
		try {
			// Spaces as %20, which every decoder reads as a space ("+" may be taken literally).
			String url = SEARCH_URL + URLEncoder.encode(keyword, "UTF-8").replace("+", "%20")
					+ "&page=" + page;
			byte[] bytes = new HttpClientHelper(url).downloadBytes();
			if (bytes == null)
				return null;
			ArticleInfo[] hits = AppInitializer.parseJson(bytes, ArticleInfo[].class);
			return hits == null ? null : Arrays.asList(hits);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * First page for keyword; on success the hits replace the list. False on failure, list kept.
	 */
	public synchronized boolean search(String keyword) {
		List<ArticleInfo> hits = downloadPage(keyword, 0);
		if (hits == null)
			return false;
		this.keyword = keyword;
		this.page = 0;
		items = new ArrayList<ArticleInfo>(hits);
		return true;
	}

	/**
	 * Next page of the last keyword appended. False on failure or before any search.
	 */
	public synchronized boolean loadMore() {
		if (keyword == null)
			return false;
		List<ArticleInfo> hits = downloadPage(keyword, page + 1);
		if (hits == null)
			return false;
		if (!hits.isEmpty())
			page++;
		List<ArticleInfo> list = new ArrayList<ArticleInfo>(items);
		list.addAll(hits);
		items = list;
		return true;
	}

	/**
	 * The current list; it is not changed afterwards (search and loadMore publish a new one).
	 */
	public List<ArticleInfo> getItems() {
		return items;
	}
}
