/*
 * Builds the view for one lobby page: a vertical LinearLayout with one inflated tile per PageTile,
 * each set up with its colours, background image, title texts and layer rows. Text layers show
 * fixed text, while every other layer type is handed with its view to GamesCache to be filled in.
 * Each tile gets a click listener, and tiles fade in only when the factory was built with
 * AnimationType.ANIMATION.
 */
package com.dalvodex.mdjs.util.draw;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.AnimationType;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Page;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.TileLayer;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.LayerPosition;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.LayerType;
import com.dalvodex.mdjs.core.util.cache.GamesCache;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

/**
 * Builds one operator lobby page: its tiles stacked top to bottom, each as tall as its size
 * (a size-2 tile takes twice the room of a size-1 tile).
 */
public class PageViewFactory {

    private static final String TAG = PageViewFactory.class.getSimpleName();

    /**
     * Title position that hides the tile title.
     */
    private static final int POSITION_HIDDEN = 3;

    private final Context context;
    private final LayoutInflater inflater;
    private final AnimationType animationType;

    public PageViewFactory(Context context, AnimationType animationType) {
        Logger.d(TAG, "PageViewFactory");
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.animationType = animationType;
    }

    public View createPageView(Page page) {
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);

        // A page with no tile list yields an empty layout rather than failing in the loop.
        if (page.getPageTiles() == null) {
            return pageView;
        }
        for (PageTile tile : page.getPageTiles()) {
            View tileView = createTileView(tile);
            // Height 0 plus a weight makes the LinearLayout share its height by weight: sizes 1,
            // 2, 1 give a quarter, a half and a quarter; a size of 0 or less counts as 1, so no
            // tile collapses.
            pageView.addView(tileView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,
                    Math.max(tile.getTileSize(), 1)));
            if (animationType == AnimationType.ANIMATION) {
                tileView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            }
        }
        return pageView;
    }

    private View createTileView(PageTile tile) {
        // Inflated without a parent, so the layout's root params are dropped; createPageView
        // supplies the real params when it adds the view.
        View tileView = inflater.inflate(R.layout.operator_lobby_tile, null);

        // Color.parseColor throws on a null or unparsable colour string; the exception is caught
        // so the tile keeps the layout's background instead of aborting the whole page.
        try {
            tileView.setBackgroundColor(Color.parseColor(tile.getTileBackgroundColor()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ImageView background = (ImageView) tileView.findViewById(R.id.background);
        // Glide loads the image asynchronously into the background ImageView; with no URL the view
        // keeps what the layout gives it.
        if (!DateUtils.isEmpty(tile.getTileBackgroundImageURL())) {
            Glide.with(context).load(tile.getTileBackgroundImageURL()).into(background);
        }

        TextView title = (TextView) tileView.findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Bold.ttf"));
        title.setText(tile.getTileTitle());
        TextView subtitle = (TextView) tileView.findViewById(R.id.subtitle);
        subtitle.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));
        subtitle.setText(tile.getTileSubtitle());
        // A bad text colour leaves both texts in the layout's colour; if the title's colour
        // parses, the subtitle uses the same string and so parses too.
        try {
            title.setTextColor(Color.parseColor(tile.getTileTextColor()));
            subtitle.setTextColor(Color.parseColor(tile.getTileTextColor()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only this position value hides the texts; any other value leaves both visible.
        if (tile.getTilePosition() == POSITION_HIDDEN) {
            title.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        }

        if (tile.getTileLayers() != null) {
            LinearLayout topLayers = (LinearLayout) tileView.findViewById(R.id.layers_top);
            LinearLayout bottomLayers = (LinearLayout) tileView.findViewById(R.id.layers_bottom);
            for (TileLayer layer : tile.getTileLayers()) {
                View layerView = createLayerView(layer);
                // Compared by the enum's name, so only the exact string "TopTitle" lands in the
                // top row; any other value, including null, goes to the bottom row.
                if (LayerPosition.TopTitle.name().equals(layer.getLayerPosition())) {
                    topLayers.addView(layerView);
                } else {
                    bottomLayers.addView(layerView);
                }
                // Draw layers are filled from the game's current draw, fetched or cached.
                if (!LayerType.Text.name().equals(layer.getLayerType())) {
                    // The layer view is already attached to its row when it is handed over with
                    // its tile and layer; a null layer type also takes this path.
                    GamesCache.getInstance().updateLayer(context, tile, layer, layerView);
                }
            }
        }

        tileView.setOnClickListener(new PageTileClickListener(context, tile));
        return tileView;
    }

    private View createLayerView(TileLayer layer) {
        View layerView = inflater.inflate(R.layout.operator_lobby_tile_layer, null);
        TextView title = (TextView) layerView.findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));
        title.setText(layer.getLayerText());
        TextView subtitle = (TextView) layerView.findViewById(R.id.subtitle);
        subtitle.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Light.ttf"));
        subtitle.setText(layer.getLayerSubtext());
        return layerView;
    }
}
