/*
 * Web screen of the portal center: onCreate picks the address from the extras, shows or hides the
 * head bar, and loads the address in a JavaScript-enabled WebView whose links open inside it. The
 * only click handled is the back button, which closes the screen.
 */
package com.valrerel.app.center;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.R;
import com.valrerel.app.net.StringUtils;

/**
 * Shows redirect_url (sent with url_type -1 by AppUtils.openWebCenter and openCenterHome) in a
 * WebView; without it the center home page. The head bar, whose back button closes the screen,
 * shows only when show_headlayout is true.
 */
public class CenterWebCenterActivity extends BaseActivity implements View.OnClickListener {

	static final String CENTER_HOME_URL = "http://tq.portal.example/";

	WebView webView;
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_web);

		url = getIntent().getStringExtra("redirect_url");
		// The redirect is used only with url_type -1; a missing url_type (read as 0), any other
		// value, or an empty redirect falls back to the home page. Example: url_type 2 with a
		// redirect still loads the home page.
		if (getIntent().getIntExtra("url_type", 0) != -1 || StringUtils.isEmpty(url))
			url = CENTER_HOME_URL;
		boolean showHeadLayout = getIntent().getBooleanExtra("show_headlayout", false);

		findViewById(R.id.center_head).setVisibility(showHeadLayout ? View.VISIBLE : View.GONE);
		findViewById(R.id.center_back).setOnClickListener(this);

		webView = (WebView) findViewById(R.id.center_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links stay inside this WebView instead of opening a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}

	/**
	 * Registered only on center_back, so every click that arrives here closes the screen.
	 */
	public void onClick(View view) {
		finish();
	}
}
