/*
 * Click handler that reports the GAME_LOBBY tutorial as closed to the number-game activity,
 * whichever view was clicked.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.TutorialType;

final class NumberGameTutorialCloseListener implements View.OnClickListener {

	final NumberGameActivity activity;


	NumberGameTutorialCloseListener(NumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onTutorialClosed(TutorialType.GAME_LOBBY);
	}
}
