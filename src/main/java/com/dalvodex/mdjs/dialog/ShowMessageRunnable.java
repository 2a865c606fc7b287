/*
 * Shows whatever DialogUtils.informationDialog holds when it runs, under
 * "informationDialogFragment"; the three-argument showInformationMessageDialog queues it.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowMessageRunnable implements Runnable {
    final FragmentActivity activity;

    ShowMessageRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        DialogUtils.informationDialog.show(activity.getSupportFragmentManager(),
                "informationDialogFragment");
    }
}
