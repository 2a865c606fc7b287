/*
 * Routes failures of the passive series post. After logging, a VolleyError not flagged by
 * RequestManager.isSessionExpired for "postPassiveSeries" goes to onFailure. A flagged one is
 * passed to RequestManager.isForceLoggedOut with the payload.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class PassiveSeriesErrorListener
  implements Response.ErrorListener
{
  final RequestManager manager;
  final APICallback callback;
  final JSONObject payload;
  
  PassiveSeriesErrorListener(RequestManager manager, APICallback callback, JSONObject payload)
  {
    this.manager = manager;
    this.callback = callback;
    this.payload = payload;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
    if (!this.manager.isSessionExpired(error, "postPassiveSeries"))
    {
      this.callback.onFailure(error);
      return;
    }
    // The array order is payload and then callback.
    this.manager.isForceLoggedOut("postPassiveSeries", this.callback, new Object[] { this.payload, this.callback });
  }
}
