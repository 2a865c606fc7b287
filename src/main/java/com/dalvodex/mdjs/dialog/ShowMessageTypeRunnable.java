/*
 * Shows whatever DialogUtils.informationDialog holds when it runs, under
 * "informationDialogFragment"; the four-argument showInformationMessageDialogType queues it.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowMessageTypeRunnable implements Runnable {
    final FragmentActivity activity;

    ShowMessageTypeRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        DialogUtils.informationDialog.show(activity.getSupportFragmentManager(),
                "informationDialogFragment");
    }
}
