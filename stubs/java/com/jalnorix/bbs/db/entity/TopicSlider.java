// Stand-in for the forum library's banner slider entity, written from the app's callers.

package com.jalnorix.bbs.db.entity;

public class TopicSlider {
    public String Title;
    public String Image;
    public String Url;
}
