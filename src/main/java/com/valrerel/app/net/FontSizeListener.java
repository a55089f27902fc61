/*
 * Receives the index picked in the font size dialog, looks up the matching setting value and
 * display name in two parallel string arrays, saves the value, and refreshes an optional label and
 * any given WebViews.
 */
package com.valrerel.app.net;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.widget.FontSizeSelectListener;

import java.util.Iterator;
import java.util.List;

final class FontSizeListener implements FontSizeSelectListener {
    final Context context;
    final TextView textView;
    final List webViews;

    FontSizeListener(Context context, TextView textView, List webViews) {
        this.context = context;
        this.textView = textView;
        this.webViews = webViews;
    }

    @Override
    public void onFontSizeSelected(int index) {
        String[] fontSizes = context.getResources().getStringArray(R.array.font_size);
        String[] fontSizeNames = context.getResources().getStringArray(R.array.font_size_name);
        // The index must fit both arrays; otherwise the selection is dropped and nothing changes.
        if (fontSizes.length > index && fontSizeNames.length > index) {
            String fontSize = fontSizes[index];
            String fontSizeName = fontSizeNames[index];

            // Saving before the loop matters: applyFontSize reads the size back from AppConfig, so
            // each WebView picks up the new value.
            AppConfig.getInstance().setConfig("font_size", fontSize);
            if (textView != null)
                textView.setText(fontSizeName);

            if (webViews != null) {
                Iterator it = webViews.iterator();
                while (it.hasNext()) {
                    WebView wv = (WebView) it.next();
                    AppUtils.applyFontSize(context, wv);
                }
            }
        }
    }
}
