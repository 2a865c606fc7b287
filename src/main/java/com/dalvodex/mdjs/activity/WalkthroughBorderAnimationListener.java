/*
 * When the animation it listens to ends, gives the register and login texts of
 * WalkthroughsActivity a border background; start and repeat do nothing.
 */
package com.dalvodex.mdjs.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class WalkthroughBorderAnimationListener implements Animation.AnimationListener {

	final WalkthroughsActivity activity;
	
	WalkthroughBorderAnimationListener(WalkthroughsActivity parentActivity) {
		activity = parentActivity;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onAnimationEnd(Animation animation) {
		// One Drawable object is loaded here and handed to both views.
		Drawable drawable = activity.getResources().getDrawable(R.drawable.drawable_border);
		ViewUtils.setBackgroundDrawable(activity.registerText, drawable);
		ViewUtils.setBackgroundDrawable(activity.loginText, drawable);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
