package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the add/remove casino favorite request; action is "add" or "remove".
 */
public class CasinoPostFavorite {

    /**
     * JSON keys come from these annotations; renaming the fields leaves the request body
     * unchanged.
     */
    @SerializedName("registeredId")
    private String mRegisteredId;

    @SerializedName("action")
    private String mAction;

    public CasinoPostFavorite(String aRegisteredId, String aAction) {
        mRegisteredId = aRegisteredId;
        mAction = aAction;
    }
}
