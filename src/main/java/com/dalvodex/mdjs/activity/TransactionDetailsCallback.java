/*
 * Handles the reply to a transaction details request for TransactionResultActivity. Success hides
 * the loading dialog, keeps the details on the activity and displays them. Failure shows a
 * settings or error dialog depending on connectivity.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.response.TransactionDetailsResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * 
 * Utility class receiving callbacks as part of task running mechanism
 * 
 */
final class TransactionDetailsCallback implements APICallback {

	final TransactionResultActivity activity;

	TransactionDetailsCallback(TransactionResultActivity parentActivity) {
		activity = parentActivity;
	}

	/**
	 * The loading dialog is hidden before the null check, so it closes even when the response is
	 * null.
	 */
	@Override
	public void onSuccess(JSONResponse response) {
		// dismiss loading dialog
		DialogUtils.hideLoadingDialog(activity);

		// check response
		if (response != null) {
			// get response
			TransactionDetailsResponse transactionDetailsResponse = (TransactionDetailsResponse) response;
			// Stored on the activity and then passed to showTransactionDetails; a null response
			// leaves the previous value in place.
			activity.transactionDetails = transactionDetailsResponse.getResponse();

			// populate details
			TransactionResultActivity.showTransactionDetails(activity, activity.transactionDetails);
		}
	}

	@Override
	public void onFailure(VolleyError error) {
		// check network availability
		if (!activity.helper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		}
		else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
	}

}
