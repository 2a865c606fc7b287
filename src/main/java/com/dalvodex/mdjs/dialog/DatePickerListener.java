package com.dalvodex.mdjs.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Forwards the dialog's date to the fragment's callback; the callback must be set before a date is
 * chosen, or a null dereference follows.
 */
final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerFragment fragment;

    DatePickerListener(DatePickerFragment datePickerFragment) {
        this.fragment = datePickerFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // Month arrives zero-based from DatePicker, so January is 0.
        fragment.callback.onDateSet(year, month, day);
    }
}
