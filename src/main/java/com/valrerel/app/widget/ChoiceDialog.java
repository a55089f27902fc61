/*
 * Base for the settings pickers: it builds a list dialog from a string-array resource and leaves
 * subclasses only onChoice to implement.
 */
package com.valrerel.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Dialog listing a string array; a tap on an entry reports its position and closes the dialog.
 * The list has the id android.R.id.list.
 */
abstract class ChoiceDialog extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * namesId must be a string-array resource; entries appear in order, so a position is also the
	 * index into that array.
	 */
	ChoiceDialog(Context context, int titleId, int namesId) {
		super(context);
		setTitle(titleId);
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				context.getResources().getStringArray(namesId)));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	abstract void onChoice(int index);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// onChoice runs before dismiss, so the choice is reported while the dialog is still
		// showing.
		onChoice(position);
		dismiss();
	}
}
