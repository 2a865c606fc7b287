// Stand-in for the Twitter kit: hands out the stand-in API client, which answers with the profile set in stubs.twitter.profile.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterApiClient;

public final class Twitter {

    private static final TwitterApiClient API_CLIENT = new TwitterApiClient();

    private Twitter() {
    }

    public static TwitterApiClient getApiClient() {
        return API_CLIENT;
    }
}
