/*
 * Gson wrapper whose only content is the list under the JSON key "categories", which holds
 * CasinoAvailableCategory items.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CasinoAllCategories {

    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("categories")
    private ArrayList<CasinoAvailableCategory> mAvailableCategories;

    public ArrayList<CasinoAvailableCategory> getAvailableCategories() {
        return mAvailableCategories;
    }

    public void setAvailableCategories(ArrayList<CasinoAvailableCategory> aAvailableCategories) {
        mAvailableCategories = aAvailableCategories;
    }
}
