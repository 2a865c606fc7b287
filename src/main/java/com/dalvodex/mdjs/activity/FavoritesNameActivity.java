/*
 * Shows a dialog-style screen for naming a favourite coupon. onCreate reads the name, cost,
 * multiplier and multiFactor extras from the launching intent. It styles the title, subtitle and
 * name field with cached Roboto Condensed fonts and prefills the field with any non-empty name.
 * The cancel label gets a listener built with this activity, and the OK label one built with this
 * activity and the name field, from which the typed text can be read. The other lifecycle
 * callbacks only log, except onResume, which reports app activation to Facebook.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class FavoritesNameActivity extends Activity {
	
	private static final String TAG = "FavoritesNameActivity";
	private String name;
	
	/**
	 * Package-visible; 0.0 when the launching intent carries no cost extra.
	 */
	double cost;
	
	/**
	 * Defaults to 1 when the multiplier extra is absent.
	 */
	int multiplier;
	
	/**
	 * A boxed Boolean filled from a primitive extra that defaults to false, so after onCreate it
	 * is never null.
	 */
	Boolean multiFactor;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(TAG, "onCreate");
		
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		cost = intent.getDoubleExtra("cost", 0.0);
		multiplier = intent.getIntExtra("multiplier", 1);
		multiFactor = intent.getBooleanExtra("multiFactor", false);
		
		setContentView(R.layout.activity_favorites_name);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
		
		TextView subtitle = (TextView) findViewById(R.id.subtitle);
		subtitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		EditText nameFavourite = (EditText) findViewById(R.id.name);
		nameFavourite.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		title.setText(R.string.add_favorite_coupon_title_en);
		subtitle.setText(R.string.add_favorite_coupon_subtitle_en);
		nameFavourite.setHint(R.string.add_favorite_coupon_hint_en);
		
		// A null or empty extra leaves the field blank so the hint shows instead.
		if (!TextUtils.isEmpty(name)) {
			nameFavourite.setText(name);
		}
		
		TextView cancel = (TextView) findViewById(R.id.cancel);
		cancel.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		cancel.setText(R.string.cancel_en);
		cancel.setOnClickListener(new FavoritesNameCancelListener(this));
		
		TextView ok = (TextView) findViewById(R.id.ok);
		ok.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		ok.setOnClickListener(new FavoritesNameSaveListener(this, nameFavourite));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(TAG, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(TAG, "onResume");
		// facebook
		FacebookSdk.sdkInitialize(this);
		// Runs on every resume, after the SDK has been initialised on the line above, and logs
		// activation under the app id from Statics.
		AppEventsLogger.activateApp(this, Statics.FACEBOOK_ID);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(TAG, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(TAG, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy");
		// free up resources
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// A 16-bit RGB_565 surface takes less memory than 32-bit; the dither flag added next
		// softens the colour banding that the lower depth causes.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
}
