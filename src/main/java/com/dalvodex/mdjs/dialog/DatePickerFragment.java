/*
 * Shows a themed DatePickerDialog that opens on today's date and rejects later dates. The chosen
 * date passes through DatePickerListener to the callback given to the constructor. A fragment
 * built with the no-argument constructor, as on recreation, has no callback, and the listener then
 * falls back to the host activity.
 */
package com.dalvodex.mdjs.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dalvodex.mdjs.R;

import java.util.Calendar;

@SuppressLint("ValidFragment")
public final class DatePickerFragment extends DialogFragment {

    DateSelectionCallback callback;

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);

    public DatePickerFragment() {

    }

    public DatePickerFragment(DateSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, the same range DatePickerDialog takes and reports
        // back.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.AppThemeNoTitleDialog, dateSetListener, year, month, day);

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        return datePickerDialog;
    }
}
