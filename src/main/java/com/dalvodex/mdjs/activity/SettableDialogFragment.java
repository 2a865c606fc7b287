/*
 * Wraps a prebuilt Dialog so it can be shown as a DialogFragment; setDialog has to run before the
 * fragment creates its dialog.
 */
package com.dalvodex.mdjs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class SettableDialogFragment extends DialogFragment {

	private Dialog dialog = null;

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return this.dialog;
	}
}
