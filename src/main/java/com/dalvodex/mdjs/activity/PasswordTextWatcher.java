/*
 * Checks the registration password after every edit and marks the field with an error when it
 * breaks the rule.
 */
package com.dalvodex.mdjs.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvodex.mdjs.R;

final class PasswordTextWatcher implements TextWatcher {

    final RegisterFinalStepFourActivity activity;

    PasswordTextWatcher(RegisterFinalStepFourActivity activity) {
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
        // The pattern needs a total length of 8 to 14 with at least one digit and at least one
        // letter; e.g. "abc12345" passes, "abcdefgh" fails. Only the failing case touches the
        // field.
        if (!s.toString().matches("(?=^.{8,14}$)((?=.*[A-Za-z0-9])(?=.*[0-9])(?=.*[A-Za-z]))^.*")) {
            activity.passwordField.setError(activity.getString(R.string.register_error_password_validation_en));
        }
    }
}
