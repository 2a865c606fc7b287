/*
 * On each click, opens a date picker dialog bound to the past-draws activity, shown through the
 * support fragment manager under the tag "datePicker".
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.dialog.DatePickerFragment;

final class PastDrawsDatePickerClickListener implements View.OnClickListener {

	final PastDrawsNumberGameActivity activity;

	PastDrawsDatePickerClickListener(PastDrawsNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DatePickerFragment newFragment = new DatePickerFragment(activity);
		newFragment.show(activity.getSupportFragmentManager(), "datePicker");
	}
}
