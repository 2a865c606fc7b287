/*
 * Sends the outcome of a failed coupon lookup back to the caller's APICallback. Each error is
 * logged under RequestManager.TAG first. If RequestManager.isSessionExpired does not flag it for
 * the "findCouponSuccess" operation, the callback gets onFailure. Otherwise control passes to
 * RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class FindCouponErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final String val$couponCode;
  
  FindCouponErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, String paramString)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$couponCode = paramString;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "findCouponSuccess"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The array holds the coupon code and then the callback, the same values captured at
    // construction, so RequestManager gets them in that order.
    this.this$0.isForceLoggedOut("findCouponSuccess", this.val$callback, new Object[] { this.val$couponCode, this.val$callback });
  }
}
