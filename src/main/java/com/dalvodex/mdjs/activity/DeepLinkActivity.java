package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Page;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.util.helpers.AppLinkHandler;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

/**
 * Entry for links in the app's own scheme, such as the lobby tile links: the link opens the
 * screen its tile would open, then this screen closes.
 */
public class DeepLinkActivity
      extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri link = getIntent().getData();
        // A link with no authority is ignored. The screen finishes in every case, whether or not a
        // link was handled.
        if (link != null && link.getAuthority() != null) {
            AppLinkHandler.handleAppLink(this, findPageTile(link.toString()));
        }
        finish();
    }

    /**
     * The lobby tile with this link, which also carries the game id; a link no tile has gets a
     * tile of its own.
     */
    private PageTile findPageTile(String link) {
        GUIFormat guiFormat = AppPreferences.getGUIFormatConfiguration(this);
        if (guiFormat != null && guiFormat.getGuiConfiguration() != null) {
            for (Page page : guiFormat.getGuiConfiguration().getPages()) {
                // Pages without tiles are skipped.
                if (page.getPageTiles() == null) {
                    continue;
                }
                for (PageTile pageTile : page.getPageTiles()) {
                    // The match is on the exact link string, and the first matching tile across
                    // all pages wins.
                    if (link.equals(pageTile.getTileURL())) {
                        return pageTile;
                    }
                }
            }
        }
        // The fallback tile carries only the link, so it has no game id.
        PageTile pageTile = new PageTile();
        pageTile.setTileURL(link);
        return pageTile;
    }
}
