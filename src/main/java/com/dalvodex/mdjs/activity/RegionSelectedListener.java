/*
 * Fills the city spinner whenever a region is chosen, using a new adapter built from the cities of
 * the region at the selected position. On the first selection only, the city from the user's saved
 * address is preselected. firstRun is then cleared, so later region changes leave the city at the
 * spinner's default.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.Region;
import com.dalvodex.mdjs.core.model.configuration.Regions;

final class RegionSelectedListener implements AdapterView.OnItemSelectedListener {

   final ContactDetailsActivity activity;
   final Regions regions;

   RegionSelectedListener(ContactDetailsActivity activity, Regions regions) {
      this.activity = activity;
      this.regions = regions;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ArrayAdapter<String> citiesAdapter = new ArrayAdapter<String>(this.activity, R.layout.spinner_item,
               ((Region) this.regions.getRegions().get(position)).getCities());
      citiesAdapter.setDropDownViewResource(R.layout.spinner_item);

      this.activity.citySpinner.setAdapter(citiesAdapter);
      if (this.activity.firstRun) {
         this.activity.citySpinner
                  .setSelection(citiesAdapter.getPosition(this.activity.userInformation.getAddress().getCity()));
         this.activity.firstRun = false;
      }
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
      // this override is required but not needed
   }

}
