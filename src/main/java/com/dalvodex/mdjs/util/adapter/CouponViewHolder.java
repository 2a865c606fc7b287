package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

/**
 * The Class CouponViewHolder.
 */
public final class CouponViewHolder extends RecyclerView.ViewHolder implements  OnClickListener {
	
	/** The adapter. */
	final CouponHistoryAdapter adapter;
	
	/** The status view. */
	TextView statusView;
	
	/** The date view. */
	TextView dateView;
	
	/** The cost view. */
	TextView costView;
	
	/** The logo view. */
	ImageView logoView;
	
	/** The container. */
	View container;

	/**
	 * Instantiates a new coupon view holder.
	 *
	 * @param adapter the adapter
	 * @param itemView the item view
	 */
	public CouponViewHolder(CouponHistoryAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;

		// Watch for item clicks.
		itemView.setOnClickListener(this);

		statusView = (TextView) itemView.findViewById(R.id.txtv_status);
		statusView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));
		dateView = (TextView) itemView.findViewById(R.id.txtv_date);
		dateView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
		costView = (TextView) itemView.findViewById(R.id.txtv_cost);
		costView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
		logoView = (ImageView) itemView.findViewById(R.id.image);
		container = itemView.findViewById(R.id.image_container);
	}

	/**
	 * Passes the clicked coupon's id, game id and winnings to the adapter's listener.
	 */
	@Override
	public final void onClick(View view) {
		// Uses the current adapter position, so the reported coupon matches the row even after the
		// list shifts. A click while the row has no position is ignored.
		final int position = getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		adapter.listener.onItemClick(view, Integer.toString(adapter.coupons.get(position).getCouponId()), Integer.toString(adapter.coupons.get(position).getGameId()),
				adapter.coupons.get(position).getWinnings());
	}
}
