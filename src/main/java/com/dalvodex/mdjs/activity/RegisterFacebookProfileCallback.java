package com.dalvodex.mdjs.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * The callback to be notified about the profile retrieval execution for Facebook.
 */
final class RegisterFacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    /**
     * The login callback which created this callback.
     */
    final RegisterFacebookLoginCallback parent;

    /**
     * Create a new instance of the callback.
     *
     * @param parent The callback which called this callback.
     */
    RegisterFacebookProfileCallback(RegisterFacebookLoginCallback parent) {
        // Kept only to reach parent.activity when the profile arrives.
        this.parent = parent;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        // Nothing is shown in this case: no dialog and no next step.
        if (object == null) {
            return;
        }
        // The full display name is used as the nickname.
        String nickName = object.optString("name");
        // The names are passed on as given. Absent names are empty strings, not null.
        String firstName = object.optString("first_name");
        String lastName = object.optString("last_name");

        // optString yields an empty string for absent fields, so a missing email or gender never
        // blocks the next step.
        String email = object.optString("email");
        String gender = object.optString("gender");

        // object is checked above, so a failed request with no body returns before this point.
        RegisterFinalStepOneActivity.show(parent.activity, nickName, firstName, lastName,
                email, gender);
    }
}
