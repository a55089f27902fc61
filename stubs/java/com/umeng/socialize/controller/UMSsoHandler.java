/*
 * Stand-in for the social SDK's single-sign-on handler, written from the app's callers. Nothing
 * here starts a sign-on screen, so a result handed back is ignored.
 */

package com.umeng.socialize.controller;

import android.content.Intent;

public abstract class UMSsoHandler {
    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
