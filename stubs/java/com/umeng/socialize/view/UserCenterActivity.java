/*
 * Stand-in for the social SDK's user center, written from the app's callers: it lists the
 * platforms the app is authorized on.
 */

package com.umeng.socialize.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMInfoAgent;

public class UserCenterActivity extends Activity {
    public static final String EXTRA_OPTIONS = "options";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("用户中心");
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            if (UMInfoAgent.isOauthed(this, platform))
                text.append('\n').append(platform);
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
