/*
 * Opens the link of one lobby tile when its view is tapped; the class is package-private, so only
 * code in this package, such as PageViewFactory, creates one per tile.
 */
package com.dalvodex.mdjs.util.draw;

import android.content.Context;
import android.view.View;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.util.helpers.AppLinkHandler;

/**
 * Opens the screen a lobby tile links to.
 */
final class PageTileClickListener implements View.OnClickListener {

    private final Context context;
    private final PageTile pageTile;

    PageTileClickListener(Context context, PageTile pageTile) {
        this.context = context;
        this.pageTile = pageTile;
    }

    @Override
    public void onClick(View view) {
        AppLinkHandler.handleAppLink(context, pageTile);
    }
}
