/*
 * Syncs the game type radio group to its seek bar: the checked button, found inside
 * gameTypeSelector, supplies an Integer tag that becomes the gameTypeChoice progress.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class MoreOptionsThirdCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsThirdCheckedListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        final RadioButton button = (RadioButton) activity.gameTypeSelector.findViewById(checkedId);
        activity.gameTypeChoice.setProgress((Integer) button.getTag());
    }
}
