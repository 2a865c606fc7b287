/*
 * Opens a date picker dialog for the password-reminder screen on each click, giving the fragment
 * the activity and showing it under the tag "datePicker".
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.dialog.DatePickerFragment;

final class DatePickerClickListener implements View.OnClickListener {

    final RemindPasswordActivity activity;

    DatePickerClickListener(RemindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DatePickerFragment newFragment = new DatePickerFragment(activity);
        newFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
