/*
 * Fills the activity's city spinner from the region picked in another spinner: each selection
 * builds a fresh adapter over that region's city list and swaps it in, replacing any earlier list.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.Regions;

final class CitySpinnerListener implements AdapterView.OnItemSelectedListener {

    final RegisterFinalStepTwoActivity activity;

    final Regions regions;

    CitySpinnerListener(RegisterFinalStepTwoActivity activity, Regions regions) {
        this.activity = activity;
        this.regions = regions;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The selected position indexes straight into regions.getRegions(), so the region
        // spinner's items must line up one-to-one with that list or every lookup shifts.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, regions.getRegions().get(position).getCities());
        cityAdapter.setDropDownViewResource(R.layout.spinner_item);
        activity.citySpinner.setAdapter(cityAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
