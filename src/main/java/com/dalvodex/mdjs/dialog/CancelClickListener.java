/*
 * Dismisses its information dialog, then reports the cancel button's action to the dialog's
 * listener; it is attached only when cancelButton is set.
 */
package com.dalvodex.mdjs.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final InformationDialogFragment dialog;

    CancelClickListener(InformationDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onActionClicked(dialog.cancelButton.action);
    }
}
