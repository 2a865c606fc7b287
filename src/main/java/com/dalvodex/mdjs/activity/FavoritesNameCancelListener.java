package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.view.View;

/**
 * Closes the favourite-name screen with an empty result intent and result code 0, which is
 * RESULT_CANCELED.
 */
final class FavoritesNameCancelListener implements View.OnClickListener {
    final FavoritesNameActivity activity;

    FavoritesNameCancelListener(FavoritesNameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        this.activity.setResult(0, intent);
        this.activity.finish();
    }
}
