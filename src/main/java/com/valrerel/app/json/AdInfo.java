/*
 * Carries one ad's image field as it arrives in JSON.
 */
package com.valrerel.app.json;

public class AdInfo {
	public String image;
}
