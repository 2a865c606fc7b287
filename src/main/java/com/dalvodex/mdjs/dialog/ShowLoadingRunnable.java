/*
 * Shows whatever DialogUtils.loadingDialog holds when it runs, under "loadingDialogFragment";
 * showLoadingDialog queues it after storing a new non-cancellable fragment.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowLoadingRunnable implements Runnable {
    final FragmentActivity activity;

    ShowLoadingRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        DialogUtils.loadingDialog.show(activity.getSupportFragmentManager(),
                "loadingDialogFragment");
    }
}
