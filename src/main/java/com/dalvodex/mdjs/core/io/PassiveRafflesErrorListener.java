/*
 * Routes failures of the passive raffles post. The error is logged and checked with
 * RequestManager.isSessionExpired under "postPassiveRaffles". A plain failure reaches the
 * callback's onFailure, and a flagged one goes to RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class PassiveRafflesErrorListener
  implements Response.ErrorListener
{
  final RequestManager manager;
  final APICallback callback;
  final JSONObject payload;
  
  PassiveRafflesErrorListener(RequestManager manager, APICallback callback, JSONObject payload)
  {
    this.manager = manager;
    this.callback = callback;
    this.payload = payload;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
    if (!this.manager.isSessionExpired(error, "postPassiveRaffles"))
    {
      this.callback.onFailure(error);
      return;
    }
    // The array order is the captured payload and then the callback.
    this.manager.isForceLoggedOut("postPassiveRaffles", this.callback, new Object[] { this.payload, this.callback });
  }
}
