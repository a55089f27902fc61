/*
 * Topic entry with a shallow clone: both fields are copied, and the Title string is shared.
 */
package com.valrerel.app.json;

public class TopicListInfo implements Cloneable {
	public int Id;
	public String Title;

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
