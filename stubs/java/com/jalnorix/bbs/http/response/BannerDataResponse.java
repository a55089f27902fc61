// Stand-in for the forum library's banner response, written from the app's callers.

package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.List;

public class BannerDataResponse {
    public List<TopicSlider> Sliders;
}
