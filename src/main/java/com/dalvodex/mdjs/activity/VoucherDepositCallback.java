/*
 * Hides the loading dialog and opens VoucherResultActivity with either the redeemed voucher or an
 * error text, never both. When the device is offline, the settings dialog is shown instead.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.VoucherDepositResponse;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * Callback for redeeming a voucher; the result screen shows the redeemed voucher or the server's
 * error message.
 */
final class VoucherDepositCallback implements APICallback {

    final PaymentMethodsActivity activity;

    VoucherDepositCallback(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        DialogUtils.hideDialogs(activity);
        VoucherDepositResponse voucherResponse = (VoucherDepositResponse) response;
        // The error argument is null here. A null response also gives a null voucher, so the
        // result screen then gets two nulls.
        VoucherResultActivity.show(activity, null, voucherResponse != null ? voucherResponse.getVoucherDeposit() : null);
    }

    @Override
    public final void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            // The message comes from DialogUtils.onErrorResponse and the voucher is null; offline
            // failures never reach the result screen.
            VoucherResultActivity.show(activity, DialogUtils.onErrorResponse(error, activity), null);
        }
    }
}
