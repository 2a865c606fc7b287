/*
 * Dismisses its information dialog, then reports the OK button's action to the dialog's listener;
 * it is attached only when okButton is set.
 */
package com.dalvodex.mdjs.dialog;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    final InformationDialogFragment dialog;

    OkClickListener(InformationDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onActionClicked(dialog.okButton.action);
    }
}
