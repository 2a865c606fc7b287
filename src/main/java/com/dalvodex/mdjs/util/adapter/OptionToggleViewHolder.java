/*
 * Keeps the text, tick and circle views of one option row, and is stored as that row's view tag so
 * OptionToggleAdapter.getView can rebind a reused row without searching for its views again.
 */
package com.dalvodex.mdjs.util.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

final class OptionToggleViewHolder {

    final OptionToggleAdapter adapter;
    public TextView textView;
    public ImageView tickView;
    public ImageView circleView;

    public OptionToggleViewHolder(OptionToggleAdapter adapter, View view) {

        this.adapter = adapter;

        textView = (TextView) view.findViewById(R.id.option_toggles_text);
        tickView = (ImageView) view.findViewById(R.id.options_toggles_tick);
        circleView = (ImageView) view.findViewById(R.id.options_toggles_circle);
    }
}
