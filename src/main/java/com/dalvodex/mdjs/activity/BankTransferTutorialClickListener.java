/*
 * Forwards a click on the bank transfer tutorial to BankTransferActivity by calling its
 * onTutorialClosed with TutorialType.BANK_TRANSFER.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.TutorialType;

final class BankTransferTutorialClickListener implements android.view.View.OnClickListener {

    final BankTransferActivity activity;

    BankTransferTutorialClickListener(BankTransferActivity bankTransferActivity) {
        activity = bankTransferActivity;
    }

    public final void onClick(View view) {
        activity.onTutorialClosed(TutorialType.BANK_TRANSFER);
    }
}
