/*
 * Shows a Facebook user's profile picture and records it as the active user's profile photo. When
 * run, it asks Picasso to fetch the large Graph API picture for the id in the JSON object, crops
 * it to a circle and puts it into the owning activity's photo view. It then saves a ProfilePhoto
 * holding that id and the Facebook source under the active user's username.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.core.model.game.ProfilePhoto;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.widget.CircleTransform;

import org.json.JSONObject;

final class FacebookPhotoLoader implements Runnable {

    final FacebookProfileCallback callback;
    final JSONObject photoData;

    FacebookPhotoLoader(final FacebookProfileCallback callback,
                        final JSONObject photoData) {
        this.callback = callback;
        this.photoData = photoData;
    }

    @Override
    public void run() {
        // Picasso loads asynchronously, so the preference below is written before the image has
        // arrived.
        com.squareup.picasso.Picasso.with(callback.owner.activity)
                .load("https://graph.facebook.com/" + photoData.optString("id")
                        + "/picture?type=large")
                .transform(new CircleTransform())
                .into(callback.owner.activity.profilePhotoView);
        final ProfilePhoto profilePhoto = new ProfilePhoto();
        profilePhoto.setInfo(photoData.optString("id"));
        profilePhoto.setSource(ProfilePhoto.Source.Facebook);
        AppPreferences.setProfilePhoto(callback.owner.activity, profilePhoto,
                UserPreferences.getActiveUserInformation(callback.owner.activity)
                        .getUsername());
    }
}
