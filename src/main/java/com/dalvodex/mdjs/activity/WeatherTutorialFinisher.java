/*
 * Runs after WeatherTutorialStarter's delay and reaches WeatherActivity through the starter's
 * activity field. It removes the tutorial view and its focus and saves the presented flag in
 * AppPreferences, so this runs as the tutorial's final step. When the location field exists, it
 * focuses and clicks the field, then asks the input method manager for the soft keyboard on it.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvodex.mdjs.util.helpers.AppPreferences;

final class WeatherTutorialFinisher implements Runnable {
    final WeatherTutorialStarter activity;

    WeatherTutorialFinisher(WeatherTutorialStarter weathertutorialstarter) {
        activity = weathertutorialstarter;
    }

    @Override
    public final void run() {
        // Hide the tutorial, remember it was shown and open the keyboard on the location field
        activity.activity.tutorialView.setVisibility(View.GONE);
        activity.activity.tutorialView.clearFocus();
        AppPreferences.setPresentedWeatherTutorial(activity.activity, true);
        if (activity.activity.locationField != null) {
            activity.activity.locationField.requestFocus();
            activity.activity.locationField.performClick();
            InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Focus is requested again just before showSoftInput, because that call only shows the
            // keyboard for a view that has focus.
            activity.activity.locationField.requestFocus();
            imm.showSoftInput(activity.activity.locationField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
