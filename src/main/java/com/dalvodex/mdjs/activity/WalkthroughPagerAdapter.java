/*
 * Supplies four walkthrough pages to a view pager, each a new WalkthroughPageFragment given its
 * position as the page argument, with empty titles.
 */
package com.dalvodex.mdjs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class WalkthroughPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	final WalkthroughsActivity activity;
	
	public WalkthroughPagerAdapter(WalkthroughsActivity parentActivity, FragmentManager fragmentManager) {
		super(fragmentManager);
		activity = parentActivity;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it has no fragment for the position yet.
		Fragment walkthroughPageFragment = new WalkthroughPageFragment();
		Bundle args = new Bundle();
		args.putInt("page", position);
		walkthroughPageFragment.setArguments(args);
		return walkthroughPageFragment;
	}

	@Override
	public int getCount() {
		// Matches the four cases, 0 to 3, handled in WalkthroughPageFragment.
		return 4;
	}
	
    @Override
    public CharSequence getPageTitle(int position) {
    	return "";
    }
}
