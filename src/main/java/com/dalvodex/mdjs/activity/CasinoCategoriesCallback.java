/*
 * Receives the casino category list for CasinoHomeActivity. A non-null response is cast to
 * CasinoAllCategoriesResponse, and its categories are stored in the activity's allCategories field
 * before onCategoriesLoaded runs, so that method sees the new list. A null response is ignored. A
 * failed request hides open dialogs and shows the empty state before reporting the error.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoAllCategoriesResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoCategoriesCallback implements APICallback {

    final CasinoHomeActivity activity;

    CasinoCategoriesCallback(CasinoHomeActivity casinohomeactivity) {
        activity = casinohomeactivity;
    }

    public final void onSuccess(JSONResponse jsonresponse) {
        if (jsonresponse != null || jsonresponse != null) {
            activity.allCategories = ((CasinoAllCategoriesResponse) jsonresponse)
                    .getCasinoAllCategories();
            CasinoHomeActivity.onCategoriesLoaded(activity);
        }
    }

    public final void onFailure(VolleyError volleyerror) {
        DialogUtils.hideDialogs(activity);
        activity.showEmptyState();
        // Offline devices get the settings dialog; any other failure shows the dialog built from
        // the Volley error.
        if (!activity.helper.isOnline())
        {
            DialogUtils.showInformationSettingsDialog(activity);
        } else
        {
            DialogUtils.showInformationMessageDialog(activity, volleyerror, DialogAction.OK_FAILURE);
        }
    }
}
