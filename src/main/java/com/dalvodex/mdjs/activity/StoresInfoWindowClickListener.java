/*
 * Opens the store details for the marker whose info window was tapped, looking the store up by
 * marker id in the activity's markersById map.
 */
package com.dalvodex.mdjs.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class StoresInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

	final StoresActivity activity;
	
	StoresInfoWindowClickListener(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onInfoWindowClick(Marker marker) {
		// Does nothing for a null marker, a null id, or an id with no store entry.
		if (marker != null && marker.getId() != null && activity.markersById.get(marker.getId()) != null) {
			StoresActivity.showStoreInformation(activity, activity.markersById.get(marker.getId()));
		}
	}

}
