package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

/**
 * Board styling read from the GUI configuration. Every value is held as the raw configured String,
 * and the numeric getters parse it on each call.
 */
public class MpBoard implements Serializable
{
    /**
     * Bump this only when a serialized MpBoard can no longer be read back, since a change makes
     * stored instances unreadable.
     */
    private static final long serialVersionUID = 323251347695977385L;

    /**
     *  - The background color of the Board.<br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardBackgroundColor;

    /**
     * The background color of the not selected number. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardBallNotSelectedColor;

    /**
     * The text color of the not selected number. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardBallNotSelectedTextColor;

    /**
     * The background color of the selected number. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardBallSelectedColor;

    /**
     * The text color of the selected number. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardBallSelectedTextColor;

    /**
     * The type of the ball. <br>
     * Static values:
     * <ul>
     * <li>1: Simple Ball<br>
     * <li>2: Special Ball
     * </ul>
     */
    private String            boardBallType;

    /**
     * The color of the border. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardBorderColor;

    /**
     * The size of the border. <br>
     * Possible values: <div>For the normal version:
     * <ul>
     * <li>0: 0px
     * <li>1: 0.0667em
     * <li>2: 0.133em
     * <li>3: 0.2em
     * <li>4: 0.267em
     * <li>5: 0.333em
     * <li>6: 0.4em
     * <li>7: 0.467em
     * <li>8: 0.533em
     * <li>9: 0.6em
     * <li>10: 0.667em
     * <li>11: 0.733em
     * <li>12: 0.8em
     * <li>13: 0.867em
     * <li>14: 0.943em
     * <li>15: 1em
     * </ul>
     * <p>
     * For the plus version:
     * <ul>
     * <li>0: 0px
     * <li>1: 1px
     * <li>2: 2px
     * <li>3: 3px
     * <li>4: 4px
     * <li>5: 5px
     * <li>6: 6px
     * <li>7: 7px
     * <li>8: 8px
     * <li>9: 9px
     * <li>10: 10px
     * <li>11: 11px
     * <li>12: 12px
     * <li>13: 13px
     * <li>14: 14px
     * <li>15: 15px
     * </ul>
     * </div>
     */
    private String            boardBorderSize;

    /**
     * The id that represents the board.
     */
    private String            boardId;

    /**
     * The maximum number of numbers that can be been shown on one line.
     */
    private String            boardMaximumNumbersPerLine;

    /**
     * The alignment of the numbers. <br>
     * Static values:
     * <ul>
     * <li>0: num-left
     * <li>1: num-center
     * <li>2: num-right
     * <li>3: num-justify
     * </ul>
     */
    private String            boardNumbersAlignment;

    /**
     * The preferred number of numbers that should be been shown on one line.
     */
    private String            boardPreferredNumbersPerLine;

    /**
     * The background color of the title. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardTitleBackgroundColor;

    /**
     * The text color of the title. <br>
     * Hexadecimal value i.e: #000000
     */
    private String            boardTitleTextColor;

    public String getBoardBackgroundColor()
    {
        return boardBackgroundColor;
    }

    public void setBoardBackgroundColor(String boardBackgroundColor)
    {
        this.boardBackgroundColor = boardBackgroundColor;
    }

    public String getBoardBallNotSelectedColor()
    {
        return boardBallNotSelectedColor;
    }

    public void setBoardBallNotSelectedColor(String boardBallNotSelectedColor)
    {
        this.boardBallNotSelectedColor = boardBallNotSelectedColor;
    }

    public String getBoardBallNotSelectedTextColor()
    {
        return boardBallNotSelectedTextColor;
    }

    public void setBoardBallNotSelectedTextColor(String boardBallNotSelectedTextColor)
    {
        this.boardBallNotSelectedTextColor = boardBallNotSelectedTextColor;
    }

    public String getBoardBallSelectedColor()
    {
        return boardBallSelectedColor;
    }

    public void setBoardBallSelectedColor(String boardBallSelectedColor)
    {
        this.boardBallSelectedColor = boardBallSelectedColor;
    }

    public String getBoardBallSelectedTextColor()
    {
        return boardBallSelectedTextColor;
    }

    public void setBoardBallSelectedTextColor(String boardBallSelectedTextColor)
    {
        this.boardBallSelectedTextColor = boardBallSelectedTextColor;
    }

    /**
     * Parses the stored type. Null, blank or non-numeric text prints a stack trace and returns 0,
     * which is not one of the listed types 1 or 2.
     */
    public int getBoardBallType()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(boardBallType);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setBoardBallType(String boardBallType)
    {
        this.boardBallType = boardBallType;
    }

    public String getBoardBorderColor()
    {
        return boardBorderColor;
    }

    public void setBoardBorderColor(String boardBorderColor)
    {
        this.boardBorderColor = boardBorderColor;
    }

    /**
     * Returns the size index 0 to 15, which the caller maps to em or px depending on the version.
     * An unparsable value becomes 0, meaning no border.
     */
    public int getBoardBorderSize()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(boardBorderSize);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setBoardBorderSize(String boardBorderSize)
    {
        this.boardBorderSize = boardBorderSize;
    }

    /**
     * A missing or non-numeric id returns 0, so 0 cannot tell an unset board apart from a real
     * board with id 0.
     */
    public int getBoardId()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(boardId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setBoardId(String boardId)
    {
        this.boardId = boardId;
    }

    /**
     * Parse failure yields 0. Callers dividing numbers into lines by this value must handle 0
     * themselves.
     */
    public int getBoardMaximumNumbersPerLine()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(boardMaximumNumbersPerLine);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setBoardMaximumNumbersPerLine(String boardMaximumNumbersPerLine)
    {
        this.boardMaximumNumbersPerLine = boardMaximumNumbersPerLine;
    }

    /**
     * Unparsable input falls back to 0, which is num-left, so a bad value silently left-aligns.
     */
    public int getBoardNumbersAlignment()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(boardNumbersAlignment);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setBoardNumbersAlignment(String boardNumbersAlignment)
    {
        this.boardNumbersAlignment = boardNumbersAlignment;
    }

    /**
     * Same parse-or-0 rule as the maximum per line. Nothing here enforces preferred <= maximum.
     */
    public int getBoardPreferredNumbersPerLine()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(boardPreferredNumbersPerLine);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setBoardPreferredNumbersPerLine(String boardPreferredNumbersPerLine)
    {
        this.boardPreferredNumbersPerLine = boardPreferredNumbersPerLine;
    }

    public String getBoardTitleBackgroundColor()
    {
        return boardTitleBackgroundColor;
    }

    public void setBoardTitleBackgroundColor(String boardTitleBackgroundColor)
    {
        this.boardTitleBackgroundColor = boardTitleBackgroundColor;
    }

    public String getBoardTitleTextColor()
    {
        return boardTitleTextColor;
    }

    public void setBoardTitleTextColor(String boardTitleTextColor)
    {
        this.boardTitleTextColor = boardTitleTextColor;
    }

}
