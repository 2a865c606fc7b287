// Stand-in for Google Play services (common): there is no Play services app here, so no error dialog is offered.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /** Always null: the stand-in has no repair dialog to show for any error code. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return null;
    }
}
