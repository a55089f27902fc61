/*
 * Downloads an image for the viewer and builds a small HTML page that shows it centred and linked
 * to "img". The page is loaded into the viewer's WebView on the UI thread. ImageWebViewClient then
 * treats a tap on the link as a request to close.
 */
package com.valrerel.app;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.net.HttpClientHelper;

class LoadImageTask extends AsyncTask<String, Void, String> {

	final ImageActivity activity;

	LoadImageTask(ImageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only urls[0] is used. The decoded bitmap is kept on the activity for ImageSaveClickListener.
	 */
	protected String loadImage(String... urls) {
		HttpClientHelper downloader = new HttpClientHelper(urls[0]);
		byte[] bytes = downloader.downloadBytes();
		if (bytes != null) {
			activity.image = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
		}
		// The HTML is returned even when the download failed. In that case the WebView fetches the
		// src URL itself and activity.image stays unset.
		return "<table width='100%' height='100%'><tr><td align='center'><a href='img'><img src='"
				+ urls[0] + "'/></a></td></tr></table>";
	}

	protected void showImage(String html) {
		// A null base URL means the page resolves the image through its absolute src.
		activity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8",
				null);
		activity.webView.setWebViewClient(new ImageWebViewClient(this));
		// The WebView becomes visible only now, replacing the loading view.
		activity.webView.setVisibility(View.VISIBLE);
		activity.loadView.setVisibility(View.GONE);
	}

	@Override
	protected String doInBackground(String... urls) {
		return loadImage(urls);
	}

	@Override
	protected void onPostExecute(String html) {
		showImage(html);
	}

}
