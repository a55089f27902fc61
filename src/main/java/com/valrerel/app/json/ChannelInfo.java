/*
 * Field names mirror the JSON keys; url must already contain a query string.
 */
package com.valrerel.app.json;

/**
 * A channel: its id, names and the list URL that "&page=N" is appended to.
 */
public class ChannelInfo {
	public int id;
	public String name;
	public String title;
	public String url;
}
