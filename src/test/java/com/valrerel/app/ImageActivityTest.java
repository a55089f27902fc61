/*
 * Tests the image viewer. open starts ImageActivity on an image url, waits for the loading view to
 * go away and always presses save, so each test only reads the toast and the files. Native
 * graphics mode lets BitmapFactory decode the saved bytes for real.
 */
package com.valrerel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	private static ImageActivity open(String url) {
		TestSupport.startServer();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("url", url);
		ImageActivity a = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> a.loadView.getVisibility() == View.GONE);
		a.findViewById(R.id.img_web_save).performClick();
		return a;
	}

	// job 12: the image arrives, save writes a decodable file under the picture folder, close finishes
	@Test
	public void showSaveClose() throws Exception {
		ImageActivity a = open("http://www.portal.example/images/photo.png");
		assertEquals(View.VISIBLE, a.webView.getVisibility());
		// The toast shows the path under sdcard/, while the file is read under
		// AppInitializer.sdCardPath. Both end in the picture folder and photo.png.
		String name = AppConfig.APP_PICTURE_PATH + "/photo.png";
		assertEquals("保存成功: \nsdcard/" + name, ShadowToast.getTextOfLatestToast());
		byte[] png = Files.readAllBytes(new File(AppInitializer.sdCardPath + "/" + name).toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(32, saved.getWidth());
		a.findViewById(R.id.img_web_close).performClick();
		assertTrue(a.isFinishing());
	}

	// rule: a failed download still hides the loading view, and save reports the failure
	@Test
	public void failedDownloadSaveFails() {
		// The offline host fails the download, yet open still gets past its wait. This proves the
		// loading view is hidden on failure too.
		open("http://www.offline.example/images/photo.png");
		assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
	}
}
