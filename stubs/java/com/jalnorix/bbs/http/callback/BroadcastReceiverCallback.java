// Stand-in for the forum library's broadcast callback, written from the app's callers.

package com.jalnorix.bbs.http.callback;

import android.content.Context;
import android.content.Intent;

public interface BroadcastReceiverCallback {
    void receiver(Context context, Intent intent);
}
