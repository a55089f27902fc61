/*
 * Passes the download URL to the application object when the user confirms.
 */
package com.valrerel.app.net;

import android.content.Context;
import android.content.DialogInterface;

import com.valrerel.app.MainApp;

/**
 * Download button of the download prompt: MainApp.downloadFile enqueues apkurl into the download
 * folder that installOrDownload checks.
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final Context context;
    final String apkurl;

    DownloadConfirmListener(Context context, String apkurl) {
        this.context = context;
        this.apkurl = apkurl;
    }

    /**
     * The application context must be MainApp, otherwise the cast throws ClassCastException.
     */
    public void onClick(DialogInterface dialog, int which) {
        ((MainApp) context.getApplicationContext()).downloadFile(apkurl);
    }
}
