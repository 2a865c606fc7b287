/*
 * Error path of the withdraw options request. It logs the Volley error, reports ordinary failures
 * to the callback, and sends expired sessions to RequestManager's forced-logout handling.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class WithdrawOptionsErrorListener
  implements Response.ErrorListener
{
  final RequestManager manager;
  final APICallback callback;
  
  WithdrawOptionsErrorListener(RequestManager manager, APICallback callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
    if (!this.manager.isSessionExpired(error, "getWithdrawOptions"))
    {
      this.callback.onFailure(error);
      return;
    }
    // No parameters are kept for this call, so the array holds only the callback.
    this.manager.isForceLoggedOut("getWithdrawOptions", this.callback, new Object[] { this.callback });
  }
}
