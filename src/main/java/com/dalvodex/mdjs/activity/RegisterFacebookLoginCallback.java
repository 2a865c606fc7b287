package com.dalvodex.mdjs.activity;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;

/**
 * The callback to be notified about the login execution for Facebook.
 */
final class RegisterFacebookLoginCallback implements FacebookCallback<LoginResult> {

    /**
     * The activity which acts as the context.
     */
    final RegisterActivity activity;

    /**
     * Create a new instance of the callback.
     *
     * @param activity The activity which called this callback.
     */
    RegisterFacebookLoginCallback(RegisterActivity activity) {
        // The activity is reached again from RegisterFacebookProfileCallback through this field,
        // to open the next registration step.
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        // A successful login is logged at error level.
        Logger.error("Successful Facebook Login", loginResult.toString());
        // The profile is requested with the token this login just granted. Its result goes to
        // RegisterFacebookProfileCallback, not to this class.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new RegisterFacebookProfileCallback(this));

        //Sets the parameters in the graph request for retrieving the profile's data.
        Bundle parameters = new Bundle();
        // Only these fields are requested; email and birthday come back only if the granted
        // permissions allow them.
        parameters.putString("fields", "id,name,first_name,last_name,birthday,email,gender");
        request.setParameters(parameters);
        // Asynchronous: onSuccess returns before the profile arrives.
        request.executeAsync();
    }

    /**
     * A cancelled login shows no dialog and leaves the screen as it was.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException exception) {
        Logger.error("Facebook Login Failed", exception.toString());
        // Offline errors get the settings dialog. Any other error gets the generic try-again
        // message.
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, activity.getResources().getString(R.string.try_again),
                    activity.getResources().getString(R.string.error_en));
        }
    }
}
