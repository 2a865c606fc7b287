/*
 * Volley error listener for WeatherActivity's request. It logs the error message and hides the
 * progress indicator. When the activity has an adapter, it also empties the list and shows an
 * information dialog whose single OK button carries OK_FAILURE. Without an adapter it stops after
 * hiding progress.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;

final class WeatherErrorListener implements Response.ErrorListener {

    final WeatherActivity activity;

    WeatherErrorListener(final WeatherActivity weatheractivity) {
        activity = weatheractivity;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        Logger.debug(WeatherActivity.TAG, volleyerror.getMessage());
        activity.hideProgress();
        if (activity.adapter == null) {
            return;
        }
        // Setting an empty list keeps rows from an earlier response from staying on screen behind
        // the dialog.
        activity.adapter.setData(new ArrayList());
        activity.adapter.notifyDataSetChanged();
        DialogButton button = new DialogButton();
        button.text = activity.getString(R.string.ok);
        button.action = DialogAction.OK_FAILURE;
        // The message is the no-connectivity text for every error, whatever its cause.
        DialogUtils.showInformationDialog(activity,
                activity, activity.getString(R.string.msg_error),
                activity.getString(R.string.information_no_internet_connectivity_en),
                null, button);
    }

}
