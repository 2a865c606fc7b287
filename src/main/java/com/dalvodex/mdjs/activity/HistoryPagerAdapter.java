/*
 * Feeds the history screen's view pager from a plain list of fragments. Each page position maps to
 * the fragment at that index, the page count is the list size, and pages appear in the order
 * addFragment received them.
 */
package com.dalvodex.mdjs.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public final class HistoryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final HistoryActivity activity;    // Owner activity
    ArrayList<Fragment> fragments = new ArrayList<>();          // Fragment holder

    HistoryPagerAdapter(final HistoryActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    final void addFragment(final Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public final Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return "";
    }
}
