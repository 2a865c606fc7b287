// Stand-in for the Facebook SDK (graph): a "me" request that delivers the profile set in stubs.facebook.profile on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = (parameters != null) ? parameters : new Bundle();
    }

    public Bundle getParameters() {
        return parameters;
    }

    /**
     * Posts the result to the main looper: the token's profile (or, without one, the profile in
     * stubs.facebook.profile), cut down to the "fields" parameter when one is set. Without a
     * profile the callback gets a null object and a response carrying an error.
     */
    public void executeAsync() {
        // Reads a local profile and returns nothing, unlike the SDK, whose executeAsync sends the
        // request over the network and returns a GraphRequestAsyncTask.
        final GraphResponse response = execute();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse execute() {
        JSONObject profile = (accessToken != null) ? accessToken.getProfile() : null;
        if (profile == null) {
            try {
                profile = LoginProfile.read();
            } catch (FacebookException e) {
                return new GraphResponse(null, e);
            }
        }
        if (profile == null) {
            return new GraphResponse(null, new FacebookException("no profile: stubs.facebook.profile is not set"));
        }
        String fields = parameters.getString("fields");
        if (fields == null || fields.trim().isEmpty()) {
            return new GraphResponse(copy(profile), null);
        }
        JSONObject result = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String key = field.trim();
                if (profile.has(key)) {
                    result.put(key, profile.get(key));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException("bad profile", e));
        }
        return new GraphResponse(result, null);
    }

    private static JSONObject copy(JSONObject object) {
        try {
            return new JSONObject(object.toString());
        } catch (JSONException e) {
            throw new FacebookException("bad profile", e);
        }
    }
}
