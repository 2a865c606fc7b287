/*
 * Shows whatever DialogUtils.informationDialog holds when it runs, under
 * "informationDialogFragment"; the showInformationMessageDialog form with a custom OK label queues
 * it.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowMessageWithTextRunnable implements Runnable {
    final FragmentActivity activity;

    ShowMessageWithTextRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        DialogUtils.informationDialog.show(activity.getSupportFragmentManager(),
                "informationDialogFragment");
    }
}
