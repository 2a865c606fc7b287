package com.dalvodex.mdjs.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher whose three callbacks all have empty bodies, so attaching it changes nothing as
 * text is edited.
 */
final class EmptyTextWatcher implements TextWatcher {
    final EditAccountActivity activity;

    EmptyTextWatcher(EditAccountActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {}

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
