/*
 * Volley success listener for the weather request: it logs the raw JSON under WeatherActivity's
 * tag and passes the object to WeatherActivity.showWeather.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.Response;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

final class WeatherResponseListener implements Response.Listener<JSONObject> {

    final WeatherActivity activity;

    WeatherResponseListener(final WeatherActivity weatheractivity)  {
        activity = weatheractivity;
    }

    public final void onResponse(JSONObject jsonobject) {
        Logger.debug(WeatherActivity.TAG, jsonobject.toString());
        WeatherActivity.showWeather(activity, jsonobject);
    }
}
