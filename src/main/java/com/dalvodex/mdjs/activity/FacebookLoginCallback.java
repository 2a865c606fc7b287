/*
 * Continues a Facebook login for AccountActivity. On success it sends an asynchronous Graph "me"
 * request for id, names, birthday, email and gender, and the reply goes to a
 * FacebookProfileCallback that holds this callback. Cancellation does nothing. On error it logs
 * the failure and shows a settings prompt when offline, and a try-again message otherwise.
 */
package com.dalvodex.mdjs.activity;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;

final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

   final AccountActivity activity;

   FacebookLoginCallback(AccountActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(LoginResult loginResult) {
      Logger.error("Successful Facebook Login", loginResult.toString());

      GraphRequest request =
               GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this));
      Bundle parameters = new Bundle();
      // Only the fields listed here are requested in the profile reply.
      parameters.putString("fields", "id,name,first_name,last_name,birthday,email,gender");
      request.setParameters(parameters);
      // executeAsync returns at once; the profile arrives later through FacebookProfileCallback.
      request.executeAsync();
   }

   @Override
   public final void onCancel() {
      // do nothing
   }

   @Override
   public final void onError(FacebookException error) {
      Logger.error("Facebook Login Failed", error.toString());
      if (!this.activity.activityHelper.isOnline())
         DialogUtils.showInformationSettingsDialog(this.activity);
      else
         DialogUtils.showInformationMessageDialog(this.activity,
                  this.activity.getResources().getString(R.string.try_again),
                  this.activity.getResources().getString(R.string.error_en));

   }

}
