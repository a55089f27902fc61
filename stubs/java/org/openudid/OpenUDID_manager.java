/*
 * Stand-in for OpenUDID, written from the app's callers: the id is a random UUID made on the first
 * sync and kept in the app's SharedPreferences, so it stays the same across starts.
 */

package org.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDID_manager {
    private static String openUDID;

    /**
     * Other apps aren't asked here; OpenUDID shares one id among installed apps.
     */
    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("openudid", Context.MODE_PRIVATE);
        String id = prefs.getString("openudid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("openudid", id).commit();
        }
        openUDID = id;
    }

    public static boolean isInitialized() {
        return openUDID != null;
    }

    public static String getOpenUDID() {
        return openUDID;
    }
}
