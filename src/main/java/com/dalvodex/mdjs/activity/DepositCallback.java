package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * Callback for registering a card deposit; on success the payment page opens.
 */
final class DepositCallback implements APICallback {

    final PaymentMethodsActivity activity;

    DepositCallback(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        DialogUtils.hideDialogs(activity);
        PaymentMethodsActivity.showPaymentPage(activity);
    }

    @Override
    public final void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
        }
    }
}
