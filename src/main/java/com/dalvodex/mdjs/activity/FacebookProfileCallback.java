package com.dalvodex.mdjs.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Receives the profile from a Graph request; a null profile is ignored, otherwise a
 * FacebookPhotoLoader for it runs on the UI thread of the owner's activity.
 */
final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback owner;

    FacebookProfileCallback(FacebookLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompleted(JSONObject profile, GraphResponse response) {
        if(profile != null) {
            this.owner.activity.runOnUiThread(new FacebookPhotoLoader(this, profile));
        }
    }
}
