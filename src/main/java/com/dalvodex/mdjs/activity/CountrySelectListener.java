/*
 * Returns the tapped country to the caller: the adapter item at the clicked position goes into a
 * result intent under "country_local", the result is set to RESULT_OK and the activity finishes.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvodex.mdjs.click.ItemClickListener;

final class CountrySelectListener implements ItemClickListener {

   final CountriesActivity activity;

   CountrySelectListener(CountriesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(View view, int position) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("country_local", this.activity.countriesAdapter.getItem(position));
      this.activity.setResult(Activity.RESULT_OK, returnIntent);
      // setResult is called before finish so that the caller receives the extra.
      this.activity.finish();
   }

}
