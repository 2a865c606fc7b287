/*
 * Settings for one game's manual pick screen: background, slider colors, ball styling, a list of
 * boards and five selection option groups. Only the game id is parsed; every other value is stored
 * and returned unchanged, including nulls. GUIFormat and GuiConfiguration find a screen by
 * comparing getGameId with the requested id.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;
import java.util.ArrayList;

public class ManualPickGameScreen implements Serializable {

    private static final long serialVersionUID = -1537779915334640200L;
    private String mpBackgroundColor;
    private String mpBackgroundImage;

    private String mpBackgroundImageURL;
    private String gameId;
    private String mpSliderColor;
    private String mpSecondarySliderTextColor;
    private String mpSliderTextColor;
    /**
     * Five independent option groups share one type. Each has no default, so a group never set
     * reads back as null and must be checked before use.
     */
    private MpSelectionOptions mpSystemSelectionOptions;
    private MpSelectionOptions mpGameTypeSelectionOptions;
    private MpSelectionOptions mpMultiDrawsSelectionOptions;
    private MpSelectionOptions mpFutureDrawsSelectionOptions;
    private MpSelectionOptions mpMultiplierSelectionOptions;
    /**
     * Unlike the lists in GuiConfiguration, this has no default list, so getMpBoards returns null
     * until it is set.
     */
    private ArrayList<MpBoard> mpBoards;

    /**
     * Ball styling held as plain strings in MpBall, separate from the int-parsing Ball used by
     * AdditionalCategory.
     */
    private MpBall mpBall;

    public ManualPickGameScreen() {
    }

    /**
     * Parsed on each call: "5" gives 5, and null or "five" gives 0 after a printed stack trace.
     * Because lookups compare this value, two screens with bad ids both match game 0, and the
     * earlier one in the list is returned.
     */
    public int getGameId() {
        try {
            return Integer.parseInt(gameId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Stores the text without validation; parsing happens only in getGameId.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getMpBackgroundColor() {
        return mpBackgroundColor;
    }

    public void setMpBackgroundColor(String mpBackgroundColor) {
        this.mpBackgroundColor = mpBackgroundColor;
    }

    public String getMpBackgroundImage() {
        return mpBackgroundImage;
    }

    public void setMpBackgroundImage(String mpBackgroundImage) {
        this.mpBackgroundImage = mpBackgroundImage;
    }

    /**
     * Returned raw, unlike LobbyGame's background URL, so spaces in a file name are not encoded
     * here.
     */
    public String getMpBackgroundImageURL() {
        return mpBackgroundImageURL;
    }

    public void setMpBackgroundImageURL(String mpBackgroundImageURL) {
        this.mpBackgroundImageURL = mpBackgroundImageURL;
    }

    public MpBall getMpBall() {
        return mpBall;
    }

    public void setMpBall(MpBall mpBall) {
        this.mpBall = mpBall;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this screen.
     */
    public ArrayList<MpBoard> getMpBoards() {
        return mpBoards;
    }

    public void setMpBoards(ArrayList<MpBoard> mpBoards) {
        this.mpBoards = mpBoards;
    }

    public MpSelectionOptions getMpFutureDrawsSelectionOptions() {
        return mpFutureDrawsSelectionOptions;
    }

    public void setMpFutureDrawsSelectionOptions(MpSelectionOptions mpFutureDrawsSelectionOptions) {
        this.mpFutureDrawsSelectionOptions = mpFutureDrawsSelectionOptions;
    }

    public MpSelectionOptions getMpGameTypeSelectionOptions() {
        return mpGameTypeSelectionOptions;
    }

    public void setMpGameTypeSelectionOptions(MpSelectionOptions mpGameTypeSelectionOptions) {
        this.mpGameTypeSelectionOptions = mpGameTypeSelectionOptions;
    }

    public MpSelectionOptions getMpMultiDrawsSelectionOptions() {
        return mpMultiDrawsSelectionOptions;
    }

    public void setMpMultiDrawsSelectionOptions(MpSelectionOptions mpMultiDrawsSelectionOptions) {
        this.mpMultiDrawsSelectionOptions = mpMultiDrawsSelectionOptions;
    }

    public MpSelectionOptions getMpMultiplierSelectionOptions() {
        return mpMultiplierSelectionOptions;
    }

    public void setMpMultiplierSelectionOptions(MpSelectionOptions mpMultiplierSelectionOptions) {
        this.mpMultiplierSelectionOptions = mpMultiplierSelectionOptions;
    }

    public String getMpSecondarySliderTextColor() {
        return mpSecondarySliderTextColor;
    }

    public void setMpSecondarySliderTextColor(String mpSecondarySliderTextColor) {
        this.mpSecondarySliderTextColor = mpSecondarySliderTextColor;
    }

    public String getMpSliderColor() {
        return mpSliderColor;
    }

    public void setMpSliderColor(String mpSliderColor) {
        this.mpSliderColor = mpSliderColor;
    }

    public String getMpSliderTextColor() {
        return mpSliderTextColor;
    }

    public void setMpSliderTextColor(String mpSliderTextColor) {
        this.mpSliderTextColor = mpSliderTextColor;
    }

    public MpSelectionOptions getMpSystemSelectionOptions() {
        return mpSystemSelectionOptions;
    }

    public void setMpSystemSelectionOptions(MpSelectionOptions mpSystemSelectionOptions) {
        this.mpSystemSelectionOptions = mpSystemSelectionOptions;
    }
}
