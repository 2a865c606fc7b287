/*
 * Backs a spinner-style list with a string array. Each call inflates a fresh row from the given
 * layout and puts the option text into its provider_option view. Rows in the drop-down list show a
 * divider, while the closed selected view hides it. convertView is never used, so no row is
 * reused.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

public final class ProviderOptionAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int rowLayout;
    private String[] options;

    public ProviderOptionAdapter(Context context, int rowLayout, String[] options) {
        super(context, rowLayout, options);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rowLayout = rowLayout;
        this.options = options;
    }

    /**
     * Drop-down rows are built with the divider shown, and the closed view below hides it.
     */
    public final View getDropDownView(final int position, View convertView, ViewGroup parent) {
        return createRow(position, parent, true);
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        return createRow(position, parent, false);
    }

    private View createRow(final int position, ViewGroup parent, Boolean showDivider) {
        // The row is inflated against the parent without being attached, so the parent's layout
        // params apply and the caller adds the view.
        View row = inflater.inflate(rowLayout, parent, false);
        TextView option = (TextView) row.findViewById(R.id.provider_option);
        option.setText(options[position]);
        RelativeLayout divider = (RelativeLayout) row.findViewById(R.id.divider);
        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        return row;
    }
}
