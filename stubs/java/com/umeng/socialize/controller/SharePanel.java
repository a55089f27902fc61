// Stand-in for the social SDK's share panel, written from the app's callers: what it was opened with.

package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SharePanel {
    public final String content;
    public final List<BaseShareContent> media;
    public final List<SHARE_MEDIA> platforms;

    SharePanel(String content, List<BaseShareContent> media, List<SHARE_MEDIA> platforms) {
        this.content = content;
        this.media = Collections.unmodifiableList(new ArrayList<>(media));
        this.platforms = Collections.unmodifiableList(platforms);
    }
}
