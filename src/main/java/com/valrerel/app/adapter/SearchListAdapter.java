package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.data.SearchDataSource;
import com.valrerel.app.json.ArticleInfo;

import java.util.List;

/**
 * Shows the hits held by a SearchDataSource, one title per row; each row carries its
 * SearchItemHolder as tag. The rows come from the list taken at the last notifyDataSetChanged
 * (main thread), so a search or load-more running in the background never changes the count the
 * ListView sees between notifications.
 */
public class SearchListAdapter extends BaseAdapter {

	final Context context;
	final SearchDataSource dataSource;
	private final LayoutInflater inflater;
	private List<ArticleInfo> items;

	public SearchListAdapter(Context context, SearchDataSource dataSource) {
		this.context = context;
		this.dataSource = dataSource;
		inflater = LayoutInflater.from(context);
		items = dataSource.getItems();
	}

	@Override
	public void notifyDataSetChanged() {
		items = dataSource.getItems();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_item, parent, false);
			holder = new SearchItemHolder(context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SearchItemHolder) convertView.getTag();
		}
		holder.setData(items.get(position));
		return convertView;
	}
}
