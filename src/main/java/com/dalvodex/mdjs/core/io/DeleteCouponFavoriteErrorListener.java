/*
 * Handles a failed coupon-favourite delete. After logging the VolleyError, isSessionExpired,
 * checked under the name deleteCouponFavorite, decides whether the error reaches the callback's
 * onFailure or is handed with the coupon id to RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class DeleteCouponFavoriteErrorListener
  implements Response.ErrorListener
{
  final RequestManager this$0;
  final APICallback val$callback;
  /**
   * The id of the coupon being deleted, carried only so the expired-session branch can pass it on.
   */
  final String val$couponId;
  
  DeleteCouponFavoriteErrorListener(RequestManager paramRequestManager1, APICallback paramAPICallback, String paramString)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$couponId = paramString;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Logger.error(RequestManager.TAG, "VolleyError: " + paramVolleyError.toString());
    if (!this.this$0.isSessionExpired(paramVolleyError, "deleteCouponFavorite"))
    {
      this.val$callback.onFailure(paramVolleyError);
      // Returning here keeps an error that is not a session expiry from also reaching
      // isForceLoggedOut.
      return;
    }
    this.this$0.isForceLoggedOut("deleteCouponFavorite", this.val$callback, new Object[] { this.val$couponId, this.val$callback });
  }
}
