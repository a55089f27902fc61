package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.R;
import com.valrerel.app.json.ArticleInfo;

/**
 * Row holder of the search list, stored in the row's tag. open() opens the hit the row shows last
 * in the article screen, by its url, as the channel lists do.
 */
public class SearchItemHolder {

	final Context context;
	final TextView title;
	ArticleInfo article;

	SearchItemHolder(Context context, View row) {
		this.context = context;
		title = (TextView) row.findViewById(R.id.search_item_title);
	}

	void setData(ArticleInfo article) {
		this.article = article;
		title.setText(article.title);
	}

	public void open() {
		Intent intent = new Intent(context, BaseActivity.ArticleClass);
		intent.putExtra("url", article.url);
		context.startActivity(intent);
	}
}
