/*
 * Syncs the multiple-draws radio group to its seek bar by setting multipleDrawsChoice progress to
 * the checked button's Integer tag.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class MoreOptionsSecondCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsSecondCheckedListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // The button is looked up inside multipleDrawsSelector, so checkedId must be one of that
        // group's children and carry an Integer tag.
        final int value =
                (Integer) ((RadioButton)
                        activity.multipleDrawsSelector.findViewById(checkedId))
                        .getTag();
        activity.multipleDrawsChoice.setProgress(value);
    }
}
