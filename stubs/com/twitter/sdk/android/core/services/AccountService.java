// Stand-in for the Twitter kit: verifyCredentials answers, on the main looper, with the user set in stubs.twitter.profile.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.ProfileSetting;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

import org.json.JSONObject;

public class AccountService {

    /** Success with the profile's user; failure when the property is unset or not JSON. */
    public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, final Callback<User> callback) {
        // includeEntities and skipStatus are ignored, although the kit sends them with the
        // request. The answer depends only on the profile property.
        User user = null;
        TwitterException error = null;
        try {
            JSONObject profile = ProfileSetting.read();
            if (profile == null) {
                error = new TwitterException("No profile: " + ProfileSetting.PROPERTY + " is not set");
            } else {
                user = ProfileSetting.toUser(profile);
            }
        } catch (TwitterException e) {
            error = e;
        }
        if (callback == null) {
            return;
        }
        final User found = user;
        final TwitterException failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    callback.failure(failure);
                } else {
                    callback.success(new Result<User>(found));
                }
            }
        });
    }
}
