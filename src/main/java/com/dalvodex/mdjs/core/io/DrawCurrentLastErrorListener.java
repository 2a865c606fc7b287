/*
 * Handles a failed current-or-last draw request. After logging the VolleyError, isSessionExpired,
 * checked under the name getDrawCurrentLast, decides the route. Other errors go to the callback's
 * onFailure, while an expired session goes to RequestManager.isForceLoggedOut with the draw id.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DrawCurrentLastErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final int val$drawId;
  
  DrawCurrentLastErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$drawId = paramInt;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getDrawCurrentLast"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The draw id is boxed with Integer.valueOf so it fits the Object array ahead of the callback.
    this.this$0.isForceLoggedOut("getDrawCurrentLast", this.val$callback, new Object[] { Integer.valueOf(this.val$drawId), this.val$callback });
  }
}
