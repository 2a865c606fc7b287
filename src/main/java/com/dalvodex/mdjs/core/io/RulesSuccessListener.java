/*
 * Handles a successful lottery configuration response. The JSON text is written to the debug log
 * in bounded slices. Then JSONResponse.createJSONResponseForMobileLotteryConfiguration wraps the
 * JSONObject for the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class RulesSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager this$0;
  final APICallback val$callback;
  
  RulesSuccessListener(RequestManager paramRequestManager1, APICallback paramAPICallback)
  {
    this.this$0 = paramRequestManager1;
    this.val$callback = paramAPICallback;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    String str = paramJSONObject.toString();
    int j = str.length();
    int i = 0;
    // log the response in chunks of 1024 characters
    while (i < j)
    {
      // For example, 1500 characters give slices 0 to 1024 and 1024 to 1500, and then i reaches
      // 2048, which ends the loop.
      int k = i + 1024;
      // Clipping the final slice at the string's length keeps substring in range. An empty
      // response logs nothing but is still delivered.
      if (k < j) {
        Logger.debug(RequestManager.TAG, str.substring(i, k));
      } else {
        Logger.debug(RequestManager.TAG, str.substring(i, j));
      }
      i = k;
    }
    this.val$callback.onSuccess(JSONResponse.createJSONResponseForMobileLotteryConfiguration(paramJSONObject));
  }
}
