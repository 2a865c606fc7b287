package com.dalvodex.mdjs.core.model.game.response;

import com.dalvodex.mdjs.core.io.response.JSONResponse;

/**
 * This class contains expired password response data.
 */

public class ExpiredPasswordResponse extends JSONResponse {

    /**
     * No accessors; the fields are filled only through deserialization.
     */
    private long date;
    private boolean response;

    public ExpiredPasswordResponse() {

    }

}
