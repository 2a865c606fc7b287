/*
 * Enables the reset button only while the change-password form holds a valid combination, checking
 * all three fields again on every keystroke in any field this watcher is attached to.
 */
package com.dalvodex.mdjs.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ResetFormWatcher implements TextWatcher {

    final ResetActivity activity;

    ResetFormWatcher(ResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All must hold: current, new and confirm are non-empty; new differs from current ignoring
        // case; new has at least 8 characters with a digit, a letter and no whitespace; confirm
        // equals new exactly. E.g. current "Pass1234" and new "pass1234" keep it disabled, since
        // the case-insensitive check sees them as equal.
        if (!activity.currentPassword.getText().toString().equals("")
                && !activity.newPassword.getText().toString().equals("")
                && !activity.newPassword.getText().toString().equalsIgnoreCase(
                activity.currentPassword.getText().toString())
                && !activity.confirmNewPassword.getText().toString().equals("")
                && activity.newPassword.getText().toString().matches(
                "^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$")
                && activity.newPassword.getText().toString().equals(
                activity.confirmNewPassword.getText().toString())) {
            activity.resetButton.setEnabled(true);
        } else {
            activity.resetButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
