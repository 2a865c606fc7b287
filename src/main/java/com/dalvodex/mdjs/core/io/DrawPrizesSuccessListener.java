/*
 * Handles a successful draw-prizes reply. onResponse logs the raw JSON at error level under
 * RequestManager.TAG, parses it with JSONResponse's last-draw prizes builder, and passes the
 * result to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class DrawPrizesSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager this$0;
  final APICallback val$callback;
  
  DrawPrizesSuccessListener(RequestManager paramRequestManager1, APICallback paramAPICallback)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    Logger.error(RequestManager.TAG, paramJSONObject.toString());
    this.val$callback.onSuccess(JSONResponse.createJSONResponseForPrizesLastDraw(paramJSONObject));
  }
}
