// Stand-in for the Facebook SDK (login): the token a stand-in login hands out; it carries the profile set in stubs.facebook.profile.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final JSONObject profile;

    public AccessToken(String token, String userId, JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** The profile the login was made with; read by GraphRequest. */
    JSONObject getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "AccessToken{userId=" + userId + "}";
    }
}
