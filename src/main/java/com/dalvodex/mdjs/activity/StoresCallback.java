/*
 * Handles the reply to the stores request for StoresActivity. Success stores the list, refreshes
 * map markers when the list is non-empty and runs the activity's stores UI runnable. Failure runs
 * that runnable first, then shows a settings or error dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.StoresResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * 
 * Utility class receiving callbacks as part of task running mechanism
 * 
 */
final class StoresCallback implements APICallback {

	final StoresActivity activity;
	
	StoresCallback(StoresActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onSuccess(JSONResponse response) {
		//get response
		StoresResponse stores = (StoresResponse) response;
		activity.stores = stores.getResponse();
		
		//set markers
		if (activity.stores.size() > 0) activity.refreshMarkers();
		
		//progress stop
		StoresActivity.runStoresUiRunnable(activity);
	}

	@Override
	public void onFailure(VolleyError error) {
		StoresActivity.runStoresUiRunnable(activity);
		
		// Connectivity is checked through favoritesHelper here, while the ticket, wallet and
		// transaction callbacks use their activity's own helper.
		if (!activity.favoritesHelper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		} else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
		
	}

}
