/*
 * Error path of the radius-based stores lookup. It logs the Volley error, reports ordinary
 * failures to the callback, and on an expired session passes RequestManager the original
 * coordinates and the radius string.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class StoresRadiusErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final double val$latitude;
  final double val$longitude;
  /**
   * The radius is kept as the String it was given, not parsed, and forwarded as is.
   */
  final String val$radius;
  
  StoresRadiusErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, double paramDouble1, double paramDouble2, String paramString)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$latitude = paramDouble1;
    this.val$longitude = paramDouble2;
    this.val$radius = paramString;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getStoresRadius"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The argument order is latitude, longitude, radius, callback, one slot more than the plain
    // stores lookup.
    this.this$0.isForceLoggedOut("getStoresRadius", this.val$callback, new Object[] { Double.valueOf(this.val$latitude), Double.valueOf(this.val$longitude), this.val$radius, this.val$callback });
  }
}
