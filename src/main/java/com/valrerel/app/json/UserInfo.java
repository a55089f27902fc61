/*
 * Holds the access key; AccountManager overwrites it on every update.
 */
package com.valrerel.app.json;

public class UserInfo {
	public String AccessKey;
}
