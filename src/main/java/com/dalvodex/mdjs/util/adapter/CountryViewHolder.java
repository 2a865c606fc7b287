package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

/**
 * The Class CountryViewHolder.
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
	
	/** The name and dial code views. */
	TextView nameView, codeView;
	
	/**
	 * Instantiates a new country view holder.
	 *
	 * @param itemView the item view
	 */
	public CountryViewHolder(View itemView) {
		super(itemView);
		
		nameView = (TextView) itemView.findViewById(R.id.country_name);
		codeView = (TextView) itemView.findViewById(R.id.country_code);
	}

}
