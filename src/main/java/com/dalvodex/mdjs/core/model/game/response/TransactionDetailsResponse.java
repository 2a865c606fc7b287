/*
 * Wraps a long date and a TransactionDetails payload on the JSON response base, in the same
 * date-plus-response shape as the other wrappers. The payload stays null until it is set or
 * deserialized.
 */
package com.dalvodex.mdjs.core.model.game.response;

import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.TransactionDetails;

/**
 * This class contains transaction details response data.
 */

public class TransactionDetailsResponse extends JSONResponse {

    private long date;
    private TransactionDetails response;

    public TransactionDetailsResponse() {

    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public TransactionDetails getResponse() {
        return response;
    }

    public void setResponse(TransactionDetails response) {
        this.response = response;
    }
}
