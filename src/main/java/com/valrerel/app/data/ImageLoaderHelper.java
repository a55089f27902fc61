/*
 * Singleton wrapper over Universal-Image-Loader: it shows a placeholder at once, then hands the
 * URL stored in the view's tag to the loader, caching in memory and on disk.
 */
package com.valrerel.app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the image whose URL is the view's tag, through Universal-Image-Loader.
 */
public class ImageLoaderHelper {
	private static ImageLoaderHelper instance;
	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).build();

	/**
	 * The Context is not kept; the first call creates the one instance, and synchronized keeps two
	 * threads from making two.
	 */
	public static synchronized ImageLoaderHelper getInstance(Context context) {
		if (instance == null)
			instance = new ImageLoaderHelper();
		return instance;
	}

	/**
	 * The placeholder shows until the image arrives, and stays when it fails or the tag holds no
	 * URL.
	 */
	public void loadImage(ImageView view, Bitmap placeholder) {
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		Object tag = view.getTag();
		// Any tag object is turned into text with toString; a null tag counts as no URL.
		String url = tag == null ? "" : tag.toString();
		if (url.length() == 0)
			return;
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
