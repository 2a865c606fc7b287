/*
 * Shows whatever DialogUtils.informationDialog holds when it runs, under the
 * "informationDialogFragment" tag; showInformationDialog queues it through runOnUiThread.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowInformationRunnable implements Runnable {
    final FragmentActivity activity;

    ShowInformationRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        DialogUtils.informationDialog.show(activity.getSupportFragmentManager(),
                "informationDialogFragment");
    }
}
