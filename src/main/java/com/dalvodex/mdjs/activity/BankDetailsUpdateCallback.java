/*
 * Receives the result of a bank details update request for BankDetailsActivity. The constructor
 * captures the three values that were sent. On success they are copied into the activity's user
 * information, which is then saved as the active user before a success dialog is shown and the
 * activity finishes. On failure an offline device gets the settings dialog and an online one gets
 * the error message dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class BankDetailsUpdateCallback implements APICallback {
    final BankDetailsActivity activity;
    final String bankAccName;
    final String bankAccNumber;
    final String bankName;

    BankDetailsUpdateCallback(BankDetailsActivity bankdetailsactivity, String bankName,
                              String bankAccName, String bankAccNumber) {
        this.activity = bankdetailsactivity;
        this.bankName = bankName;
        this.bankAccName = bankAccName;
        this.bankAccNumber = bankAccNumber;
    }

    public final void onSuccess(JSONResponse jsonresponse) {
        activity.userInformation.setBankName(bankName);
        activity.userInformation.setBankAccName(bankAccName);
        activity.userInformation.setBankAccNumber(bankAccNumber);
        // Saving only after all three setters keeps the stored preferences in step with the values
        // the request carried.
        UserPreferences.setActiveUserInformation(activity.getApplicationContext(), activity.userInformation);
        DialogUtils.showInformationMessageDialogType(activity,
                activity.getString(R.string.information_user_update_success_en),
                activity.getString(R.string.success_en), DialogAction.OK_FINISH);
        activity.finish();
    }

    public final void onFailure(VolleyError volleyerror) {
        if (!activity.contextHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity,
                volleyerror, DialogAction.OK_FAILURE);
    }
}
