package com.dalvodex.mdjs.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Forwards the dialog's date to the fragment's callback; a recreated fragment has none, so the
 * host activity, which every caller passes as the callback, takes its place.
 */
final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerFragment fragment;

    DatePickerListener(DatePickerFragment datePickerFragment) {
        this.fragment = datePickerFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // Month arrives zero-based from DatePicker, so January is 0.
        DateSelectionCallback callback = fragment.callback;
        if (callback == null && fragment.getActivity() instanceof DateSelectionCallback) {
            callback = (DateSelectionCallback) fragment.getActivity();
        }
        if (callback != null) {
            callback.onDateSet(year, month, day);
        }
    }
}
