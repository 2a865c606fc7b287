/*
 * Receives a picked date; the month is zero-based, as DatePickerDialog reports it.
 */
package com.dalvodex.mdjs.dialog;

public interface DateSelectionCallback {
    public void onDateSet(int year, int month, int day);
}
