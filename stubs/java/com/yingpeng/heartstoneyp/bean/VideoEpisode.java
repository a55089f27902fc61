// Stand-in for the video player's episode bean, written from the app's callers.

package com.yingpeng.heartstoneyp.bean;

public class VideoEpisode {
    private String id;
    private String source_id;
    private String site;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setName(String name) {
        this.name = name;
    }
}
