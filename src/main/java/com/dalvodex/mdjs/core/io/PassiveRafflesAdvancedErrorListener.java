/*
 * Handles errors from the advanced passive raffles post. After logging, a VolleyError that
 * RequestManager.isSessionExpired does not flag for "postPassiveRafflesAdvanced" goes to the
 * callback's onFailure. Otherwise the request payload and callback go to
 * RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class PassiveRafflesAdvancedErrorListener
  implements Response.ErrorListener
{
  final RequestManager manager;
  final APICallback callback;
  /**
   * The JSON payload of the original post is kept only so it can be handed on after a session
   * expiry.
   */
  final JSONObject payload;
  
  PassiveRafflesAdvancedErrorListener(RequestManager manager, APICallback callback, JSONObject payload)
  {
    this.manager = manager;
    this.callback = callback;
    this.payload = payload;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
    if (!this.manager.isSessionExpired(error, "postPassiveRafflesAdvanced"))
    {
      this.callback.onFailure(error);
      return;
    }
    // The array order is payload and then callback.
    this.manager.isForceLoggedOut("postPassiveRafflesAdvanced", this.callback, new Object[] { this.payload, this.callback });
  }
}
