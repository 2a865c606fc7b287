/*
 * Handles a failed draws-by-date request. The VolleyError is logged, then isSessionExpired,
 * checked under the name getDrawLastByDate, decides the route. Other errors go to the callback's
 * onFailure. An expired session sends the year, month, day and count, with the callback, to
 * RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DrawLastByDateErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final int val$year;
  final int val$month;
  final int val$day;
  /**
   * The four int fields hold the request's year, month, day and count exactly as the constructor
   * received them, with no range checks.
   */
  final int val$count;
  
  DrawLastByDateErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$year = paramInt1;
    this.val$month = paramInt2;
    this.val$day = paramInt3;
    this.val$count = paramInt4;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getDrawLastByDate"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // Each int is boxed with Integer.valueOf, and the array order is year, month, day, count,
    // callback.
    this.this$0.isForceLoggedOut("getDrawLastByDate", this.val$callback, new Object[] { Integer.valueOf(this.val$year), Integer.valueOf(this.val$month), Integer.valueOf(this.val$day), Integer.valueOf(this.val$count), this.val$callback });
  }
}
