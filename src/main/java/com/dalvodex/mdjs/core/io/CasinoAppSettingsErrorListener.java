/*
 * Handles a failed casino app-settings request. onErrorResponse logs the VolleyError under
 * RequestManager.TAG and passes the same error to the callback's onFailure. There is no
 * session-expiry check, unlike the coupon, deposit and draw error listeners.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class CasinoAppSettingsErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  
  CasinoAppSettingsErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    this.val$callback.onFailure(paramVolleyError);
  }
}
