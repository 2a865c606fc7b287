/*
 * Receives the payment-method list for the deposit screen and passes it to
 * PaymentMethodsActivity.showPaymentMethods. On failure it shows the settings dialog when the
 * device is offline, otherwise an error dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.PaymentMethodsResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * Callback for the active deposit payment methods; lists them on the deposit screen.
 */
final class PaymentMethodsCallback implements APICallback {

    final PaymentMethodsActivity activity;

    PaymentMethodsCallback(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        // This hides the loading dialog shown by onCreate or onResume before anything else
        // happens.
        DialogUtils.hideDialogs(activity);
        PaymentMethodsResponse methodsResponse = (PaymentMethodsResponse) response;
        // When the response or its list is null, the screen stays empty and methodsAdapter stays
        // null, so the next pause flags a reload.
        if (methodsResponse != null && methodsResponse.getResponse() != null) {
            PaymentMethodsActivity.showPaymentMethods(activity, methodsResponse.getResponse());
        }
    }

    @Override
    public final void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            // OK_FAILURE is the action this dialog reports to the activity's onActionClicked,
            // which ignores it.
            DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
        }
    }
}
