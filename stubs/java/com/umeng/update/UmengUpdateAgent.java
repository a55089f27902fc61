/*
 * Stand-in for the update SDK's agent, written from the app's callers. There is no update server
 * here, so every check answers "no update" (status 1), later on the main thread, to the listener set
 * when it started. With no listener the answer would only pop up a dialog for an update.
 */

package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    /** Back to the defaults: no listener. */
    public static void setDefault() {
        listener = null;
    }

    /** There is never an update to pop up here. */
    public static void setUpdateAutoPopup(boolean popup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener answerTo = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerTo != null)
                    answerTo.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("确定", null)
                .show();
    }
}
