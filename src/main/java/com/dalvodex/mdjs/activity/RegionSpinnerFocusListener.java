/*
 * Moves focus to the secret-answer field when the user picks an entry other than the first in a
 * spinner on the final registration step.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.AdapterView;

final class RegionSpinnerFocusListener implements AdapterView.OnItemSelectedListener {

    final RegisterFinalStepFourActivity activity;

    RegionSpinnerFocusListener(RegisterFinalStepFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped, so the first item, including the selection a spinner reports when
        // it is first shown, does not move focus.
        if (position != 0) {
            activity.secretAnswerField.requestFocus();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
