/*
 * Holds the comments of one article for a list adapter: load fetches and parses them on a
 * background thread and swaps in a fresh list, which getItems and getCount read through a volatile
 * field.
 */
package com.valrerel.app.data;

import android.content.Context;

import com.valrerel.app.json.CommentInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.HttpClientHelper;
import com.valrerel.app.net.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The comments of one article, downloaded from its comment URL (a JSON array of CommentInfo).
 * load() runs on a background thread; it publishes a new list, never changing one already handed
 * out, so the adapter can take the current list on the main thread.
 */
public class CommentDataSource {

	final String commentUrl;
	/**
	 * volatile so the main thread sees the list that load assigned on another thread; it starts
	 * empty, so the adapter can count rows before any load.
	 */
	private volatile List<CommentInfo> items = new ArrayList<CommentInfo>();

	public CommentDataSource(Context context, String commentUrl) {
		this.commentUrl = commentUrl;
	}

	/**
	 * Replaces the items with the downloaded list. A failed download or parse keeps the old items.
	 */
	public void load() {
		// A null or empty comment URL loads nothing, so the list stays empty.
		if (StringUtils.isEmpty(commentUrl))
			return;
		CommentInfo[] comments = AppInitializer.parseJson(new HttpClientHelper(commentUrl).downloadBytes(),
				CommentInfo[].class);
		if (comments != null)
			items = new ArrayList<CommentInfo>(Arrays.asList(comments));
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * The current list; it is not changed afterwards (load publishes a new one).
	 */
	public List<CommentInfo> getItems() {
		return items;
	}
}
