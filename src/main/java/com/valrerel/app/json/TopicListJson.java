/*
 * Wrapper whose field, named List, matches the JSON key that holds the topic array.
 */
package com.valrerel.app.json;

import java.util.List;

public class TopicListJson {
	public List<TopicListInfo> List;
}
