/*
 * Holds a prize division's name and description, read-only. @SerializedName maps the JSON key
 * "divisionDesc" onto divisionDescription.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import com.google.gson.annotations.SerializedName;

public class Division {

    @SerializedName("divisionDesc")
    private String divisionDescription;

    @SerializedName("divisionName")
    private String divisionName;

    public String getDivisionName() {
        return divisionName;
    }

    public String getDivisionDescription() {
        return divisionDescription;
    }
}
