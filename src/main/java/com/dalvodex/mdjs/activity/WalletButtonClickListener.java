/*
 * Opens the wallet screen from the upload-documents success screen whenever its button is clicked.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

final class WalletButtonClickListener implements View.OnClickListener {

    final ActivityUploadDocsSuccess activity;

    WalletButtonClickListener(ActivityUploadDocsSuccess activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WalletActivity.show(activity);
    }
}
