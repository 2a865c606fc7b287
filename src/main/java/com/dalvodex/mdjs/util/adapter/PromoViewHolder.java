package com.dalvodex.mdjs.util.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

/**
 * Custom viewholder for the PromoAdapter.
 */
public final class PromoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Title view object
     */
    TextView titleView;

    /**
     * Logo view object
     */
    ImageView logoView;

    /**
     * Description view object
     */
    TextView descriptionView;

    /**
     * View for promo app button
     */
    TextView getAppButton;

    /**
     * The adapter to send and receive info from.
     */
    final PromoAdapter adapter;

    /**
     * The default constructor of the class.
     *
     * @param adapter The adapter to send and receive data from.
     * @param view    The item view.
     */
    public PromoViewHolder(final PromoAdapter adapter, final View view) {
        super(view);

        this.adapter = adapter;

        titleView = (TextView) view.findViewById(R.id.title);
        // Typefaces are set once, when the holder is created, not on each bind.
        titleView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));

        descriptionView = (TextView) view.findViewById(R.id.description);
        descriptionView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

        // getColor(int, Theme) exists only from API 23. Older versions use the single-argument
        // form, and both branches apply the same black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleView.setTextColor(adapter.context.getResources().getColor(R.color.black, adapter.context.getTheme()));
            descriptionView.setTextColor(adapter.context.getResources().getColor(R.color.black, adapter.context.getTheme()));
        } else {
            titleView.setTextColor(adapter.context.getResources().getColor(R.color.black));
            descriptionView.setTextColor(adapter.context.getResources().getColor(R.color.black));
        }

        logoView = (ImageView) view.findViewById(R.id.logo);

        // This is a TextView used as a button. PromoAdapter attaches its click listener and
        // switches its text between open and get.
        getAppButton = (TextView) view.findViewById(R.id.get_app);
        getAppButton.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
    }
}
