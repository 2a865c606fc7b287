/*
 * Removes the fragment found under one tag from the activity's support fragment manager, and does
 * nothing when no fragment has that tag.
 */
package com.dalvodex.mdjs.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

final class RemoveFragmentRunnable implements Runnable {
    final FragmentActivity activity;
    final String tag;

    RemoveFragmentRunnable(FragmentActivity fragmentActivity, String fragmentTag) {
        this.activity = fragmentActivity;
        this.tag = fragmentTag;
    }

    @Override
    public final void run() {
        Fragment oldFrag = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (oldFrag != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.remove(oldFrag);
            // commit() schedules the removal rather than applying it at once, and it runs in order
            // with transactions committed later.
            ft.commit();
        }
    }
}
