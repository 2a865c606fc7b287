/*
 * Click handler that reports the OPERATOR_LOBBY tutorial as closed to the lobby activity,
 * whichever view was clicked.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.TutorialType;

final class OperatorLobbyTutorialClickListener implements View.OnClickListener {

	final OperatorLobbyActivity activity;


	OperatorLobbyTutorialClickListener(OperatorLobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onTutorialClosed(TutorialType.OPERATOR_LOBBY);
	}
}
