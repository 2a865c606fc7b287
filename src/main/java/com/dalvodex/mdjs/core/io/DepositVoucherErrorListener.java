/*
 * Handles a failed deposit-voucher request. The VolleyError is logged, then isSessionExpired,
 * checked under the name postDepositVoucher, decides the route. Other errors go to the callback's
 * onFailure, while an expired session goes to RequestManager.isForceLoggedOut together with the
 * request body.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class DepositVoucherErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  /**
   * The voucher request body, kept for the expired-session branch.
   */
  final JSONObject val$body;
  
  DepositVoucherErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, JSONObject paramJSONObject)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$body = paramJSONObject;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "postDepositVoucher"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The arguments passed on are the body followed by the callback, in that order.
    this.this$0.isForceLoggedOut("postDepositVoucher", this.val$callback, new Object[] { this.val$body, this.val$callback });
  }
}
