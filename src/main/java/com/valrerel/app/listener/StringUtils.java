/*
 * Callbacks with no return value; onError receives the failure text as msg.
 */
package com.valrerel.app.listener;

/**
 * Listener of the topic and TQ post connectors (the name is the first commit's): told after the
 * data changed and when a body does not parse.
 */
public interface StringUtils {
	void onRefreshed();

	void onError(String msg);
}
