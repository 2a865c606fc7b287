/*
 * Serves one view for each Page of the GUI configuration to a BaseAdapter-driven widget. Each view
 * is built through a single PageViewFactory created with NO_ANIMATION. Both getCount and getView
 * read getGuiConfiguration().getPages() on every call, so they always reflect the list as it is at
 * that moment.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvodex.mdjs.core.enumeration.AnimationType;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Page;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.draw.PageViewFactory;

public class OperatorLobbyFlipAdapter extends BaseAdapter {

    private static final String TAG = OperatorLobbyFlipAdapter.class.getSimpleName();

    private Context context;
    private GUIFormat guiFormat;
    private PageViewFactory pageViewFactory;


    public OperatorLobbyFlipAdapter(Context context, GUIFormat guiFormat) {

        Logger.d(TAG, "OperatorLobbyFlipAdapter");
        this.context = context;
        this.guiFormat = guiFormat;

        this.pageViewFactory = new PageViewFactory(this.context, AnimationType.NO_ANIMATION);

    }

    @Override
    public int getCount() {

        return this.guiFormat.getGuiConfiguration().getPages().size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself, boxed as an Integer, serves as the item, and item ids are positions
        // too.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused, so every call builds a fresh page view; elements of the
        // pages list are cast to Page.
        return this.pageViewFactory.createPageView((Page) this.guiFormat.getGuiConfiguration().getPages().get(position));
    }
}
