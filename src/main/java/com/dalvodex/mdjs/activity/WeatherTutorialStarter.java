/*
 * Runnable that schedules WeatherTutorialFinisher 500 ms later on a new Handler bound to the
 * looper of the thread running it.
 */
package com.dalvodex.mdjs.activity;

import android.os.Handler;

final class WeatherTutorialStarter implements Runnable
{

    final WeatherActivity activity;

    WeatherTutorialStarter(final WeatherActivity weatheractivity)
    {
        activity = weatheractivity;
    }

    public final void run() {
        (new Handler()).postDelayed(new WeatherTutorialFinisher(this), 500L);
    }

}
