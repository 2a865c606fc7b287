package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.TutorialType;

/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class WeatherTutorialClickListener implements View.OnClickListener {

	/**
	 * Closing the tutorial always reports TutorialType.WEATHER.
	 */
	final WeatherActivity activity;
	
	WeatherTutorialClickListener(WeatherActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onTutorialClosed(TutorialType.WEATHER);
	}

}
