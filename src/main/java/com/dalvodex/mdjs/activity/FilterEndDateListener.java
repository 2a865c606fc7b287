/*
 * Handles the end date picked in the filter's date picker. It stores the date as day/month/year
 * text on the activity, moves the shared calendar to it, parses the text back into a Date and
 * reports it with false, marking it as the end date.
 */
package com.dalvodex.mdjs.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.util.Calendar;
import java.util.Date;

final class FilterEndDateListener implements DatePickerDialog.OnDateSetListener {

    final FilterActivity activity;
    final Calendar calendar;

    FilterEndDateListener(final FilterActivity activity,
                          final Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so day 5 with month 0 is written as 5/1 followed by
        // the year.
        activity.toDateText = day + "/" + (1+month) + "/" + year;
        calendar.set(year,month,day);
        Date date = DateUtils.convertToDate(activity.toDateText, "dd/MM/yyyy");
        // If parsing gives null, no selection is reported.
        if (date != null) {
            FilterActivity.onDateSelected(activity, date, false);
        }
    }
}
