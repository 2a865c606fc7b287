/*
 * Removes the store info panel from layout once the animation it listens to ends; the start and
 * repeat callbacks do nothing.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class HiddenAnimationListener implements Animation.AnimationListener {
	
	final StoresActivity activity;
	
	HiddenAnimationListener(StoresActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the panel no longer takes up space.
		activity.infoLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
