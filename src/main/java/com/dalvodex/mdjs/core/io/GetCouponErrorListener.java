/*
 * Handles errors from fetching a coupon by its id. The error is logged, and
 * RequestManager.isSessionExpired decides, under the name "getCoupon", whether the callback simply
 * gets onFailure. If not, RequestManager.isForceLoggedOut receives the captured arguments.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class GetCouponErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;
    final String couponId;

    GetCouponErrorListener(RequestManager requestManager, APICallback callback, String couponId) {
        this.requestManager = requestManager;
        this.callback = callback;
        this.couponId = couponId;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.error(RequestManager.TAG, "VolleyError: " + volleyError.toString());
        if (!this.requestManager.isSessionExpired(volleyError, "getCoupon")) {
            this.callback.onFailure(volleyError);
        } else {
            // The array order is coupon id and then callback, which matches the values this
            // listener captured.
            this.requestManager.isForceLoggedOut("getCoupon", this.callback, new Object[]{this.couponId, this.callback});
        }
    }
}
