/*
 * Gson-mapped set of six color strings, a fill color and a text color for each of the system, draw
 * and multiplier labels, each reached through a getter and setter pair. Values are kept exactly as
 * given, with no format check, so whatever string the JSON holds is what callers get back.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Labels {

    @SerializedName("systemColor")
    @Expose
    private String systemColor;
    @SerializedName("drawColor")
    @Expose
    private String drawColor;
    @SerializedName("multiplierColor")
    @Expose
    private String multiplierColor;

    /**
     * Text colors pair with the fill colors above: systemTextColor with systemColor,
     * drawColorTextColor with drawColor, multiplierTextColor with multiplierColor.
     */
    @SerializedName("systemTextColor")
    @Expose
    private String systemTextColor;

    @SerializedName("drawColorTextColor")
    @Expose
    private String drawColorTextColor;

    @SerializedName("multiplierTextColor")
    @Expose
    private String multiplierTextColor;

    /**
     * @return The systemColor
     */
    public String getSystemColor() {
        return systemColor;
    }

    /**
     * @param systemColor The systemColor
     */
    public void setSystemColor(String systemColor) {
        this.systemColor = systemColor;
    }

    /**
     * @return The drawColor
     */
    public String getDrawColor() {
        return drawColor;
    }

    /**
     * @param drawColor The drawColor
     */
    public void setDrawColor(String drawColor) {
        this.drawColor = drawColor;
    }

    /**
     * @return The multiplierColor
     */
    public String getMultiplierColor() {
        return multiplierColor;
    }

    /**
     * @param multiplierColor The multiplierColor
     */
    public void setMultiplierColor(String multiplierColor) {
        this.multiplierColor = multiplierColor;
    }

    /**
     * @return The systemTextColor
     */
    public String getSystemTextColor() {
        return systemTextColor;
    }

    /**
     * @param systemTextColor The systemTextColor
     */
    public void setSystemTextColor(String systemTextColor) {
        this.systemTextColor = systemTextColor;
    }

    /**
     * @return The drawColorTextColor
     */
    public String getDrawColorTextColor() {
        return drawColorTextColor;
    }

    /**
     * @param drawColorTextColor The drawColorTextColor
     */
    public void setDrawColorTextColor(String drawColorTextColor) {
        this.drawColorTextColor = drawColorTextColor;
    }

    /**
     * @return The multiplierTextColor
     */
    public String getMultiplierTextColor() {
        return multiplierTextColor;
    }

    /**
     * @param multiplierTextColor The multiplierTextColor
     */
    public void setMultiplierTextColor(String multiplierTextColor) {
        this.multiplierTextColor = multiplierTextColor;
    }

}
