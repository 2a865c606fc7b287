/*
 * Shows whatever DialogUtils.loadingDialog holds when it runs, under "loadingDialogFragment";
 * showMessageLoadingDialog queues it after storing the fragment that carries the message.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.FragmentActivity;

final class ShowLoadingMessageRunnable implements Runnable {
    final FragmentActivity activity;

    ShowLoadingMessageRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        DialogUtils.loadingDialog.show(activity.getSupportFragmentManager(),
                "loadingDialogFragment");
    }
}
