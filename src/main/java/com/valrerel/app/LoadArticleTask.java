/*
 * Downloads one article in the background: doInBackground fetches and parses the JSON off the main
 * thread, and onPostExecute, on the main thread, hides the spinner and then either shows a toast
 * or hands the article to the activity.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.HttpClientHelper;
import com.valrerel.app.net.StringUtils;

/**
 * Loads the article of ArticleActivity2 from its url. No url, a failed download or an answer that
 * is not an article shows a toast; the screen stays usable.
 */
class LoadArticleTask extends AsyncTask<String, Void, ArticleInfo> {

	final ArticleActivity2 activity;

	LoadArticleTask(ArticleActivity2 activity) {
		this.activity = activity;
	}

	@Override
	protected ArticleInfo doInBackground(String... urls) {
		// A null or empty url skips the network, and the null result reaches onPostExecute as the
		// failure case.
		if (StringUtils.isEmpty(urls[0]))
			return null;
		return AppInitializer.parseJson(new HttpClientHelper(urls[0]).downloadBytes(), ArticleInfo.class);
	}

	@Override
	protected void onPostExecute(ArticleInfo info) {
		// Hidden in both outcomes, so the spinner never outlives the task.
		activity.loadingView.setVisibility(View.GONE);
		if (info == null)
			AppUtils.showToast(activity, R.string.article_load_failed);
		else
			activity.showArticle(info);
	}
}
