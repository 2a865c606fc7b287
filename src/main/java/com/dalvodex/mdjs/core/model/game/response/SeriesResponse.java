/*
 * Pairs a long date with a PassiveSeries payload on the JSON response base. getResponse returns
 * null when the parsed data carried no response body.
 */
package com.dalvodex.mdjs.core.model.game.response;

import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.PassiveSeries;

/**
 * This class contains series response data.
 */

public class SeriesResponse extends JSONResponse {

    private long date;
    private PassiveSeries response;

    public SeriesResponse() {

    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public PassiveSeries getResponse() {
        return response;
    }

    public void setResponse(PassiveSeries response) {
        this.response = response;
    }
}
