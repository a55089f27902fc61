/*
 * Saves the viewer's decoded bitmap as a file named after the image URL in the app's picture
 * folder on external storage. It reports success or failure in a message.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.BitmapFileWriter;

import java.io.File;
import java.io.IOException;

class ImageSaveClickListener implements View.OnClickListener {

	final ImageActivity activity;

	ImageSaveClickListener(ImageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		try {
			String path = AppInitializer.sdCardPath + File.separator
					+ AppConfig.APP_PICTURE_PATH;
			File dir = new File(path);
			// The folder is created on demand. The result of mkdirs is not checked, so a failure
			// shows up later as an IOException from saveBitmap.
			if (!dir.isDirectory()) {
				dir.mkdirs();
			}
			path += File.separator + AppUtils.getFileName(activity.imageUrl);
			// Quality 100 requests the highest compression quality. activity.image is set by
			// LoadImageTask only when the download succeeded.
			BitmapFileWriter.saveBitmap(path, activity.image, 100);
			AppUtils.showMessage(activity, "保存成功: \nsdcard/"
					+ AppConfig.APP_PICTURE_PATH + File.separator
					+ AppUtils.getFileName(activity.imageUrl));
		} catch (IOException e) {
			// Only IOException is caught here. Other exceptions leave onClick.
			e.printStackTrace();
			AppUtils.showMessage(activity, "保存失败");
		}
	}

}
