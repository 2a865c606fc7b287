/*
 * Handles a successful GUI configuration response. The full JSON text is written to the debug log
 * in slices. The JSONObject is then turned into a JSONResponse by
 * createJSONResponseForMobileLotteryGUIConfiguration and given to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

/**
 * Success listener for the GUI configuration; it logs the response in pieces, like
 * RulesSuccessListener.
 */
class GuiSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager this$0;
  final APICallback val$callback;
  
  GuiSuccessListener(RequestManager paramRequestManager1, APICallback paramAPICallback)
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
      // For a 2500-character string, the slices are 0 to 1024, 1024 to 2048, and 2048 to 2500.
      int k = i + 1024;
      // The last slice is cut at the string's length so substring never reads past the end. An
      // empty string skips the loop, but the callback still runs.
      if (k < j) {
        Logger.debug(RequestManager.TAG, str.substring(i, k));
      } else {
        Logger.debug(RequestManager.TAG, str.substring(i, j));
      }
      i = k;
    }
    this.val$callback.onSuccess(JSONResponse.createJSONResponseForMobileLotteryGUIConfiguration(paramJSONObject));
  }
}
