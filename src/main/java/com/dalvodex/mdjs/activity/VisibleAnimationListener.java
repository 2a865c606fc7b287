/*
 * Makes the store info panel visible once the animation it listens to ends, the reverse of
 * HiddenAnimationListener; start and repeat do nothing.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class VisibleAnimationListener implements Animation.AnimationListener {
	
	final StoresActivity activity;
	
	VisibleAnimationListener(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Applied only at the end, so the panel keeps its previous visibility while the animation
		// runs.
		activity.infoLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
