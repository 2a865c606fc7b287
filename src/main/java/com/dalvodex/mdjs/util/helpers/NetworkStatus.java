package com.dalvodex.mdjs.util.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatus {

	/**
	 * Context holding the instance of the executed activity.
	 */
	private Context context;
	
	private ConnectivityManager cm;

	public static NetworkStatus createInstance(Activity activity) {
		return new NetworkStatus(activity);
	}

	protected NetworkStatus(Context context) {
		this.context = context;
	}
	
	/**
	 * Checks the connectivity status of the device.
	 * @return true if there is open connection.
	 */
	public final boolean isOnline() {
		
		// The connectivity service is looked up lazily on the first call and then reused.
		if (cm == null){
			cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, which is reported as offline.
		if (info == null) {
			return false;
		}
		return info.isConnected();
	}
}
