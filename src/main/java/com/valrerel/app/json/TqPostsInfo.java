/*
 * Data holder for one post, with id, title and content capitalised as received.
 */
package com.valrerel.app.json;

public class TqPostsInfo {
	public int Id;
	public String Title;
	public String Content;
}
