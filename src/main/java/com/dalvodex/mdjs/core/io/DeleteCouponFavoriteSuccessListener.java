/*
 * Handles a successful coupon-favourite delete. The raw JSON is logged at error level but not
 * parsed, and the callback's onSuccess receives null, so callers get no response object and must
 * treat null as success.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class DeleteCouponFavoriteSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager this$0;
  final APICallback val$callback;
  
  DeleteCouponFavoriteSuccessListener(RequestManager paramRequestManager1, APICallback paramAPICallback)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    Logger.error(RequestManager.TAG, paramJSONObject.toString());
    this.val$callback.onSuccess(null);
  }
}
