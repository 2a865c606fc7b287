/*
 * Gson-mapped holder for a version number and a list of per-column cell configurations, read and
 * written through plain getters and setters.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CellConfiguration {

    @SerializedName("version")
    @Expose
    private Integer version;
    @SerializedName("columnsCellConfiguration")
    @Expose
    private List<ColumnsCellConfiguration> columnsCellConfiguration = null;

    /**
     * @return The version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * @return The columnsCellConfiguration
     */
    public List<ColumnsCellConfiguration> getColumnsCellConfiguration() {
        return columnsCellConfiguration;
    }

    /**
     * @param columnsCellConfiguration The columnsCellConfiguration
     */
    public void setColumnsCellConfiguration(List<ColumnsCellConfiguration> columnsCellConfiguration) {
        this.columnsCellConfiguration = columnsCellConfiguration;
    }

}
