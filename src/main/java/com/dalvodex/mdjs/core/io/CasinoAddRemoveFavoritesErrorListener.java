/*
 * Handles a failed add or remove of a casino favourite. The error goes to the callback unless the
 * manager reports an expired session for "casinoAddRemoveFavorites"; in that case the call goes to
 * isForceLoggedOut with the request body.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class CasinoAddRemoveFavoritesErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final JSONObject val$body;
  
  CasinoAddRemoveFavoritesErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, JSONObject paramJSONObject)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$body = paramJSONObject;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "casinoAddRemoveFavorites"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The array holds the request body first and the callback second, in the same order as the
    // other error listeners with a body.
    this.this$0.isForceLoggedOut("casinoAddRemoveFavorites", this.val$callback, new Object[] { this.val$body, this.val$callback });
  }
}
