/*
 * Handles a failed consecutive-draws request. The VolleyError is logged, then isSessionExpired,
 * checked under the name getDrawConsecutives, routes it. Other errors reach the callback's
 * onFailure, while an expired session goes to RequestManager.isForceLoggedOut with the stored draw
 * count.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DrawConsecutivesErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final int val$drawCount;
  
  DrawConsecutivesErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$drawCount = paramInt;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getDrawConsecutives"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The count is boxed with Integer.valueOf to fit the Object array, giving the order count,
    // callback.
    this.this$0.isForceLoggedOut("getDrawConsecutives", this.val$callback, new Object[] { Integer.valueOf(this.val$drawCount), this.val$callback });
  }
}
