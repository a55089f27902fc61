/*
 * Closes the family screen by finishing its activity.
 */
package com.valrerel.app;

import android.view.View;

class FamilyCloseClickListener implements View.OnClickListener {

	final FamilyActivity activity;

	FamilyCloseClickListener(FamilyActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
