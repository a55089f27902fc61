// Stand-in for the video player screen, written from the app's callers: it shows what it was given.

package com.yingpeng.heartstoneyp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class PlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText("acId: " + intent.getStringExtra("acId")
                + "\nvideoEpisode: " + intent.getStringExtra("videoEpisode")
                + "\nislive: " + intent.getBooleanExtra("islive", false));
        setContentView(text);
    }
}
