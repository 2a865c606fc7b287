/*
 * Runnable that stops WeatherActivity's progress bar, turning off indeterminate mode and ending
 * its progressive animation; WeatherProgressShowRunnable starts both.
 */
package com.dalvodex.mdjs.activity;

final class WeatherProgressHideRunnable implements java.lang.Runnable {
    final WeatherActivity activity;

    WeatherProgressHideRunnable(WeatherActivity weatheractivity) {
        activity = weatheractivity;
    }

    public final void run() {
        activity.progressBar.setIndeterminate(false);
        activity.progressBar.progressiveStop();
    }
}
