package com.dalvodex.mdjs.click;

import android.view.View;

/**
 * <p>Custom listener for getting item click events from adapters.</p> 
 */
public interface ItemClickListener {
	
	/**
	 * <p>Callback method to trigger and handle item click events.</p>
	 * 
	 * @param view View for which click event is thrown.
	 * @param position Position (based on adapter) of clicked item.
	 */
	void onItemClick(final View view, final int position);
}
