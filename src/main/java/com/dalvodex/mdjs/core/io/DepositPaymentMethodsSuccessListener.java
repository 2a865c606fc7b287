/*
 * Handles a successful payment-methods reply. onResponse logs the raw JSON at error level under
 * RequestManager.TAG, parses it with JSONResponse's payment-methods builder, and hands the result
 * to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class DepositPaymentMethodsSuccessListener
  implements Response.Listener<JSONObject>
{
  final RequestManager manager;
  final APICallback callback;
  
  DepositPaymentMethodsSuccessListener(RequestManager manager, APICallback callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
  
  @Override
  public void onResponse(JSONObject response)
  {
    Logger.error(RequestManager.TAG, response.toString());
    this.callback.onSuccess(JSONResponse.createJSONResponseForGetPaymentMethods(response));
  }
}
