/*
 * Handles a pick in the image loading dialog: the index selects a setting value and display name
 * from two parallel string arrays, the value is saved under "image_load" and the optional label
 * shows the name.
 */
package com.valrerel.app.net;

import android.content.Context;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.widget.ImageLoadSelectListener;

final class ImageLoadListener implements ImageLoadSelectListener {
    final Context context;
    final TextView textView;

    ImageLoadListener(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onImageLoadSelected(int index) {
        String[] imageLoads = context.getResources().getStringArray(R.array.image_load);
        String[] imageLoadNames = context.getResources().getStringArray(R.array.image_load_name);
        // An index outside either array is ignored, leaving the saved setting and the label as
        // they were.
        if (imageLoads.length > index && imageLoadNames.length > index) {
            String imageLoad = imageLoads[index];
            String imageLoadName = imageLoadNames[index];

            AppConfig.getInstance().setConfig("image_load", imageLoad);
            if (textView != null)
                textView.setText(imageLoadName);
        }
    }
}
