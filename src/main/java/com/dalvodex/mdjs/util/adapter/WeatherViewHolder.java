package com.dalvodex.mdjs.util.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The Class WeatherViewHolder.
 */
final class WeatherViewHolder {
	
	/** The title view. */
	TextView titleView, 
	
	 /** The info view. */
	 infoView;
	
	/** The check view. */
	ImageView checkView;
	
	/** The owner. */
	final WeatherAdapter owner;
	
	/**
	 * Instantiates a new weather view holder.
	 *
	 * @param owner the owner
	 */
	WeatherViewHolder(WeatherAdapter owner) {
		this.owner = owner;
	}

}
