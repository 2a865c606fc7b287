/*
 * Handles a failed deposit. The VolleyError is logged, then isSessionExpired, checked under the
 * name postDeposit, picks the route. Other errors reach the callback's onFailure, while an expired
 * session goes to RequestManager.isForceLoggedOut with the body.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class DepositErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  /**
   * The deposit request body, held so the expired-session branch can pass it on.
   */
  final JSONObject val$body;
  
  DepositErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, JSONObject paramJSONObject)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$body = paramJSONObject;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "postDeposit"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The argument array is the body followed by the callback, under the same postDeposit name
    // used for the expiry check.
    this.this$0.isForceLoggedOut("postDeposit", this.val$callback, new Object[] { this.val$body, this.val$callback });
  }
}
