/*
 * Opens an app screen for a tapped page tile by parsing the tile's URL and switching on its
 * authority; for example, authority "webView" opens the HTML screen. Game lobby links are followed
 * only when the stored game rules configuration has rules for the tile's game id. Unknown
 * authorities do nothing.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.zxing.client.android.CaptureActivity;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.activity.CasinoHomeActivity;
import com.dalvodex.mdjs.activity.FavoriteTicketsActivity;
import com.dalvodex.mdjs.activity.HTMLActivity;
import com.dalvodex.mdjs.activity.NumberGameActivity;
import com.dalvodex.mdjs.activity.PromosActivity;
import com.dalvodex.mdjs.activity.StoresActivity;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;

public final class AppLinkHandler {

    public static void handleAppLink(@NonNull Context context, @NonNull PageTile pageTile) {
        final Uri uri = Uri.parse(pageTile.getTileURL());
        GameRulesConfig gameRulesConfig = null;
        // The tile URL must have an authority, because switching on a null String throws
        // NullPointerException to the caller.
        switch (uri.getAuthority()) {
            case "gameLobby":
                int gameId = pageTile.getTileGameId();
                gameRulesConfig = AppPreferences.getGameRulesConfiguration(context);
                // Returns without opening anything when no configuration is stored or it has no
                // rules for gameId.
                if(gameRulesConfig != null){
                    if(gameRulesConfig.getGameRulesConfigurationByGameId(gameId) == null){
                        return;
                    }
                }else{
                    return;
                }
                // Any exception thrown while starting the game screen is printed and dropped, so
                // the tap simply does nothing.
                try {
                    NumberGameActivity.show(context, pageTile);
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            case "ticketChecker":
                CaptureActivity.show(context, context.getString(R.string.activity_scan_ticket_en), false);
                break;
            case "favoritesView":
                FavoriteTicketsActivity.show(context);
                break;
            case "storesController":
                StoresActivity.show(context);
                break;
            case "webView":
                final String[] linkParts = pageTile.getTileURL().split("url=");
                // A URL without "url=" yields a single part, so nothing opens.
                if (linkParts.length < 2) {
                    break;
                }
                final String link = linkParts[1];
                HTMLActivity.show(context, link);
                break;
            case "PromosVC":
                PromosActivity.show(context);
                break;
            case "CasinoListVC":
                CasinoHomeActivity.show(context);
                break;
        }
    }
}
