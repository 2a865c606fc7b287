/*
 * Turns a Volley failure into an OpalError, copying the HTTP status code only when a network
 * response exists; a null error or a missing response gives a default OpalError.
 */
package co.syvitro.opal.sdk.util.helper;

import co.syvitro.opal.sdk.model.error.OpalError;
import com.android.volley.VolleyError;

public class ErrorHelper {

    public static OpalError getOpalErrorForVolleyError(final VolleyError volleyError) {
        OpalError opalError = new OpalError();

        if (volleyError != null) {
            if (volleyError.networkResponse != null) {
                opalError.setStatusCode(volleyError.networkResponse.statusCode);
            }
        }

        return opalError;
    }

}
