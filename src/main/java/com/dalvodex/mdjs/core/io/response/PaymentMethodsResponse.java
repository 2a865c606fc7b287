/*
 * Holder for the payment methods reply: a date value and the list of methods, which getResponse
 * returns as held.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.PaymentMethod;

import java.util.ArrayList;

/**
 * Response to get active deposit payment methods
 */
public class PaymentMethodsResponse extends JSONResponse {

    private long date;
    private ArrayList<PaymentMethod> response;

    public ArrayList<PaymentMethod> getResponse() {
        return response;
    }
}
