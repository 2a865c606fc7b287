/*
 * Routes failures of the lottery configuration request. The error is logged and checked with
 * RequestManager.isSessionExpired under "getMobileLotteryConfiguration". Plain failures go to the
 * callback's onFailure. Flagged ones go to RequestManager.isForceLoggedOut along with the lottery
 * code, language, app version and callback captured at construction.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class RulesErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final String val$lotteryCode;
  final String val$language;
  final String val$appVersion;
  
  /**
   * The Strings are stored in parameter order as lottery code, language and app version, so a
   * caller that swaps them passes wrong values onward.
   */
  RulesErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, String paramString1, String paramString2, String paramString3)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$lotteryCode = paramString1;
    this.val$language = paramString2;
    this.val$appVersion = paramString3;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "getMobileLotteryConfiguration"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The array order is lottery code, language, app version and then callback, which mirrors the
    // constructor.
    this.this$0.isForceLoggedOut("getMobileLotteryConfiguration", this.val$callback, new Object[] { this.val$lotteryCode, this.val$language, this.val$appVersion, this.val$callback });
  }
}
