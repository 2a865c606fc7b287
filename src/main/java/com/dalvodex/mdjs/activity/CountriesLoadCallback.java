/*
 * Handles the answer to the countries request for a CountriesActivity. A success stores the
 * countries in the app preferences and then shows them. A failure only writes a log line and
 * leaves the screen as it is.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.CountriesLocal;
import com.dalvodex.mdjs.core.model.game.CountriesResponse;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;

/**
 * Keeps the countries loaded from the server and shows them.
 */
final class CountriesLoadCallback implements APICallback {

   final CountriesActivity activity;

   CountriesLoadCallback(CountriesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(JSONResponse response) {
      // The cast holds only when the request was made for a CountriesResponse; any other response
      // type throws ClassCastException here.
      CountriesLocal countries = ((CountriesResponse) response).getResponse();
      // The countries are saved before the activity shows them, so the stored copy is written even
      // if showing them throws.
      AppPreferences.setLocalCountries(activity, countries);
      activity.showCountries(countries);
   }

   @Override
   public final void onFailure(VolleyError error) {
      Logger.error("CountriesActivity", "countries not loaded: " + error);
   }
}
