/*
 * Error path of the statistics request. It logs the Volley error, reports ordinary failures to the
 * callback, and hands session-expiry cases to RequestManager's forced-logout handling.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class StatisticsErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  /**
   * Kept only so the statistics type can be handed on in the forced-logout argument list.
   */
  final int val$statisticsType;
  
  StatisticsErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$statisticsType = paramInt;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getStatistics"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The int type is boxed because the arguments travel as an Object array, followed by the
    // callback.
    this.this$0.isForceLoggedOut("getStatistics", this.val$callback, new Object[] { Integer.valueOf(this.val$statisticsType), this.val$callback });
  }
}
