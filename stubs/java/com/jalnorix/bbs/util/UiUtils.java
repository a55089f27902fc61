// Stand-in for the forum library's UI helpers, written from the app's callers.

package com.jalnorix.bbs.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import com.jalnorix.bbs.http.callback.BroadcastReceiverCallback;
import com.jalnorix.bbs.ui.activity.ForumListActivity;

public class UiUtils {

    /** Registers on the given context, so the caller unregisters the returned receiver there. */
    public static BroadcastReceiver registerReceiver(Context context, String action,
            final BroadcastReceiverCallback callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.receiver(context, intent);
            }
        };
        IntentFilter filter = new IntentFilter(action);
        // The forum library sends its broadcasts from inside the app.
        if (Build.VERSION.SDK_INT >= 33)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
        return receiver;
    }

    public static void gotoForumListActivity(Context context, String groupId, String groupName,
            String forumId, String forumName, boolean option1, boolean option2) {
        Intent intent = new Intent(context, ForumListActivity.class);
        intent.putExtra(ForumListActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra(ForumListActivity.EXTRA_GROUP_NAME, groupName);
        intent.putExtra(ForumListActivity.EXTRA_FORUM_ID, forumId);
        intent.putExtra(ForumListActivity.EXTRA_FORUM_NAME, forumName);
        intent.putExtra(ForumListActivity.EXTRA_OPTION1, option1);
        intent.putExtra(ForumListActivity.EXTRA_OPTION2, option2);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
