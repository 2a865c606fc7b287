/*
 * Applies a successful contact-details update to the locally stored user. The phone and mobile
 * numbers are captured at construction. The address, city, postal code and province are read from
 * the activity's fields and spinners when the reply arrives. The updated record is saved as the
 * active user, a success dialog is requested and the activity finishes. On failure it shows a
 * settings prompt when offline, and the error dialog otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.Address;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class ContactUpdateCallback implements APICallback {

   final ContactDetailsActivity activity;
   final String phoneNumber, mobileNumber;

   ContactUpdateCallback(ContactDetailsActivity activity, String phoneNumber, String mobileNumber) {
      this.activity = activity;
      this.phoneNumber = phoneNumber;
      this.mobileNumber = mobileNumber;
   }

   @Override
   public final void onFailure(VolleyError error) {
      if (!this.activity.contextHelper.isOnline())
         DialogUtils.showInformationSettingsDialog(this.activity);
      else
         DialogUtils.showInformationMessageDialog(this.activity, error, DialogAction.OK_FAILURE);
   }

   @Override
   public final void onSuccess(JSONResponse response) {
      this.activity.userInformation.setPhoneNumber(this.phoneNumber);
      this.activity.userInformation.setMobileNumber(this.mobileNumber);
      Address address = new Address();
      address.setAddress(this.activity.addressField.getText().toString());
      // Both spinners need a selected item, since toString is called on getSelectedItem's result.
      address.setCity(this.activity.citySpinner.getSelectedItem().toString());
      address.setPostalCode(this.activity.postalCodeField.getText().toString());
      address.setProvince(this.activity.regionSpinner.getSelectedItem().toString());
      this.activity.userInformation.setAddress(address);

      // Saved only after every field is set, so the stored record holds the full update.
      UserPreferences.setActiveUserInformation(this.activity.getApplicationContext(), this.activity.userInformation);

      DialogUtils.showInformationMessageDialogType(this.activity,
               this.activity.getString(R.string.information_user_update_success_en),
               this.activity.getString(R.string.success_en), DialogAction.OK_FINISH);
      // The activity finishes right after the dialog is requested, without waiting for its
      // OK_FINISH action.
      this.activity.finish();
   }

}
