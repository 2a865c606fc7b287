package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * The callback to be notified about the login execution for Twitter.
 */
final class TwitterLoginCallback extends Callback<TwitterSession> {

    /**
     * The activity which acts as the context.
     */
    final RegisterActivity activity;

    /**
     * Create a new instance of the callback.
     *
     * @param activity The activity which called this callback.
     */
    TwitterLoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(final Result<TwitterSession> result) {
        // Login only yields a session; profile fields come from this second call, handled by
        // TwitterUserCallback.
        Twitter.getApiClient().getAccountService()
                .verifyCredentials(true, false, new TwitterUserCallback(this));
    }

    @Override
    public final void failure(TwitterException exception) {
        Logger.error(RegisterActivity.logTag, "exception: " + exception.getLocalizedMessage());
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            // A user-cancelled login is matched by its exact message text and gets no dialog; any
            // change in that text makes cancels show an error.
            if (!exception.getLocalizedMessage().equalsIgnoreCase("Authorization failed, request was canceled.")) {
                DialogUtils.showInformationMessageDialog(activity, activity.getResources().getString(R.string.try_again),
                        activity.getResources().getString(R.string.error_en));
            }
        }
    }
}
