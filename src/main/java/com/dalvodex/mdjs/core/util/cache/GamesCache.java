/*
 * Keeps one process-wide map from game id to the latest draw response and uses it to fill a tile's
 * text views. updateLayer looks up the tile's game. If nothing is cached, or the cached current
 * draw is no longer in the future, it asks RequestManager for fresh data, stores it and then
 * renders. Otherwise it renders straight from the cache. Only NextDrawDate layers change any
 * views, through updateNextDrawLayer; Jackpot layers are accepted but do nothing.
 */
package com.dalvodex.mdjs.core.util.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.DrawCurrentLastResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.TileLayer;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.LayerType;
import com.dalvodex.mdjs.core.model.game.MLNextDraw;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.DateFormatter;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GamesCache {

    private static final GamesCache instance = new GamesCache();

    /**
     * Keyed by tile game id; each value is the whole response, whose current draw drives both the
     * staleness check and the rendering.
     */
    private Map<Integer, DrawCurrentLastResponse> gameCache;

    private GamesCache() {
        gameCache = Collections.synchronizedMap(new HashMap<Integer, DrawCurrentLastResponse>());
    }

    public static GamesCache getInstance() {
        return instance;
    }

    public synchronized void setGameCache(Integer gameId, DrawCurrentLastResponse object) {
        gameCache.put(gameId, object);
    }

    public void updateLayer(final Context context, final PageTile tile, final TileLayer layer,
                            final View view) {

        // Enum valueOf needs the layer type string to match a LayerType constant name exactly,
        // otherwise it throws before any lookup or request.
        final LayerType type = LayerType.valueOf(layer.getLayerType());

        final DrawCurrentLastResponse gameData =
                gameCache.get(tile.getTileGameId());

        // Draw dates are epoch milliseconds, so an entry counts as stale once its draw time has
        // been reached. For example, a draw at 20:00 checked at exactly 20:00 triggers a refetch.
        // A cached entry must carry a non-null response and current draw for this check.
        if (gameData == null
                || gameData.getResponse().getCurrent().getDrawDate() <= System.currentTimeMillis()) {

            RequestManager.getInstance(context).getDrawCurrentLast(tile.getTileGameId(),
                    new APICallback() {
                        @Override
                        public void onSuccess(JSONResponse jsonResponse) {
                            // Storing before rendering lets later calls for the same game skip the
                            // network until this new draw time passes.
                            getInstance().setGameCache(tile.getTileGameId(),
                                    ((DrawCurrentLastResponse) jsonResponse));
                            switch (type) {
                                case NextDrawDate:
                                    updateNextDrawLayer(context, layer, view,
                                            ((DrawCurrentLastResponse) jsonResponse).getResponse().getCurrent());
                                    break;
                                case Jackpot:
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    });

        } else {
            switch (type) {
                case NextDrawDate:
                    updateNextDrawLayer(context, layer, view, gameData.getResponse().getCurrent());
                    break;
                case Jackpot:
                    break;
            }
        }
    }

    /**
     * Fills title, subtitle, secondary title and secondary subtitle, which are looked up by id
     * inside the given view, from a single next-draw record.
     */
    final void updateNextDrawLayer(Context context, TileLayer layer, View view,
                                   MLNextDraw mlNextDraw) {

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        TextView secondaryTitle = (TextView) view.findViewById(R.id.secondary_title);
        TextView secondarySubtitle = (TextView) view.findViewById(R.id.secondary_subtitle);

        // Returns without touching any view if the context, the main title views or the draw
        // record are missing.
        if (context == null || title == null || subtitle == null || mlNextDraw == null) return;

        title.setText(R.string.next_draw_en);
        // The draw date is treated as epoch milliseconds and shown as day/month/year, then
        // hour:minute.
        subtitle.setText(DateFormatter.parseTimestamp(new Date(mlNextDraw.getDrawDate()),
                "dd/MM/yyyy - HH:mm"));
        subtitle.setVisibility(View.VISIBLE);

        // A zero jackpot blanks both secondary lines instead of showing an amount.
        if (mlNextDraw.getJackpot() != 0) {

            // Null entries in the additional jackpot list are skipped rather than counted as zero.
            long totalAdditionalJackpots = 0;

            if (mlNextDraw.getAdditionalJackpots() != null) {
                for (Long aLong : mlNextDraw.getAdditionalJackpots()) {
                    if (aLong == null) continue;
                    totalAdditionalJackpots += aLong;
                }
            }

            // Any non-zero additional jackpot switches the label to the total-jackpot string; the
            // amount shown is the main jackpot plus the additional jackpots.
            secondaryTitle.setText(totalAdditionalJackpots != 0 ?
                    R.string.jackpot_total : R.string.jackpot_en);
            // Amounts are held in hundredths. The sum is cast to double before dividing so the
            // fraction survives: 150000000 plus 50000000 gives 200000000, which becomes 2000000.0,
            // and 12345 becomes 123.45.
            secondarySubtitle.setText(AmountFormatter.formatAmount(
                    (double) (mlNextDraw.getJackpot() + totalAdditionalJackpots)/100));
        } else {
            secondaryTitle.setText("");
            secondarySubtitle.setText("");
        }
    }
}
