package com.dalvodex.mdjs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.RecyclerItemClickListener;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.CountriesLocal;
import com.dalvodex.mdjs.util.adapter.CountryAdapter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;

/**
 * CountriesActivity is the activity that shows the list of available countries.
 */
public class CountriesActivity
      extends FragmentActivity
{
   private static final String logTag = "CountriesActivity";
   private RecyclerView        countriesList;
   CountryAdapter              countriesAdapter;
   private CountriesLocal      countriesData;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_countries);

      // Find RecycleView in layout
      countriesList = (RecyclerView) findViewById(R.id.countries_list_view);

      // Use this setting to improve performance if you know that changes
      // in content do not change the layout size of the RecyclerView
      countriesList.setHasFixedSize(true);

      // Use a linear layout manager
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      countriesList.setLayoutManager(layoutManager);

      // Get saved countries local data, else load them from the server and keep them
      countriesData = AppPreferences.getLocalCountries(this);

      // Cached countries are shown immediately. Otherwise they are requested, and the callback is
      // handed this activity.
      if (countriesData != null)
      {
         showCountries(countriesData);
      }
      else
      {
         RequestManager.getInstance(this).getCountries(new CountriesLoadCallback(this));
      }
   }

   /**
    * Replaces the held data and the adapter with those built from the given countries.
    */
   void showCountries(CountriesLocal countries)
   {
      countriesData = countries;
      countriesAdapter = new CountryAdapter(countriesData.getCountries());
      countriesList.setAdapter(countriesAdapter);
      // Every call adds another item touch listener to the list. Listeners added by earlier calls
      // stay attached.
      countriesList.addOnItemTouchListener(new RecyclerItemClickListener(this, new CountrySelectListener(this)));
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      Logger.debug(logTag, "onStart");
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      Logger.debug(logTag, "onResume");
   }

   @Override
   protected void onPause()
   {
      super.onPause();
      Logger.debug(logTag, "onPause");
   }

   @Override
   protected void onStop()
   {
      super.onStop();
      Logger.debug(logTag, "onStop");
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      Logger.debug(logTag, "onDestroy");
   }

   /**
    * Called when the user taps the Back button in the header
    * 
    * @param v
    *           The view.
    */
   public void onBtnBackClicked(View v)
   {
      finish();
   }
}
