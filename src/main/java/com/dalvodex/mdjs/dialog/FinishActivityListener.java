/*
 * Finishes the given activity whatever action is reported; showErrorDialog uses it so that tapping
 * OK closes the screen.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class FinishActivityListener implements DialogActionListener {
    final FragmentActivity activity;

    FinishActivityListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onActionClicked(DialogAction action) {
        activity.finish();
    }
}
