/*
 * Adds channelId, which showArticle and the favourites filter both read.
 */
package com.valrerel.app.json;

/**
 * A stored favourite: the article fields plus the channel it was saved from.
 */
public class FavoriteInfo extends ArticleInfo {
	public int channelId;
	public String channelName;
}
