/*
 * Runs keyword searches through ChannelConnector's paging by rewriting the url of its own
 * ChannelInfo: search sets the url and calls refresh(false), and loadMore keeps requesting pages
 * from that same url.
 */
package com.valrerel.app.data;

import android.content.Context;
import android.net.Uri;

import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.ChannelInfo;

/**
 * Search hits of the portal's search API: the article-list connector pointed at the keyword's
 * search URL, so search loads the first page and loadMore appends the next.
 */
public class SearchDataSource extends ChannelConnector {

	/**
	 * The keyword goes directly after q=, and ChannelConnector then adds &page=N.
	 */
	static final String SEARCH_URL = "http://www.portal.example/api/g/search/?q=";
	/** A channel id of no real channel, so the hits never share a channel's cache file. */
	static final int SEARCH_CHANNEL_ID = -1;

	/**
	 * The search API asks only for q and page, so the location name is not sent.
	 */
	public SearchDataSource(Context context, String locationName) {
		super(context, searchChannel());
	}

	private static ChannelInfo searchChannel() {
		ChannelInfo channel = new ChannelInfo();
		channel.id = SEARCH_CHANNEL_ID;
		return channel;
	}

	/**
	 * First page of hits for keyword, in place of the last search's hits (an empty page leaves
	 * none), so load more goes on from this search's page 2. False on failure; the hits and the
	 * keyword that load more pages then stay those of the last search that worked.
	 */
	public boolean search(String keyword) {
		// Kept so that a failed search can put the previous keyword's url back.
		String lastUrl = getChannel().url;
		// Encoded as HttpClientHelper encodes its parameters: spaces as %20, never "+".
		getChannel().url = SEARCH_URL + Uri.encode(keyword);
		// keepLoaded false makes the first page replace the list even when all its ids were
		// already shown, for example when the same word is searched twice.
		if (refresh(false))
			return true;
		getChannel().url = lastUrl;
		return false;
	}
}
