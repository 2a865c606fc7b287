/*
 * Starts a draw search when the keyboard's search action is pressed. It clears the draw-number
 * field's focus, hides the soft keyboard for that field's window and calls searchDraws, then
 * returns true so the event counts as handled. Any other editor action returns false and is left
 * to default handling.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class PastDrawsSearchEditorListener implements TextView.OnEditorActionListener {

	final PastDrawsNumberGameActivity activity;

	PastDrawsSearchEditorListener(PastDrawsNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.drawNumberField.clearFocus();
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.drawNumberField.getWindowToken(), 0);
			activity.searchDraws();
			handled = true;
		}
		return handled;
	}
}
