/*
 * Runnable that puts WeatherActivity's progress bar into indeterminate mode and starts its
 * progressive animation; WeatherProgressHideRunnable reverses both steps.
 */
package com.dalvodex.mdjs.activity;

final class WeatherProgressShowRunnable implements java.lang.Runnable
{

    final WeatherActivity activity;

    WeatherProgressShowRunnable(final WeatherActivity weatheractivity)
    {
        activity = weatheractivity;
    }

    public final void run()
    {
        activity.progressBar.setIndeterminate(true);
        activity.progressBar.progressiveStart();
    }

}
