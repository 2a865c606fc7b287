/*
 * Opens the more-past-draws screen, passing the activity's lobbyGame and currentDraw as they are
 * at the moment of the click.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

final class PastDrawMoreClickListener implements View.OnClickListener {
	final NumberGameActivity activity;

	PastDrawMoreClickListener(NumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PastDrawMoreNumberGameActivity.show(activity, activity.lobbyGame, activity.currentDraw);
	}
}
