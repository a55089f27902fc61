package com.jalnorix.ttfzl.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.Config;
import com.jalnorix.ttfzl.app.HomeActivity;
import com.umeng.fb.FeedbackActivity;
import com.valrerel.app.AboutActivity;
import com.valrerel.app.FamilyActivity;
import com.valrerel.app.TestSupport;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RightMenuTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	private HomeActivity home;

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private void choose(int row, int index) {
		home.findViewById(row).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((ListView) d.findViewById(android.R.id.list)).performItemClick(null, index, index);
		assertFalse(d.isShowing());
	}

	private void opens(int row, Class<? extends Activity> screen) {
		home.findViewById(row).performClick();
		assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	// job 10: settings menu from the home title
	@Test
	public void settingsMenu() throws Exception {
		TestSupport.startServer();
		Context app = RuntimeEnvironment.getApplication();
		File nested = new File(app.getFilesDir(), "d/e/a.bin"), cached = new File(app.getCacheDir(), "b.bin");
		nested.getParentFile().mkdirs();
		Files.write(nested.toPath(), new byte[1024]);
		Files.write(cached.toPath(), new byte[512]);
		Config.InitConfig();
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.title).performClick();
		TestSupport.waitFor(() -> text(R.id.right_set_cache_size).equals("1.5KB"));
		assertEquals("中", text(R.id.right_set_font_select));
		assertEquals("仅WiFi下加载", text(R.id.right_set_image_select));
		assertEquals("normal", AppConfig.getInstance().getConfig("font_size", ""));
		assertEquals("wifi", AppConfig.getInstance().getConfig("image_load", ""));
		assertEquals("V1.0", text(R.id.right_set_versionname));
		assertEquals("我们的应用", text(R.id.right_set_family_title));
		assertEquals(AppConfig.APP_THANKS, text(R.id.rightset_linkview_thanks));

		choose(R.id.right_set_font, 2);
		assertEquals("大", text(R.id.right_set_font_select));
		assertEquals("larger", AppConfig.getInstance().getConfig("font_size", ""));
		choose(R.id.right_set_image, 0);
		assertEquals("总是加载", text(R.id.right_set_image_select));
		assertEquals("always", AppConfig.getInstance().getConfig("image_load", ""));

		home.findViewById(R.id.right_set_cache).performClick();
		TestSupport.waitFor(() -> text(R.id.right_set_cache_size).equals("0KB") && !cached.exists());
		assertFalse(new File(app.getFilesDir(), "d").exists());

		opens(R.id.right_set_about, AboutActivity.class);
		opens(R.id.right_set_feedback, FeedbackActivity.class);
		opens(R.id.right_set_family, FamilyActivity.class);
	}

	// rule: size units and their boundaries
	@Test
	public void formatSizeUnits() {
		assertEquals("1023B", AppInitializer.formatSize(1023));
		assertEquals("1.0KB", AppInitializer.formatSize(1024));
		assertEquals("1.0MB", AppInitializer.formatSize(1 << 20));
		assertEquals("2.5GB", AppInitializer.formatSize(5L << 29));
	}
}
