/*
 * Lists board types, each with a numeric id, a primary name and a secondary name that is empty for
 * EXTRANUMBERS and FRACTION. Enum constants are single shared instances, so any setter call
 * changes that value for every user of the constant until the process ends.
 */
package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing the enumeration for all board type</p>
 *
 */
public enum BoardType {
    /**
     * NORMAL and PICK both have id 1, so an id lookup cannot tell them apart, and no constant has
     * id 3.
     */
    NORMAL(1, "Normal", "GameBoard"), ADDITIONAL(2, "Additional", "ExtraGameBoard"), PICK(
            1, "Pick", "PickBoard"), EXTRANUMBERS(4, "ExtraNumbers", ""), HILOW(
                    5, "HiLow", "GameHiLow"), FRACTION(6, "Fraction", "");

    private int boardTypeId;
    private String boardTypeName;
    private String boardTypeSecondaryName;

    private BoardType(final int value, final String valueName, final String valueSecondaryName) {
        boardTypeId = value;
        boardTypeName = valueName;
        boardTypeSecondaryName = valueSecondaryName;
    }

    /**
     * <p>Get board type id value</p>
     * 
     * @return board type id value
     */
    public final int getBoardTypeId() {
        return boardTypeId;
    }

    /**
     * <p>Set board type id value</p>
     * 
     * @param tBoardId
     *            new board type id value
     */
    public final void setBoardTypeId(final int tBoardId) {
        // Writes to the shared constant itself, since there is no per-caller copy.
        boardTypeId = tBoardId;
    }

    public final String getBoardTypeName() {
        return boardTypeName;
    }

    public final void setBoardTypeName(final String tBoardTypeName) {
        boardTypeName = tBoardTypeName;
    }

    public final String getBoardTypeSecondaryName() {
        return boardTypeSecondaryName;
    }

    public final void setBoardTypeSecondaryName(final String tBoardTypeSecondaryName) {
        boardTypeSecondaryName = tBoardTypeSecondaryName;
    }
}
