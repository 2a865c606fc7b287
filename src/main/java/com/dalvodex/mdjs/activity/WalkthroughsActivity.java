/*
 * Runs a paged walkthrough: a ViewPager fed by a WalkthroughPagerAdapter, with a circle indicator
 * bound to it and a close control handled by a WalkthroughNextClickListener. showAccountOptions
 * then hides the close control and indicator and animates in the login, register and explore
 * buttons, whose click handlers open the matching screens. On creation the loyalty setting is
 * switched on if it is not yet available. When the activity is destroyed, drawables under the root
 * view are unbound and ViewUtils.gc is called.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

public class WalkthroughsActivity extends FragmentActivity {

	private static final String TAG = WalkthroughsActivity.class.getSimpleName();
	private ViewPager viewPager;

	TextView loginText;
	TextView registerText;
	TextView exploreText;

	CirclePageIndicator pageIndicator;
	TextView closeText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		try {
			// When the loyalty setting is not available it is set to true; any exception from the
			// preferences is printed and screen setup still continues.
			if(!AppPreferences.isSettingLoyaltyAvailable(getApplicationContext())){
				AppPreferences.setSettingLoyalty(getApplicationContext(), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_walkthroughs);

		loginText = (TextView) findViewById(R.id.login);
		loginText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		registerText = (TextView) findViewById(R.id.register);
		registerText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		exploreText = (TextView) findViewById(R.id.explore);
		exploreText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		WalkthroughPagerAdapter adapter = new WalkthroughPagerAdapter(this, getSupportFragmentManager());

		viewPager.setAdapter(adapter);
		// ViewPager takes the page margin in pixels, so adjacent pages sit 30 px apart whatever
		// the screen density.
		viewPager.setPageMargin(30);

		// Binding happens after setAdapter because the indicator reads the pager's adapter to draw
		// one circle per page.
		pageIndicator = (CirclePageIndicator) findViewById(R.id.view_pager_indicator);
		pageIndicator.setViewPager(viewPager);

		closeText = (TextView) findViewById(R.id.close);
		closeText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		// The listener receives this activity so it can reach the activity's views and its static
		// helpers.
		closeText.setOnClickListener(new WalkthroughNextClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d(TAG, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.d(TAG, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");

		// The root view is looked up after super.onDestroy; its drawables are unbound before
		// ViewUtils.gc runs.
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// A 16-bit RGB_565 window surface is paired with dithering so gradients don't band.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	public static void show(Context context)
	{
		Intent intent = new Intent(context, WalkthroughsActivity.class);
		// NEW_TASK with CLEAR_TASK leaves the walkthrough as the only activity in its task, so
		// Back from it leaves the app; NEW_TASK also allows a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	public void onBtnExploreClicked(View view) {
		OperatorLobbyActivity.showAndNewClearTask(this);
	}

	public void onBtnRegisterClicked(View view) {
		RegisterActivity.show(this);
	}

	public void onBtnLoginClicked(View view) {
		LoginActivity.show(this);
	}

	// Hides the pager controls and slides in the login, register and explore buttons
	static void showAccountOptions(WalkthroughsActivity activity) {
		activity.closeText.setVisibility(View.GONE);
		activity.pageIndicator.setVisibility(View.GONE);

		Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up_in);
		slideUp.setDuration(750L);
		// Fill-after with fill enabled keeps the buttons at their end position once the 750 ms
		// slide ends. Without it they would jump back, and the overshoot interpolator makes them
		// pass the target and settle back.
		slideUp.setFillAfter(true);
		slideUp.setFillEnabled(true);
		slideUp.setInterpolator(new OvershootInterpolator());
		// Only the slide-up animation has a listener, so its callbacks follow the register and
		// login slide and not the explore one.
		slideUp.setAnimationListener(new WalkthroughBorderAnimationListener(activity));

		activity.registerText.setVisibility(View.VISIBLE);
		// The same Animation object is started on both register and login, so the two move in
		// step.
		activity.registerText.startAnimation(slideUp);
		activity.loginText.setVisibility(View.VISIBLE);
		activity.loginText.startAnimation(slideUp);

		// Explore gets its own bottom slide with the same timing and interpolator, but no
		// listener.
		Animation slideBottom = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_in);
		slideBottom.setDuration(750L);
		slideBottom.setFillAfter(true);
		slideBottom.setFillEnabled(true);
		slideBottom.setInterpolator(new OvershootInterpolator());

		activity.exploreText.setVisibility(View.VISIBLE);
		activity.exploreText.startAnimation(slideBottom);
	}
}
