/*
 * Handles the reply to a play-coupon request for VerifyTicketNumberGameActivity. Success keeps the
 * returned barcode as pendingValue, calls markPaid and hides dialogs. It then either turns the
 * submit button into a deposit prompt when the balance is low, or opens
 * AfterPlayNumberGameActivity and closes this screen. Failure shows a settings or error dialog
 * depending on connectivity.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.response.PlayCouponResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * 
 * Utility class receiving callbacks as part of task running mechanism
 * 
 */
final class PlayCouponCallback implements APICallback {

	final VerifyTicketNumberGameActivity activity;
	
	PlayCouponCallback(VerifyTicketNumberGameActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onSuccess(JSONResponse response) {
		//check response
		if (response != null) {
			//get response
			PlayCouponResponse playCouponResponse = (PlayCouponResponse) response;
			// With no payload, pendingValue keeps its earlier value, and that value is what the
			// next screen receives.
			if (playCouponResponse != null && playCouponResponse.getResponse() != null) {
				//get pending value
				activity.pendingValue = playCouponResponse.getResponse().getBarcode();
			}
		}
		
		//stop loading
		VerifyTicketNumberGameActivity.markPaid(activity);
		
		//dismiss dialog
		DialogUtils.hideDialogs(activity);
		
		// lowBalance comes from the activity, not from this response; in this branch the activity
		// stays open.
		if (activity.lowBalance) {
			activity.depositButton.setVisibility(View.GONE);
			activity.submitButton.setText("DEPOSIT MONEY");
			activity.submitButton.setVisibility(View.VISIBLE);
		} else {
			//start final confirm
			AfterPlayNumberGameActivity.show(activity, activity.lobbyGame, activity.isDraft, activity.pendingValue, activity.paid, activity.comesFrom);
			
			//close it
			activity.finish();
		}
	}

	@Override
	public void onFailure(VolleyError error) {
		//check network availability
		if (!activity.activityHelper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		}
		else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
		
	}

}
