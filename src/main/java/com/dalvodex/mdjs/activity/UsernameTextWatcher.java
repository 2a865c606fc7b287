/*
 * Checks the registration username after every edit and marks the field with an error when it
 * breaks the rule.
 */
package com.dalvodex.mdjs.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvodex.mdjs.R;

final class UsernameTextWatcher implements TextWatcher {

    final RegisterFinalStepFourActivity activity;

    UsernameTextWatcher(RegisterFinalStepFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // matches() must cover the whole string, so this allows 5 to 14 ASCII letters or digits
        // only; e.g. "user1" passes, "user_1" and "abc" fail. A valid value sets nothing.
        if (!s.toString().matches("^[A-Za-z0-9]{5,14}")) {
            activity.usernameField.setError(activity.getString(R.string.register_error_username_validation_en));
        }
    }
}
