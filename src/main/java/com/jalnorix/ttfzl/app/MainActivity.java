/*
 * Startup entry that runs Config.InitConfig, opens HomeActivity and finishes itself, so Back does
 * not return to it.
 */
package com.jalnorix.ttfzl.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * main activity
 * 
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Config.InitConfig();
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		finish();
	}
}
