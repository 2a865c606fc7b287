/*
 * Reports any click on its view to the activity as a close of the SET_LIMIT tutorial.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.TutorialType;

final class SelfExclusionTutorialListener implements View.OnClickListener {

    final SelfExclusionActivity activity;

    SelfExclusionTutorialListener(SelfExclusionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTutorialClosed(TutorialType.SET_LIMIT);
    }
}
