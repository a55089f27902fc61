/*
 * Stand-in for the push SDK's entry point, written from the app's callers (a.a().a(context)).
 * Starting does nothing more here; messages reach the app as the "com.igexin.sdk.action.MESSAGE"
 * broadcast, which nothing here sends.
 */

package com.igexin.b;

import android.content.Context;

public class a {
    private static final a instance = new a();
    public static a a() {
        return instance;
    }

    public void a(Context context) {
    }
}
