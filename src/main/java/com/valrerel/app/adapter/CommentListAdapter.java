/*
 * List adapter for article comments: it keeps a snapshot of the data source's list and renews that
 * snapshot only in the constructor and in notifyDataSetChanged, so getCount, getItem and getView
 * always index the same list. Each row inflates comment_item once, then reuses recycled views and
 * resets author, time and content.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.data.CommentDataSource;
import com.valrerel.app.json.CommentInfo;

import java.util.List;

/**
 * Shows the comments held by a CommentDataSource. The rows come from the list taken at the last
 * notifyDataSetChanged (main thread), so a load running in the background never changes the count
 * the ListView sees between notifications.
 */
public class CommentListAdapter extends BaseAdapter {

	final CommentDataSource dataSource;
	private final LayoutInflater inflater;
	/**
	 * Replaced as a whole, never edited; assigned only in the constructor and in
	 * notifyDataSetChanged.
	 */
	private List<CommentInfo> items;

	public CommentListAdapter(Context context, CommentDataSource dataSource) {
		this.dataSource = dataSource;
		inflater = LayoutInflater.from(context);
		items = dataSource.getItems();
	}

	@Override
	public void notifyDataSetChanged() {
		// The new list is taken before super.notifyDataSetChanged, because the ListView asks
		// getCount again during that call and must see the new size.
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
		// The position doubles as the id, so ids are not stable across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView already has the comment_item layout, so only its three texts are
		// set again.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.comment_item, parent, false);
		CommentInfo comment = items.get(position);
		((TextView) convertView.findViewById(R.id.comment_item_author)).setText(comment.author);
		((TextView) convertView.findViewById(R.id.comment_item_time)).setText(comment.posttime);
		((TextView) convertView.findViewById(R.id.comment_item_content)).setText(comment.content);
		return convertView;
	}
}
