// Stand-in for the Twitter kit: reads the profile set in the system property stubs.twitter.profile.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not part of the kit's surface: shared by the stand-in login button and account service. The
 * property holds a JSON object with the keys "id_str", "name", "screen_name" and "email".
 */
public final class ProfileSetting {

    public static final String PROPERTY = "stubs.twitter.profile";

    private ProfileSetting() {
    }

    /** The profile, or null when the property is unset or blank; bad JSON throws a TwitterException. */
    public static JSONObject read() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            throw new TwitterException(PROPERTY + " is not a JSON object: " + e.getMessage(), e);
        }
    }

    public static User toUser(JSONObject profile) {
        return new User(text(profile, "id_str"), text(profile, "name"),
                text(profile, "screen_name"), text(profile, "email"));
    }

    public static TwitterSession toSession(JSONObject profile) {
        long id;
        try {
            id = Long.parseLong(profile.optString("id_str", "0"));
        } catch (NumberFormatException e) {
            id = 0L;
        }
        return new TwitterSession(id, profile.optString("screen_name", ""));
    }

    private static String text(JSONObject profile, String key) {
        return profile.isNull(key) ? null : profile.optString(key);
    }
}
