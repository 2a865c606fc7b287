package com.dalvodex.mdjs.util.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalvodex.mdjs.util.config.ServerConfig;

/**
 * Toggles the selection of a weather item when its check view is clicked.
 */
final class WeatherCheckListener implements OnClickListener {
	
	/** The item. */
	private final ServerConfig item;
	
	/** The owner. */
	private final WeatherAdapter owner;
	
	/**
	 * Instantiates a new weather check listener.
	 *
	 * @param owner the owner
	 * @param item the item
	 */
	WeatherCheckListener(WeatherAdapter owner, ServerConfig item) {
		this.owner = owner;
		this.item = item;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		// Toggles selection and copies the new state into the item's secure flag, so the flag
		// always matches the view after a click.
		view.setSelected(!view.isSelected());
		item.secure = view.isSelected();
	}

}
