/*
 * Handles a failed payment-methods request. After logging the VolleyError, isSessionExpired,
 * checked under the name getDepositPaymentMethods, decides whether the error goes to the
 * callback's onFailure or to RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DepositPaymentMethodsErrorListener
  implements Response.ErrorListener
{
  final RequestManager manager;
  final APICallback callback;
  
  DepositPaymentMethodsErrorListener(RequestManager manager, APICallback callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
    if (!this.manager.isSessionExpired(error, "getDepositPaymentMethods"))
    {
      this.callback.onFailure(error);
      return;
    }
    // The request has no arguments, so the array passed on carries only the callback.
    this.manager.isForceLoggedOut("getDepositPaymentMethods", this.callback, new Object[] { this.callback });
  }
}
