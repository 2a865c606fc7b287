/*
 * Wraps a long date and a RafflesAdvModel payload on the JSON response base, using the same
 * date-plus-response shape as the other response wrappers. The payload is null unless it is set or
 * present in the parsed data.
 */
package com.dalvodex.mdjs.core.model.game.response;

import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.RafflesAdvModel;

/**
 * This class contains advanced raffles response data.
 */

public class RafflesAdvancedResponse extends JSONResponse {

    private long date;
    private RafflesAdvModel response;

    public RafflesAdvancedResponse() {

    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public RafflesAdvModel getResponse() {
        return response;
    }

    public void setResponse(RafflesAdvModel response) {
        this.response = response;
    }
}
