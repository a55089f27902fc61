/*
 * Keeps the image viewer's WebView on its generated page. Clicking the image closes the viewer.
 */
package com.valrerel.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageWebViewClient extends WebViewClient {

	final LoadImageTask task;

	ImageWebViewClient(LoadImageTask task) {
		this.task = task;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// "img" is the link href that LoadImageTask wraps around the image, so tapping the picture
		// finishes the activity.
		if (url.equals("img")) {
			task.activity.finish();
		}
		// Returning true for every URL stops the WebView from navigating anywhere.
		return true;
	}

}
