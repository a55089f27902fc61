/*
 * Plain holder whose fields mirror the JSON keys of one app entry; each link field may be absent.
 */
package com.valrerel.app.json;

/**
 * One app of a family group: icon URL, texts and the optional links.
 */
public class FamilyNodeInfo {
	public String title;
	public String description;
	public String img;
	public String weibo;
	public String weixin;
	public String siteURL;
	public String appURL;
}
