/*
 * Saves the login screen's keep-me-logged-in checkbox to app preferences each time its checked
 * state changes.
 */
package com.dalvodex.mdjs.activity;

import android.widget.CompoundButton;

import com.dalvodex.mdjs.util.helpers.AppPreferences;

final class LoginKeepMeLoggedInListener implements CompoundButton.OnCheckedChangeListener {

    final LoginActivity activity;

    LoginKeepMeLoggedInListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        AppPreferences.toKeepMeLoggedIn(activity, isChecked);
    }
}
