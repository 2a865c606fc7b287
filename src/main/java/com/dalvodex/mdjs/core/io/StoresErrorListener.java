/*
 * Error path of the stores lookup by coordinates. It logs the Volley error, passes ordinary
 * failures to the callback, and on an expired session gives RequestManager the operation name and
 * the original latitude and longitude.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class StoresErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  /**
   * Latitude and longitude are held only for the forced-logout argument list.
   */
  final double val$latitude;
  final double val$longitude;
  
  StoresErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, double paramDouble1, double paramDouble2)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$latitude = paramDouble1;
    this.val$longitude = paramDouble2;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getStores"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The coordinates are boxed into Double, latitude then longitude, and placed before the
    // callback.
    this.this$0.isForceLoggedOut("getStores", this.val$callback, new Object[] { Double.valueOf(this.val$latitude), Double.valueOf(this.val$longitude), this.val$callback });
  }
}
