package com.dalvodex.mdjs.core.model.setup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one column's cell configuration.
 */
public class ColumnsCellConfiguration {

    @SerializedName("labels")
    @Expose
    private Labels labels;

    public Labels getLabels() {
        return labels;
    }
}
