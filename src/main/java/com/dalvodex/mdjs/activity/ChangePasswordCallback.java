/*
 * Handles the server reply to a password change for ChangePasswordActivity. On failure it shows a
 * settings prompt when the device is offline, and the error message otherwise. On success it
 * copies the new password from the activity's new-password field into the stored active user
 * information. It then shows a success dialog whose OK button sends OK_SUCCESS back to the
 * activity, which acts as the listener.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class ChangePasswordCallback implements APICallback {

   final ChangePasswordActivity activity;

   ChangePasswordCallback(ChangePasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(VolleyError error) {
      if (!this.activity.helper.isOnline())
         DialogUtils.showInformationSettingsDialog(this.activity);
      else
         DialogUtils.showInformationMessageDialog(this.activity, error, DialogAction.OK_FAILURE);
   }

   @Override
   public final void onSuccess(JSONResponse response) {
      UserInformation userInfo = UserPreferences.getActiveUserInformation(this.activity.getApplicationContext());
      // The field is read when the reply arrives, so it must still hold the value that was sent.
      userInfo.setPassword(this.activity.newPasswordField.getText().toString());
      UserPreferences.setActiveUserInformation(this.activity.getApplicationContext(), userInfo);

      DialogButton btnOK = new DialogButton();
      btnOK.text = this.activity.getString(R.string.ok);
      btnOK.action = DialogAction.OK_SUCCESS;

      // The activity serves both as the context and as the dialog's action listener.
      DialogUtils.showInformationDialog(this.activity, this.activity, this.activity.getString(R.string.success_en),
               this.activity.getString(R.string.information_password_change_success_en), null, btnOK);
   }

}
