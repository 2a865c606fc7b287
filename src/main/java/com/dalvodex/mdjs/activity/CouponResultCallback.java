/*
 * Forwards the coupon evaluation result string straight to the activity's cost summary and passes
 * script errors to the shared error handler; it keeps nothing but the activity.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

final class CouponResultCallback implements JsCallback {
    final CouponPlayNumberGameActivity activity;

    CouponResultCallback(CouponPlayNumberGameActivity activity) {
        this.activity = activity;
    }

    public final void onResult(String result) {
        CouponPlayNumberGameActivity.showCostSummary(this.activity, result);
    }

    @Override
    public void onError(String errorMessage) {
        JsErrorHandler.handle(errorMessage);
    }
}
