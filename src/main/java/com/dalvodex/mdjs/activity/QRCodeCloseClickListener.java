package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The close listener.
 */
final class QRCodeCloseClickListener implements View.OnClickListener {

    /**
     * The activity which acts as the context.
     */
    final QRCodeActivity activity;

    /**
     * Create a new instance of the QRCodeCloseClickListener.
     * @param activity The caller activity.
     */
    QRCodeCloseClickListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // An empty intent with RESULT_CANCELED tells the caller nothing was scanned.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
