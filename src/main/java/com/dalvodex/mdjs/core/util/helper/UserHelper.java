/*
 * Keeps the active user as a Gson JSON string under one key in private shared preferences, and
 * provides methods to store it, read it back into a User and clear it.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalvodex.mdjs.core.model.game.User;

public class UserHelper {

	public static void setActiveUser(Context context, User user) {
		final SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", 0);
		final SharedPreferences.Editor editor = prefs.edit();

		editor.putString("active_user", new Gson().toJson(user));

		editor.commit();
	}

	public static void removeActiveUser(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", 0);
		final SharedPreferences.Editor editor = prefs.edit();

		// Putting a null string removes the key, so getActiveUser then finds nothing.
		editor.putString("active_user", null);

		editor.commit();

	}

	public static User getActiveUser(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", 0);
		// Gson returns null for a null string, so this returns null when no user is stored.
		return new Gson().fromJson(prefs.getString("active_user", null), User.class);
	}

}
