/*
 * Pairs a long date with an MLCoupon payload on the JSON response base. The payload stays null
 * until it is set or deserialized, so callers of getResponse must handle null.
 */
package com.dalvodex.mdjs.core.model.game.response;

import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.MLCoupon;

public class PlayCouponResponse extends JSONResponse {
    private long date;
    private MLCoupon response;

    public PlayCouponResponse() {

    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public MLCoupon getResponse() {
        return response;
    }

    public void setResponse(MLCoupon response) {
        this.response = response;
    }
}
