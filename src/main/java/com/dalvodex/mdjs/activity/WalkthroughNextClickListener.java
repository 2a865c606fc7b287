package com.dalvodex.mdjs.activity;

import android.view.View;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class WalkthroughNextClickListener implements View.OnClickListener {

	/**
	 * Forwards clicks to WalkthroughsActivity.showAccountOptions.
	 */
	final WalkthroughsActivity activity;
	
	WalkthroughNextClickListener(WalkthroughsActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View view) {
		WalkthroughsActivity.showAccountOptions(activity);
	}

}
