/*
 * Handles the answer to a deposit request made from PaymentMethodsActivity, and both outcomes
 * first hide any open dialog. A success with a redirect URL opens that payment page. A success
 * without one opens the transaction result, with two flags taken from the status. A failure shows
 * a settings prompt when the device is offline and the error message otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.DepositWalletResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.DepositWallet;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.DateUtils;

/**
 * Callback for registering a card deposit: the payment page the answer points to opens, or, for a
 * deposit settled at once (saved card), its transaction result.
 */
final class DepositCallback implements APICallback {

    final PaymentMethodsActivity activity;

    DepositCallback(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        DialogUtils.hideDialogs(activity);
        DepositWallet deposit = ((DepositWalletResponse) response).getDepositWallet();
        // A response without a deposit ends here with the dialogs hidden and nothing else shown.
        if (deposit == null) {
            return;
        }
        if (!DateUtils.isEmpty(deposit.getRedirectUrl())) {
            PaymentMethodsActivity.showPaymentPage(activity, deposit.getRedirectUrl());
        } else {
            // The status is compared ignoring case. "SUCCESS" passes success true and pending
            // false, "pending" passes false and true, and any other value, including null, passes
            // false for both.
            TransactionResultActivity.show(activity, deposit.getTransactionId(),
                    "Success".equalsIgnoreCase(deposit.getStatus()), "Pending".equalsIgnoreCase(deposit.getStatus()));
        }
    }

    @Override
    public final void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        // Connectivity is checked when the failure arrives, so a lost connection leads to the
        // settings prompt rather than the raw error.
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
        }
    }
}
