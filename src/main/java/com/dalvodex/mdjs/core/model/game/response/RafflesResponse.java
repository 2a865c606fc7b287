/*
 * Pairs a long date with a PassiveRaffles payload on the JSON response base. getResponse returns
 * null when the parsed data carried no response body.
 */
package com.dalvodex.mdjs.core.model.game.response;

import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.PassiveRaffles;

/**
 * This class contains raffles response data.
 */

public class RafflesResponse extends JSONResponse {

    private long date;
    private PassiveRaffles response;

    public RafflesResponse() {

    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public PassiveRaffles getResponse() {
        return response;
    }

    public void setResponse(PassiveRaffles response) {
        this.response = response;
    }
}
