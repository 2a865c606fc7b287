/*
 * Stores the signed-in user's information as JSON in the "MONTANA_PREFERENCES" shared preferences.
 * Before storing, username, password, email and exclusion type are encrypted with AesCipher, using
 * buildKeyPart(true) as key and buildKeyPart(false) as IV. Reading decrypts those fields with the
 * same pair. The remove and clean methods both store null under the same key, which reads back as
 * no user.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalvodex.mdjs.core.model.game.UserInformation;

public final class UserPreferences {

    public static void setActiveUserInformation(Context context, UserInformation userInfo) {
        try {
            String key = AesCipher.buildKeyPart(true);
            String initVector = AesCipher.buildKeyPart(false);
            if(userInfo != null) {
                // The Gson round trip makes a separate copy, so encrypting its fields does not
                // alter the caller's object.
                userInfo = new Gson().fromJson(new Gson().toJson(userInfo), UserInformation.class);
                // If encrypt fails it returns null, and that field is stored as null.
                userInfo.setUsername(AesCipher.encrypt(key, initVector, userInfo.getUsername()));
                userInfo.setPassword(AesCipher.encrypt(key, initVector, userInfo.getPassword()));
                userInfo.setEmail(AesCipher.encrypt(key, initVector, userInfo.getEmail()));
                if(userInfo.getExclusionType() != null) {
                    userInfo.setExclusionType(AesCipher.encrypt(key, initVector, userInfo.getExclusionType()));
                }
            }
        }catch(Exception e){
            // The exception is printed and the save below still runs with whatever userInfo holds
            // at that point.
            e.printStackTrace();
        }

        SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A null userInfo serializes to the JSON text "null", which reads back as null.
        editor.putString("active_user_information", new Gson().toJson(userInfo));
        editor.apply();
    }

    public static UserInformation getActiveUserInformation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
        // With nothing stored, getString returns null and Gson.fromJson returns null, so the
        // method returns null.
        UserInformation userInfo =  new Gson().fromJson(prefs.getString("active_user_information", null), UserInformation.class);
        try {
            if (userInfo!=null){
                String username = AesCipher.decrypt(AesCipher.buildKeyPart(true), AesCipher.buildKeyPart(false), userInfo.getUsername());
                String password = AesCipher.decrypt(AesCipher.buildKeyPart(true), AesCipher.buildKeyPart(false), userInfo.getPassword());
                String email = AesCipher.decrypt(AesCipher.buildKeyPart(true), AesCipher.buildKeyPart(false), userInfo.getEmail());
                // A stored null exclusion type makes decrypt fail and return null, which is then
                // set unchanged.
                String exclusionType = AesCipher.decrypt(AesCipher.buildKeyPart(true), AesCipher.buildKeyPart(false), userInfo.getExclusionType());
                // The fields are replaced only when username, password and email all decrypt;
                // otherwise the object keeps the stored encrypted text.
                if (username!=null && password !=null && email !=null){
                    userInfo.setUsername(username);
                    userInfo.setPassword(password);
                    userInfo.setEmail(email);
                    userInfo.setExclusionType(exclusionType);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return userInfo;
    }

    public static void removeActiveUserInformation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null for a key removes it, so the next read finds no user.
        editor.putString("active_user_information", null);
        editor.apply();
    }

    /**
     * Has the same effect as removeActiveUserInformation.
     */
    public static void cleanUserSharedPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("active_user_information", null);
        editor.apply();
    }
}
