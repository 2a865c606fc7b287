/*
 * Handles the reply to a coupon verification request for VerifyTicketNumberGameActivity. On
 * success it saves the verified coupon to app preferences and shows it on screen. On failure it
 * picks a network-settings dialog or an error dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.CouponVerifyResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

/**
 * 
 * Utility class receiving callbacks as part of task running mechanism
 * 
 */
final class CouponVerifyCallback implements APICallback {
	
	final VerifyTicketNumberGameActivity activity;
	
	CouponVerifyCallback(VerifyTicketNumberGameActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onSuccess(JSONResponse response) {
		//store result
		CouponVerifyResponse couponVerifyResponse = (CouponVerifyResponse) response;
		// This save runs before the null check below, so a null payload is passed to preferences
		// too; only the display step is skipped for it.
		AppPreferences.setVerifyCouponResponse(activity, couponVerifyResponse.getResponse());
		
		//do UI updates
		if (couponVerifyResponse.getResponse() != null) VerifyTicketNumberGameActivity.showVerifyInformation(activity, couponVerifyResponse.getResponse());
	}

	/**
	 * Connectivity is read when the failure arrives, not from the error, so an offline device gets
	 * the settings dialog whatever the error says.
	 */
	@Override
	public void onFailure(VolleyError error) {
		//check network availability
		if (!activity.activityHelper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		} else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
	}

}
