/*
 * Article screen: onCreate wires the buttons and starts LoadArticleTask with the url extra, and
 * the task later hides the spinner and calls showArticle, which stores the article, renders it and
 * marks it read. Until that happens the article field is null, so comments and share clicks are
 * ignored while back and font size work at once. showPanel and hidePanel change the panel's
 * visibility and isPanelShown together, keeping the flag in step with the view.
 */
package com.valrerel.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.net.AppUtils;

import java.util.Collections;

/**
 * 文章视图. Loads the article named by the "url" extra (the article API answers one ArticleInfo
 * with its HTML content) and shows title and body in a WebView. The panel, toggled by
 * ArticleToggleClickListener, offers comments, share and font size.
 */
public class ArticleActivity2 extends BaseActivity implements View.OnClickListener {

	WebView webView;
	ProgressBar loadingView;
	LinearLayout panel;
	boolean isPanelShown = false;

	/** -1 when the opener names no channel. */
	int channelId;
	/** null until the article has loaded; comments and share need it. */
	ArticleInfo article;

	void showPanel() {
		panel.setVisibility(View.VISIBLE);
		isPanelShown = true;
	}

	void hidePanel() {
		panel.setVisibility(View.GONE);
		isPanelShown = false;
	}

	/**
	 * Shows the loaded article and marks it read for its channel: the "channel_id" extra of the
	 * channel lists, or the channel stored with a favourite. With neither (a pushed article) it is
	 * not marked. A new mark sends the channel refresh so the lists redraw in the read colour.
	 */
	void showArticle(ArticleInfo info) {
		article = info;
		// The title is HTML-escaped so characters such as < or & show as text, while content goes
		// in as HTML unchanged; a null title or content becomes empty instead of the text "null".
		String html = "<h3>" + TextUtils.htmlEncode(info.title == null ? "" : info.title) + "</h3>"
				+ (info.content == null ? "" : info.content);
		// Relative links and images in the content resolve against visiturl, the base URL.
		webView.loadDataWithBaseURL(info.visiturl, html, "text/html", "utf-8", null);

		// Example: opened from a list with channel_id 7, the article is marked in channel 7;
		// opened with no extra (-1) but stored as a favourite of channel 3, it is marked in 3.
		int channel = channelId;
		// isFavorite is checked first because getChannelId returns 0 for an article that is no
		// favourite, and 0 would then pass the -1 test below as a channel.
		if (channel == -1 && MainApp.getInstance().channelManager.isFavorite(info.id))
			channel = MainApp.getInstance().channelManager.getChannelId(info.id);
		if (channel != -1 && MainApp.getInstance().markChannelRead(channel, info.id))
			AppUtils.sendChannelRefresh(this);
	}

	@Override
	public void onClick(View view) {
		// One listener serves these four buttons, told apart by view id; the toggle button has its
		// own listener.
		int id = view.getId();
		if (id == R.id.article_back) {
			finish();
		} else if (id == R.id.article_font_size) {
			// The font dialog takes a list of WebViews; this screen has only one.
			AppUtils.showFontSizeDialogForWebViews(this, Collections.singletonList(webView));
		} else if (id == R.id.article_comments && article != null) {
			// Comments and share wait for the article.
			AppUtils.openComments(this, article);
		} else if (id == R.id.article_share && article != null) {
			UMeng_Share(article);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);

		channelId = getIntent().getIntExtra("channel_id", -1);

		webView = (WebView) findViewById(R.id.article_webview);
		AppUtils.applyFontSize(this, webView);
		loadingView = (ProgressBar) findViewById(R.id.article_loading);
		panel = (LinearLayout) findViewById(R.id.article_panel);

		findViewById(R.id.article_toggle).setOnClickListener(new ArticleToggleClickListener(this));
		findViewById(R.id.article_back).setOnClickListener(this);
		findViewById(R.id.article_comments).setOnClickListener(this);
		findViewById(R.id.article_share).setOnClickListener(this);
		findViewById(R.id.article_font_size).setOnClickListener(this);

		// The task's result is delivered on the main thread after onCreate returns, when
		// loadingView and webView are already set; a missing url extra makes it report failure.
		new LoadArticleTask(this).execute(getIntent().getStringExtra("url"));
	}
}
