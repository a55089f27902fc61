/*
 * Field names mirror the comment keys; the adapter shows posttime exactly as received,
 * unformatted.
 */
package com.valrerel.app.json;

/**
 * One comment of an article, as the comment list API answers it (a JSON array of these).
 */
public class CommentInfo {
	public int id;
	public String author;
	public String content;
	public String posttime;
}
