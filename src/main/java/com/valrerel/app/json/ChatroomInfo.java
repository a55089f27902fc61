/*
 * Field names are capitalised, ID and Name, matching the chatroom list keys.
 */
package com.valrerel.app.json;

public class ChatroomInfo {
	public int ID;
	public String Name;
}
