/*
 * Lists saved Coupon objects as favorite-ticket rows. Each row shows the coupon's name and a
 * formatted cost, plus that tile's background color and the game's logo when the GUI configuration
 * has a page tile for the coupon's game. The GUI configuration is read from AppPreferences once,
 * in the constructor. Clicks go from the FavoriteTicketClickHandler attached in onCreateViewHolder
 * to the listener stored through setOnFavoriteTicketClickListener, which receives the position and
 * the coupon.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

public final class FavoriteTicketsAdapter extends RecyclerView.Adapter<FavoriteTicketViewHolder> {

    Context context;
    /**
     * May stay null, and then both click handlers ignore clicks.
     */
    OnFavoriteTicketClickListener onTicketClickListener;
    private ArrayList<Coupon> coupons;
    private NetworkStatus couponInfoProvider;
    private GUIFormat guiFormat;

    public FavoriteTicketsAdapter(Context context, ArrayList<Coupon> coupons, NetworkStatus couponInfoProvider) {

        this.context = context;
        this.coupons = coupons;
        this.couponInfoProvider = couponInfoProvider;
        this.guiFormat = AppPreferences.getGUIFormatConfiguration(context);
    }

    public void setOnFavoriteTicketClickListener(OnFavoriteTicketClickListener listener) {
        this.onTicketClickListener = listener;
    }

    @Override
    public FavoriteTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.activity_favorite_tickets_item, null);
        FavoriteTicketViewHolder viewHolder = new FavoriteTicketViewHolder(this, view);
        // This handler replaces the one the holder set on itself in its constructor, so clicks
        // pass through FavoriteTicketClickHandler's position check.
        view.setOnClickListener(new FavoriteTicketClickHandler(this, viewHolder));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FavoriteTicketViewHolder viewHolder, int pos) {

        Coupon favoriteCoupon = coupons.get(pos);
        if (favoriteCoupon != null) {

            // A name that DateUtils.isEmpty treats as empty falls back to the unnamed-coupon
            // string.
            if (!DateUtils.isEmpty(favoriteCoupon.name)) {

                viewHolder.titleView.setText(favoriteCoupon.name);
            } else {
                viewHolder.titleView.setText(R.string.unamed_coupon_en);
            }

            viewHolder.costView.setText(R.string.cost_en);
            // The displayed amount is doubled when multiFactor is 1 and shown unchanged otherwise.
            // For example, a calculatedCost of 5 is shown as 10 with multiFactor 1 and as 5 with
            // multiFactor 2.
            viewHolder.valueView.setText(AmountFormatter.formatAmount((favoriteCoupon.calculatedCost * (favoriteCoupon.multiFactor == 1 ? 2 : 1))));

            if (guiFormat != null) {
                // Tile styling and the logo are applied only when a tile exists for the game. The
                // logo comes from ViewUtils.getGameLogo for the game id, not from the tile's image
                // URL.
                if (guiFormat.getPageTileByGameId(favoriteCoupon.gameId) != null) {

                    PageTile page = guiFormat.getPageTileByGameId(favoriteCoupon.gameId);
                    //get logo image
                    String logoImageUrl = page.getTileBackgroundImageURL();
                    //change background color
                    String colorHex = page.getTileBackgroundColor();
                    if (colorHex != null) {

                        // A null tile color leaves the container with the background it already
                        // had, which may come from a recycled row.
                        viewHolder.imageContainer.setBackgroundColor(Color.parseColor(colorHex));
                    }

                    //get imageView and load image
                    Glide.with(context).load(ViewUtils.getGameLogo(favoriteCoupon.gameId)).into(viewHolder.imageView);
                }
            }

        }
    }

    @Override
    public int getItemCount() {

        return coupons.size();
    }

    public Coupon getItem(int pos) {

        // Throws for positions outside the list; FavoriteTicketClickHandler never passes the -1
        // NO_POSITION case.
        return coupons.get(pos);
    }
}
