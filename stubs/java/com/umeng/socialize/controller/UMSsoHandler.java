/*
 * Stand-in for the social SDK's single-sign-on handler, written from the app's callers. Nothing
 * here starts a sign-on screen, so a result handed back is only kept.
 */

package com.umeng.socialize.controller;

import android.content.Intent;

public abstract class UMSsoHandler {
    private final int requestCode;
    private int lastResultCode;
    private Intent lastData;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        lastResultCode = resultCode;
        lastData = data;
    }

    /** For tests only: the result code last handed to authorizeCallBack. */
    public int getLastResultCode() {
        return lastResultCode;
    }

    /** For tests only: the data last handed to authorizeCallBack. */
    public Intent getLastData() {
        return lastData;
    }
}
