/*
 * Tells whether the device currently has a connected network. It looks up the platform
 * ConnectivityManager from the stored context on the first isOnline call and reuses it after that.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {

	private ConnectivityManager mConnectivityManager;
	private Context mContext;
	
	public static ConnectivityHelper createInstance(Activity activity){
		ConnectivityHelper instance = new ConnectivityHelper(activity);
		
		return instance;
	}
	
	protected ConnectivityHelper(Context context) {
		mContext = context;
	}
	
	public boolean isOnline() {
		
		if (null == mConnectivityManager){
			mConnectivityManager = 
				(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		
		NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
		// No active network info means there is no default network, which is reported as offline.
		if (netInfo == null){
			return false;
		}
		
	    return netInfo.isConnected();
	}
	
}
