/*
 * Sends screen-view and event hits to the Google Analytics app tracker that MDJSApplication hands
 * out. Each call fetches the tracker again from the activity's application, so the helpers keep no
 * state of their own.
 */
package com.dalvodex.mdjs.util.helpers;

import android.app.Activity;

import com.dalvodex.mdjs.MDJSApplication;
import com.dalvodex.mdjs.TrackerId;

/**
 * Helper class that contains static methods for logging screens and events.
 */
public final class AnalyticsHelper {

	/**
	 * The cast fails with a ClassCastException if the activity's application is not an
	 * MDJSApplication.
	 */
	public static void logScreen(Activity activity, String screenName) {
		com.google.android.gms.analytics.Tracker mTracker;
		mTracker = ((MDJSApplication) activity.getApplication())
				               .getTracker(TrackerId.APP_TRACKER);
		// The screen name is set on the tracker before the hit is built, so the screen view
		// carries it.
		mTracker.setScreenName(screenName);
		mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}

	public static void logScreenWithExtra(Activity activity, String rawScreenName, String arg1) {
		// rawScreenName is the format pattern: "Game %s" with arg1 "7" gives "Game 7".
		String formattedScreenName = String.format(rawScreenName, arg1);
		logScreen(activity, formattedScreenName);
	}

	public static void logEventWithCategoryAndAction(Activity activity, String category, String action) {
		com.google.android.gms.analytics.Tracker mTracker;
		mTracker = ((MDJSApplication) activity.getApplication())
				               .getTracker(TrackerId.APP_TRACKER);
		// The event hit carries only a category and an action.
		mTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				              .setCategory(category)
				              .setAction(action)
				              .build());
	}
}
