/*
 * Syncs the multiplier radio group to its seek bar: the checked button's tag becomes the
 * multiplierChoice progress.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class MoreOptionsCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsCheckedListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Each button must carry an Integer tag; a missing tag unboxes null and throws.
        final int value = (Integer) ((RadioButton) activity.findViewById(checkedId)).getTag();
        activity.multiplierChoice.setProgress(value);
    }
}
