/*
 * Keeps the operator lobby activity's currentPage field in step with the flip view, so other code
 * in the activity can read which page is showing.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.aphidmobile.flip.FlipViewController;

final class OperatorLobbyPageFlipListener implements FlipViewController.ViewFlipListener {

	final OperatorLobbyActivity activity;

	OperatorLobbyPageFlipListener(OperatorLobbyActivity activity) {
		this.activity = activity;
	}

	// Bind the current page state in the activity
	@Override
	public final void onViewFlipped(View view, int position) {
		activity.currentPage = position;
	}
}
