/*
 * Lists Option entries, each row showing the option's title, a circle and a tick. A row is
 * inflated once, and its OptionToggleViewHolder is kept as the view tag so the row can be reused.
 * The circle's visibility depends on the toggle mode given at construction and on each option's
 * enabled flag, while the tick follows the selected flag. updateDataSet replaces the contents of
 * the held list in place.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;

import java.util.ArrayList;

public final class OptionToggleAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Option> options;
    private int toggleMode;

    public OptionToggleAdapter(Context context, ArrayList<Option> options, int mode) {

        this.context = context;
        this.options = options;
        this.toggleMode = mode;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {

        return this.options.size();
    }

    @Override
    public Option getItem(int position) {

        return this.options.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Option option = this.options.get(position);


        OptionToggleViewHolder optionToggleViewHolder;

        if (view == null) {

            view = this.inflater.inflate(R.layout.option_toggle_item, null);
            optionToggleViewHolder = new OptionToggleViewHolder(this, view);
            view.setTag(optionToggleViewHolder);
        } else {
            // A reused view carries the holder that was set as its tag when it was first inflated.
            optionToggleViewHolder = (OptionToggleViewHolder) view.getTag();
        }

        optionToggleViewHolder.textView.setText(option.getOptionTitle());

        //get toggle mode
        if (this.toggleMode == 5272) {
            optionToggleViewHolder.circleView.setVisibility(View.VISIBLE);
        } else {

            if (this.options.get(position).getEnabled()) {
                optionToggleViewHolder.circleView.setVisibility(View.VISIBLE);
            } else {
                optionToggleViewHolder.circleView.setVisibility(View.GONE);
            }
        }

        if (this.options.get(position).getSelected()) {
            optionToggleViewHolder.tickView.setVisibility(View.VISIBLE);
        } else
            optionToggleViewHolder.tickView.setVisibility(View.GONE);

        return view;
    }


    public void updateDataSet(ArrayList<Option> options) {

        // The held list is the one passed to the constructor, so the caller's list changes too.
        // The argument must be a different list, because clearing first would empty it before
        // addAll copies from it.
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

}
