/*
 * Share screen: onCreate checks the share_type extra, builds the recommendation text from a string
 * resource and the screen name, shows it, and opens the social SDK's share panel with that same
 * text.
 */
package com.valrerel.app;

import android.os.Bundle;
import android.widget.TextView;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Opened from a family row's weibo icon with share_type 101 and the Weibo screen name in
 * create_screen_name: shows the recommendation and hands it to the share panel of the social
 * SDK. Another share_type has nothing to share and closes the screen.
 */
public class ShareToActivity extends BaseActivity {

	static final int SHARE_TYPE_WEIBO_USER = 101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_to);
		findViewById(R.id.share_to_back).setOnClickListener(new SearchCloseClickListener(this));

		// A missing share_type reads as 0, which is not 101, so the screen closes at once.
		int shareType = getIntent().getIntExtra("share_type", 0);
		String screenName = getIntent().getStringExtra("create_screen_name");
		if (shareType != SHARE_TYPE_WEIBO_USER) {
			finish();
			// finish() only schedules the close, so the return is what stops the text and the
			// share panel from being set up.
			return;
		}
		String shareContent = getString(R.string.share_to_weibo_user, screenName);
		((TextView) findViewById(R.id.share_to_text)).setText(shareContent);

		UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		// Content is set before openShare, so the panel opens with the recommendation text already
		// filled in.
		controller.setShareContent(shareContent);
		controller.openShare(this, false);
	}
}
