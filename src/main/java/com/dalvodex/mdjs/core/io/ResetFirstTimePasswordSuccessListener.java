/*
 * Handles a successful first-time password reset. It logs the JSON under RequestManager.TAG and
 * gives JSONResponse.createJsonResponseForExpiredPassword of it to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class ResetFirstTimePasswordSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager manager;
  final APICallback callback;
  
  ResetFirstTimePasswordSuccessListener(RequestManager manager, APICallback callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
  
  @Override
  public void onResponse(JSONObject response)
  {
    Logger.error(RequestManager.TAG, response.toString());
    // The reset result is wrapped by the expired-password factory before delivery.
    this.callback.onSuccess(JSONResponse.createJsonResponseForExpiredPassword(response));
  }
}
