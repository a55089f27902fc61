/*
 * Stand-in for the forum library's banner adapter, written from the app's callers.
 * Loops over the sliders (position modulo their count); each view is an ImageView loaded through
 * Universal-Image-Loader. The title view shows the title of the slider whose view was built last,
 * which is the one the flow shows: it builds the view of each slide it moves to.
 */

package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.TopicSlider;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BannerImageAdapter extends BaseAdapter {
    private final Context context;
    private final TextView titleView;
    private List<TopicSlider> sliders;

    public BannerImageAdapter(Context context, List<TopicSlider> sliders, TextView titleView) {
        this.context = context;
        this.sliders = sliders;
        this.titleView = titleView;
    }

    public void setDataSet(List<TopicSlider> sliders) {
        this.sliders = sliders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sliders == null || sliders.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public TopicSlider getItem(int position) {
        return sliders.get(position % sliders.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TopicSlider slider = getItem(position);
        if (ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().displayImage(slider.Image, imageView);
        if (titleView != null)
            titleView.setText(slider.Title);
        return imageView;
    }
}
