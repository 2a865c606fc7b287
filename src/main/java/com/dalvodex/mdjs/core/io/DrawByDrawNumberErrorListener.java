/*
 * Handles a failed draw lookup by draw number. After the VolleyError is logged, isSessionExpired,
 * checked under the name getDrawByDrawNumber, decides the route. Other errors reach the callback's
 * onFailure, while an expired session goes to RequestManager.isForceLoggedOut with the draw id and
 * draw number.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DrawByDrawNumberErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final int val$drawId;
  /**
   * The draw number is a String, while the draw id is an int.
   */
  final String val$drawNumber;
  
  DrawByDrawNumberErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt, String paramString)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$drawId = paramInt;
    this.val$drawNumber = paramString;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getDrawByDrawNumber"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The int id is boxed with Integer.valueOf because the arguments travel in an Object array,
    // ordered drawId, drawNumber, callback.
    this.this$0.isForceLoggedOut("getDrawByDrawNumber", this.val$callback, new Object[] { Integer.valueOf(this.val$drawId), this.val$drawNumber, this.val$callback });
  }
}
