/*
 * A titled group holding the app entries shown under it.
 */
package com.valrerel.app.json;

import java.util.List;

/**
 * A group of the "our apps" screen; nodes may be null.
 */
public class FamilyInfo {
	public String title;
	public List<FamilyNodeInfo> nodes;
}
