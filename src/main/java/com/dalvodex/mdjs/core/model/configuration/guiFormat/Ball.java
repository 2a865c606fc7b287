/*
 * Describes how a ball and its board border are drawn. Colors stay strings and pass through
 * unchanged, while ball type and border size are kept as text and parsed to int on each read. The
 * class is Serializable with a fixed serialVersionUID, so renaming or retyping fields can break
 * reading of instances serialized earlier.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

public class Ball implements Serializable {

    private static final long serialVersionUID = -5072511317348301967L;
    private String ballColor;
    private String ballTextColor;
    private String boardBallType;
    private String boardBorderColor;
    private String boardBorderSize;

    public String getBallColor() {
        return ballColor;
    }

    public void setBallColor(String ballColor) {
        this.ballColor = ballColor;
    }

    public String getBallTextColor() {
        return ballTextColor;
    }

    public void setBallTextColor(String ballTextColor) {
        this.ballTextColor = ballTextColor;
    }

    /**
     * Parses on every call. Null, empty or non-numeric text such as "2px" logs a stack trace and
     * returns 0, so 0 is also the fallback ball type.
     */
    public int getBoardBallType() {
        try {
            return Integer.parseInt(boardBallType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setBoardBallType(String boardBallType) {
        this.boardBallType = boardBallType;
    }

    public String getBoardBorderColor() {
        return boardBorderColor;
    }

    public void setBoardBorderColor(String boardBorderColor) {
        this.boardBorderColor = boardBorderColor;
    }

    /**
     * Same fallback as the ball type: "3" gives 3, and anything unparseable gives 0.
     */
    public int getBoardBorderSize() {
        try {
            return Integer.parseInt(boardBorderSize);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setBoardBorderSize(String boardBorderSize) {
        this.boardBorderSize = boardBorderSize;
    }

}
