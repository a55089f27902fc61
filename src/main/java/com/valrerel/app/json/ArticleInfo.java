/*
 * Plain data object whose public field names match the JSON keys; fields missing from the JSON
 * keep their defaults, 0 or null.
 */
package com.valrerel.app.json;

/**
 * One article as the portal's list and post APIs send it.
 */
public class ArticleInfo {
	public int id;
	public int type;
	public String title;
	public String url;
	public String img;
	public String author;
	public String posttime;
	public String comment;
	public String commentsurl;
	public String postcommenturl;
	public String weibotext;
	public String weiboimg;
	public String visiturl;
	public String videourl;
	public String youkuid;
	public String content;
}
