/*
 * Shows DialogUtils.informationDialog, read when the runnable runs, under a tag chosen by whether
 * the dialog is cancellable.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowDialogRunnable implements Runnable {
    final FragmentActivity activity;
    final boolean isCancelable;

    ShowDialogRunnable(FragmentActivity fragmentActivity, boolean isCancelable) {
        this.activity = fragmentActivity;
        this.isCancelable = isCancelable;
    }

    @Override
    public final void run() {
        // Non-cancellable dialogs go under "upgradeDialogFragment", which the standard removals do
        // not touch.
        DialogUtils.informationDialog.show(activity.getSupportFragmentManager(),
                isCancelable ? "informationDialogFragment" : "upgradeDialogFragment");
    }
}
