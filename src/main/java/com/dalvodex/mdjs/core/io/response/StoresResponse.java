/*
 * Holder for the stores reply, with a date value and the store list that getResponse returns
 * without copying.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.Store;

import java.util.ArrayList;

/**
 * Response to get stores
 */
public class StoresResponse extends JSONResponse {

    private long date;
    private ArrayList<Store> response;

    public ArrayList<Store> getResponse() {
        return response;
    }
}
