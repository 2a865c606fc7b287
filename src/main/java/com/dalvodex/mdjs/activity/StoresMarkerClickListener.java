/*
 * Shows store details when a map marker is tapped, passing whatever markersById holds for the
 * marker's id.
 */
package com.dalvodex.mdjs.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class StoresMarkerClickListener implements GoogleMap.OnMarkerClickListener {

	final StoresActivity activity;
	
	StoresMarkerClickListener(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		StoresActivity.showStoreInformation(activity, activity.markersById.get(marker.getId()));
		// false keeps the map's default handling, which centers on the marker and opens its info
		// window.
		return false;
	}
}
