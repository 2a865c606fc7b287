/*
 * Binds a list of lottery coupon summaries to RecyclerView rows, showing each coupon's localized
 * status, date and time, cost, and a game logo and background colour. The constructor reads the
 * GUI format configuration and the known game ids once, and onBindViewHolder uses both for every
 * row. The context, list and listener fields are package-visible because CouponViewHolder reads
 * them to style its views and to report clicks.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.ItemClickWithDataListener;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.game.LotteryCouponSummary;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

/**
 * The Class CouponHistoryAdapter.
 */
public final class CouponHistoryAdapter extends RecyclerView.Adapter<CouponViewHolder> {

	/** The coupons. */
	ArrayList<LotteryCouponSummary> coupons;
	
	/** The context. */
	Context context;
	
	/** The listener. */
	ItemClickWithDataListener listener;
	
	/** The gui format. */
	private GUIFormat guiFormat;
	
	/** The game ids. */
	private ArrayList<String> gameIds;

	/**
	 * Instantiates a new coupon history adapter.
	 *
	 * @param context the context
	 * @param coupons the coupons
	 * @param listener the listener
	 */
	public CouponHistoryAdapter(Context context, ArrayList<LotteryCouponSummary> coupons, ItemClickWithDataListener listener) {
		this.context = context;
		this.coupons = coupons;
		// Read once here rather than on each bind; if it is null, every row takes the black
		// background branch.
		guiFormat = AppPreferences.getGUIFormatConfiguration(this.context);
		this.listener = listener;
		// Held as strings, so a coupon's integer game id goes through Integer.toString before the
		// lookup.
		this.gameIds = Statics.getGameIds();
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
	 */
	@Override
	public final CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_item, parent, false);
		return new CouponViewHolder(this, view);
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
	 */
	@Override
	public final void onBindViewHolder(CouponViewHolder holder, int position) {
		// A null item skips all binding, so the recycled row keeps whatever it showed last.
		LotteryCouponSummary item = coupons.get(position);

		if (item != null) {
			{
				// With a null status key the status text is not set and keeps its previous value;
				// any non-null key outside the six listed gets the unknown-status string.
				if (item.getStatusKey() != null) {

					switch (item.getStatusKey()) {
					case "played":
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_PLAYED));
						break;
					case "not_winning":
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_NOT_WINNING));
						break;
					case "cancelled":
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_CANCELLED));
						break;
					case "blocked":
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_BLOCKED));
						break;
					case "paid":
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_PAID));
						break;
					case "winning":
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_WON));
						break;
					default:
						holder.statusView.setText(context.getResources().getString(R.string.coupon_status_UNKOWN));
						break;
					}
				}

			}

			// The coupon date is treated as epoch milliseconds and formatted in the device's
			// default time zone.
			String date = DateFormat.format("dd/MM/yyyy    HH:mm:ss", Long.parseLong(Long.toString(item.getCouponDate()))).toString();
			holder.dateView.setText(date);
			// The cost is held in hundredths, so 250 is formatted from 2.5.
			holder.costView.setText(AmountFormatter.formatAmount(item.getCouponCost() * 1.0 / 100.0));
			// The tile colour and logo are used only when the configuration exists and the
			// coupon's game id, as a string, is among the known ids; otherwise the row gets a
			// black background.
			if (guiFormat != null && item.getGameId() != null && gameIds != null && gameIds.contains(Integer.toString(item.getGameId()))) {
				try {

					int gameId = item.getGameId();
					String backgroundColor = guiFormat.getPageTileByGameId(gameId).getTileBackgroundColor();
					if (backgroundColor != null) {
						holder.container.setBackgroundColor(Color.parseColor(backgroundColor));
					}
					Glide.with(context).load(ViewUtils.getGameLogo(item.getGameId())).into(holder.logoView);
				} catch (Exception e) {
					// Any exception here, such as a colour string Color.parseColor cannot read, is
					// printed and swallowed, leaving the row's earlier background and logo in
					// place.
					e.printStackTrace();
				}
			} else {
				holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
				Glide.with(context).load(0).into(holder.logoView);

			}

		}
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
	 */
	@Override
	public final int getItemCount() {
		return coupons.size();
	}
}
