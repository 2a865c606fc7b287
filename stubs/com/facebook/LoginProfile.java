// Stand-in for the Facebook SDK (login): reads the profile set in the system property stubs.facebook.profile.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/** Not part of the SDK's surface: shared by the stand-in login and graph classes. */
public final class LoginProfile {

    public static final String PROPERTY = "stubs.facebook.profile";

    private LoginProfile() {
    }

    /** The profile JSON object, or null when the property is unset or blank; bad JSON throws. */
    public static JSONObject read() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            throw new FacebookException(PROPERTY + " is not a JSON object: " + e.getMessage(), e);
        }
    }
}
