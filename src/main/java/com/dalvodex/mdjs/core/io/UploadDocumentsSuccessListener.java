/*
 * After a document upload succeeds, parses the string reply into UploadDocsResponse, stores the
 * returned user as the active user, and opens the upload success screen.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.dalvodex.mdjs.activity.ActivityUploadDocsSuccess;
import com.dalvodex.mdjs.core.io.response.UploadDocsResponse;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

class UploadDocumentsSuccessListener implements Response.Listener<String> {
    final RequestManager requestManager;

    UploadDocumentsSuccessListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResponse(String json) {
        Logger.error(RequestManager.TAG, json);

        Gson gson = new Gson();
        try {
            UploadDocsResponse response = gson.fromJson(json, UploadDocsResponse.class);

            // keep the stored password, the server response does not carry it
            response.getResponse().setPassword(UserPreferences.getActiveUserInformation(FacebookSdk.getApplicationContext()).getPassword());

            // The user is stored under RequestManager's static context, while the password above
            // is read through the Facebook SDK application context.
            UserPreferences.setActiveUserInformation(RequestManager.context, response.getResponse());
        } catch (Exception e) {
            // A parse or storage failure is printed and swallowed, so the success screen below
            // opens either way.
            e.printStackTrace();
        }

        ActivityUploadDocsSuccess.show(RequestManager.context);
    }
}
