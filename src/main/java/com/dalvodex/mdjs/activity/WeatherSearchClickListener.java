package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


/**
 * 
 * Utility class receiving callbacks as part of event handling mechanism
 * 
 */
final class WeatherSearchClickListener implements View.OnClickListener {

	/**
	 * Hides the keyboard, then searches with the URL-encoded contents of the location field.
	 */
	final WeatherActivity activity;
	
	WeatherSearchClickListener(WeatherActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View view) {
		// hide keyboard
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.locationField.getWindowToken(), 0);
		
		// searchWeather encodes the whole query, the place included
		String location = activity.locationField.getText().toString();
		WeatherActivity.searchWeather(activity, location);
	}

}
