package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * Handles the result of an account update: on success it reloads the user when one is loaded and
 * confirms with a success dialog; failures are reported like the other account callbacks.
 */
final class EditAccountUpdateCallback implements APICallback {
    final EditAccountActivity activity;

    EditAccountUpdateCallback(EditAccountActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess(JSONResponse response) {
        // The reload reuses the password held in the activity's current user information and is
        // skipped when none is loaded. The success dialog below is shown either way.
        if(this.activity.userInformation != null) {
            this.activity.reloadUser(this.activity.userInformation.getPassword());
        }

        DialogUtils.showInformationMessageDialogType(this.activity, this.activity.getString(R.string.information_user_update_success_en), this.activity.getString(R.string.success_en), DialogAction.OK_SUCCESS);
    }

    @Override
    public void onFailure(VolleyError errorMessage) {
        if(!this.activity.networkStatus.isOnline()) {
            DialogUtils.showInformationSettingsDialog(this.activity);
            return;
        }

        DialogUtils.showInformationMessageDialog(this.activity, errorMessage, DialogAction.OK_FAILURE);
    }
}
