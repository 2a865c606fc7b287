/*
 * Handles a failed draw-prizes request. After logging the VolleyError, isSessionExpired, checked
 * under the name getDrawPrizes, decides the route. Other errors go to the callback's onFailure,
 * while an expired session goes to RequestManager.isForceLoggedOut with the game id and game code.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DrawPrizesErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final int val$gameId;
  final String val$gameCode;
  
  DrawPrizesErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt, String paramString)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$gameId = paramInt;
    this.val$gameCode = paramString;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getDrawPrizes"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The int game id is boxed with Integer.valueOf, and the array order is gameId, gameCode,
    // callback.
    this.this$0.isForceLoggedOut("getDrawPrizes", this.val$callback, new Object[] { Integer.valueOf(this.val$gameId), this.val$gameCode, this.val$callback });
  }
}
