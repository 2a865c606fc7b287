/*
 * Turns the Twitter account returned by credential verification into registration fields, then
 * opens the first registration step with them. The screen name becomes the nickname, and the
 * display name is split at its last space into first and last names. A missing email becomes an
 * empty string and gender is always empty. A null result or null data does nothing, and a failure
 * is only logged.
 */
package com.dalvodex.mdjs.activity;

import com.google.gson.Gson;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

/**
 * The callback to be notified about the socialUser retrieval execution for Twitter.
 */
final class TwitterUserCallback extends Callback<User> {

    /**
     * The login callback which created this callback.
     */
    final TwitterLoginCallback parent;

    /**
     * Create a new instance of the callback.
     *
     * @param parent The callback which called this callback.
     */
    TwitterUserCallback(TwitterLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void success(Result<User> result) {
        // Without a result or its data, no registration screen is opened.
        if (result != null && result.data != null) {
            User socialUser = result.data;

            Gson gson = new Gson();
            Logger.debug("TwitterUser", gson.toJson(socialUser));

            String nickName = socialUser.screenName;
            String firstName = socialUser.name;
            String email = (socialUser.email != null) ? socialUser.email : "";
            String gender = "";

            // The name is split at the last space: "Ana Maria Lopez" gives the first name "Ana
            // Maria". A name with no space stays whole as the first name.
            if (socialUser.name.contains(" ")) {
                firstName = socialUser.name.substring(0, socialUser.name.lastIndexOf(" "));
            }
            String lastName = "";
            if (socialUser.name.contains(" ")) {
                // The substring starts at the space itself, so the last name keeps a leading
                // space, as in " Lopez", and is empty when the name has no space.
                lastName = socialUser.name.substring(socialUser.name.lastIndexOf(" "));
            }

            RegisterFinalStepOneActivity.show(parent.activity, nickName, firstName, lastName, email, gender);
        }
    }

    @Override
    public final void failure(TwitterException exception) {
        // On failure the error is only logged; the user sees no dialog.
        Logger.error(RegisterActivity.logTag, "exception: " + exception.getLocalizedMessage());

    }
}
