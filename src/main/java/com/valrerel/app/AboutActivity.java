/*
 * Shows the about layout and fills its two text views once in onCreate: the label the package
 * manager reports for this application, and MainApp's version name.
 */
package com.valrerel.app;

import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen: the application's name and "V" + its version name.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before the findViewById lookups below, or they find no views.
		setContentView(R.layout.about);
		((TextView) findViewById(R.id.about_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
		((TextView) findViewById(R.id.about_version)).setText("V" + MainApp.versionName);
	}
}
