/*
 * Builds the inside of a store marker's info window: a vertical layout with the marker's title in
 * bold black above its snippet.
 */
package com.dalvodex.mdjs.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class StoresInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	final StoresActivity activity;
	
	StoresInfoWindowAdapter(StoresActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// New views are built on every call; nothing is cached between markers.
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(activity);
		title.setTextColor(Color.BLACK);
		title.setTypeface(null, Typeface.BOLD);
		title.setText(marker.getTitle());

		TextView snippet = new TextView(activity);
		snippet.setText(marker.getSnippet());

		layout.addView(title);
		layout.addView(snippet);

		return layout;
	}

	/**
	 * Returning null makes the map keep its default window frame and call getInfoContents for the
	 * inside.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

}
