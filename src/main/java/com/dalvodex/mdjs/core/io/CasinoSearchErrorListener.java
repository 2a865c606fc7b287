/*
 * Reports a failed casino search by logging the VolleyError under RequestManager.TAG and handing
 * it straight to the callback's onFailure. Unlike the session-aware listeners, any error here,
 * including an expired session, ends in onFailure.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class CasinoSearchErrorListener
  implements Response.ErrorListener
{
  final RequestManager manager;
  final APICallback callback;
  
  CasinoSearchErrorListener(RequestManager manager, APICallback callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
    this.callback.onFailure(error);
  }
}
