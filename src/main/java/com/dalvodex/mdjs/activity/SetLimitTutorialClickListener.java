/*
 * Click listener that tells SetLimitActivity its tutorial was dismissed, passing
 * TutorialType.SET_LIMIT to name which tutorial closed.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.TutorialType;

final class SetLimitTutorialClickListener implements View.OnClickListener {
    private final SetLimitActivity activity;

    SetLimitTutorialClickListener( SetLimitActivity activity_ ) {
        activity = activity_;
    }

    @Override public void onClick( View view ) {
        activity.onTutorialClosed( TutorialType.SET_LIMIT );
    }
}
