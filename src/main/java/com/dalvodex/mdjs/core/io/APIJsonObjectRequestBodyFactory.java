/*
 * Builds flat JSON bodies of string pairs for login, password request and coupon favourite
 * deletion; all three share one private helper.
 */
package com.dalvodex.mdjs.core.io;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies of the requests whose callers pass plain values.
 */
public final class APIJsonObjectRequestBodyFactory {

    public static JSONObject createPostAuthenticateLoginBody(String username, String password) {
        return body("username", username, "password", password);
    }

    public static JSONObject createPostRequestPasswordBody(String username, String birthDate) {
        return body("username", username, "birthDate", birthDate);
    }

    public static JSONObject createPostCouponFavoriteDeleteBody(String code) {
        return body("code", code);
    }

    /**
     * Arguments alternate key then value, so the count must be even; for example ("code", "X")
     * gives {"code":"X"}. On Android, a null value leaves its key out of the body.
     */
    private static JSONObject body(String... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A checked JSONException, such as one caused by a null key, is rethrown as an
            // unchecked exception.
            throw new IllegalArgumentException(e);
        }
        return body;
    }
}
