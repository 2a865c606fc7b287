/*
 * Handles the ticket-details request: a coupon in the response is shown on the details screen,
 * while a failure becomes either a connectivity-settings dialog or an error message dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.CouponResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class ETicketDetailsCallback implements APICallback {
    final ETicketDetailsActivity activity;

    ETicketDetailsCallback(ETicketDetailsActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess(JSONResponse jsonResponse) {
        // Class.cast lets null through but throws on a response of any other type, so a null
        // response or payload is silently skipped.
        CouponResponse response = CouponResponse.class.cast(jsonResponse);
        if(response != null && response.getResponse() != null) {
            this.activity.showCoupon(response.getResponse());
        }
    }

    @Override
    public void onFailure(VolleyError errorMessage) {
        // Connectivity is checked first, so an offline device gets the settings dialog instead of
        // the request error.
        if(!this.activity.utilHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(this.activity);
            return;
        }

        DialogUtils.showInformationMessageDialog(this.activity, errorMessage, DialogAction.OK_FAILURE);
    }
}
