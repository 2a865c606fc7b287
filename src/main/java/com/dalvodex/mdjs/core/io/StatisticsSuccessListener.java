/*
 * Turns a successful statistics reply into a JSONResponse for the caller, using the statistics
 * type captured when the request was made.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class StatisticsSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager this$0;
  final APICallback val$callback;
  final int val$statisticsType;
  
  StatisticsSuccessListener(RequestManager paramRequestManager1, APICallback paramAPICallback, int paramInt)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
    this.val$statisticsType = paramInt;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    Logger.error(RequestManager.TAG, paramJSONObject.toString());
    // The type is passed alongside the body, so the factory receives the statistics kind this
    // request asked for.
    this.val$callback.onSuccess(JSONResponse.createJSONResponseForStatistics(this.val$statisticsType, paramJSONObject));
  }
}
