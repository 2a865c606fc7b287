/*
 * Describes one board of a panel: its id, name, type, mark descriptions, number range and
 * selection limits. Values are set from strings. The range and selection limits are parsed as soon
 * as they are set, while the id, mark count and single-column numbers are parsed only when read.
 * getBoardTypeId maps the textual board type to an int code.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import java.util.ArrayList;

public class Board {

    // Properties
    private String boardId;
    private String boardName;
    private String boardType;
    private ArrayList<String> markDescriptions;
    /**
     * These four Integer fields stay null until their setters run. The setters parse right away,
     * so bad text fails at set time rather than at read time.
     */
    private Integer maximumNumber;
    private Integer maximumUserSelections;
    private Integer minimumNumber;
    private Integer minimumUserSelections;
    private String numberOfMarks;
    private String singleColumnNumbers;

    // Constructor
    public Board() {

    }


    // Public Methods
    public int getBoardId() {
        // A null or non-numeric id gives 0. This means Panel.getBoardByBoardId(0) can match a
        // board with an unreadable id.
        try {
            return Integer.parseInt(boardId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public ArrayList<String> getMarkDescriptions() {
        return markDescriptions;
    }

    public void setMarkDescriptions(ArrayList<String> markDescriptions) {
        this.markDescriptions = markDescriptions;
    }

    /**
     * Returning the Integer unboxes it. If the setter was never called, the NullPointerException
     * is caught and 0 is returned. The same applies to the three getters below.
     */
    public int getMaximumNumber() {
        try {
            return maximumNumber;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, and nothing here
     * catches it. The caller gets the exception and the field keeps its previous value.
     */
    public void setMaximumNumber(String maximumNumber) {
        this.maximumNumber = Integer.parseInt(maximumNumber);
    }

    public int getMaximumUserSelections() {
        try {
            return maximumUserSelections;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMaximumUserSelections(String maximumUserSelections) {
        this.maximumUserSelections = Integer.parseInt(maximumUserSelections);
    }

    public int getMinimumNumber() {
        try {
            return minimumNumber;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMinimumNumber(String minimumNumber) {
        this.minimumNumber = Integer.parseInt(minimumNumber);
    }

    public int getMinimumUserSelections() {
        try {
            return minimumUserSelections;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMinimumUserSelections(String minimumUserSelections) {
        this.minimumUserSelections = Integer.parseInt(minimumUserSelections);
    }

    public int getNumberOfMarks() {
        try {
            return Integer.parseInt(numberOfMarks);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setNumberOfMarks(String numberOfMarks) {
        this.numberOfMarks = numberOfMarks;
    }

    public int getSingleColumnNumbers() {
        try {
            return Integer.parseInt(singleColumnNumbers);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setSingleColumnNumbers(String singleColumnNumbers) {
        this.singleColumnNumbers = singleColumnNumbers;
    }

    /**
     * The match ignores case, so "normal" and "NORMAL" both give 1, and "HiLow" gives 5. "Pick",
     * "Additional", any other text and null all fall through to 0; equalsIgnoreCase(null) returns
     * false.
     */
    public int getBoardTypeId() {
        if ("Normal".equalsIgnoreCase(boardType)) {
            return 1;
        } else if ("Pick".equalsIgnoreCase(boardType)) {
            return 0;
        } else if ("Additional".equalsIgnoreCase(boardType)) {
            return 0;
        } else if ("HiLow".equalsIgnoreCase(boardType)) {
            return 5;
        }
        return 0;
    }
}
