/*
 * Stand-in for the forum library's forum list screen, written from the app's callers: it shows the
 * forum and group it was opened for.
 */

package com.jalnorix.bbs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ForumListActivity extends Activity {
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_GROUP_NAME = "group_name";
    public static final String EXTRA_FORUM_ID = "forum_id";
    public static final String EXTRA_FORUM_NAME = "forum_name";
    public static final String EXTRA_OPTION1 = "option1";
    public static final String EXTRA_OPTION2 = "option2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText(intent.getStringExtra(EXTRA_FORUM_NAME) + " ("
                + intent.getStringExtra(EXTRA_FORUM_ID) + ")\n"
                + intent.getStringExtra(EXTRA_GROUP_NAME) + " ("
                + intent.getStringExtra(EXTRA_GROUP_ID) + ")");
        setContentView(text);
    }
}
