/*
 * Routes failures of the GUI configuration request. The error is logged, then tested with
 * RequestManager.isSessionExpired under "getMobileLotteryGUIConfiguration". If the test is
 * negative, the callback gets onFailure. If it is positive, RequestManager.isForceLoggedOut
 * receives the lottery code, language, app version and callback captured when the listener was
 * built.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

/**
 * Error listener for "getMobileLotteryGUIConfiguration"; it keeps the same three Strings as
 * RulesErrorListener.
 */
class GuiErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  final String val$lotteryCode;
  final String val$language;
  final String val$appVersion;
  
  /**
   * The three Strings are stored in parameter order as lottery code, language and app version, so
   * callers must pass them in that order.
   */
  GuiErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, String paramString1, String paramString2, String paramString3)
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
    if (!this.this$0.isSessionExpired(paramVolleyError, "getMobileLotteryGUIConfiguration"))
    {
      this.val$callback.onFailure(paramVolleyError);
      return;
    }
    // The array order is lottery code, language, app version and then callback, matching the
    // constructor's parameter order.
    this.this$0.isForceLoggedOut("getMobileLotteryGUIConfiguration", this.val$callback, new Object[] { this.val$lotteryCode, this.val$language, this.val$appVersion, this.val$callback });
  }
}
