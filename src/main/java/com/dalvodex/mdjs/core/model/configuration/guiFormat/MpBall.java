/*
 * Colors and ball type for manual pick balls, with separate fill and text colors for normal and
 * special balls. Every value, including the type, is kept and returned as an unparsed string, so a
 * blank or invalid entry reaches the caller unchanged.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

public class MpBall implements Serializable {

    private static final long serialVersionUID = 957087141067991331L;
    private String mpBallType;
    private String mpNormalColor;
    private String mpNormalTextColor;
    private String mpSpecialColor;
    private String mpSpecialTextColor;

    /**
     * Unlike Ball.getBoardBallType, this type is not converted to int, so callers compare text
     * instead of numbers.
     */
    public String getMpBallType() {
        return mpBallType;
    }

    public void setMpBallType(String mpBallType) {
        this.mpBallType = mpBallType;
    }

    public String getMpNormalColor() {
        return mpNormalColor;
    }

    public void setMpNormalColor(String mpNormalColor) {
        this.mpNormalColor = mpNormalColor;
    }

    public String getMpSpecialColor() {
        return mpSpecialColor;
    }

    public void setMpSpecialColor(String mpSpecialColor) {
        this.mpSpecialColor = mpSpecialColor;
    }

    public String getMpNormalTextColor() {
        return mpNormalTextColor;
    }

    public void setMpNormalTextColor(String mpNormalTextColor) {
        this.mpNormalTextColor = mpNormalTextColor;
    }

    public String getMpSpecialTextColor() {
        return mpSpecialTextColor;
    }

    public void setMpSpecialTextColor(String mpSpecialTextColor) {
        this.mpSpecialTextColor = mpSpecialTextColor;
    }
}
