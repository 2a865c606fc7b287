/*
 * Describes one board of a validation request: its id, type, a qP value and the list of selected
 * numbers. The number list starts empty, and the setter can replace it with any list, null
 * included.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * One board of a validation panel.
 */
public class BoardObjectValidation {

    private int boardId;
    private String boardType;
    /**
     * Has a setter, setqP, but no getter among these methods, so nothing here reads it back.
     */
    private int qP;
    private ArrayList<NumberObjectValidation> selectedNumbers = new ArrayList<>();

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public void setqP(int qP) {
        this.qP = qP;
    }

    public ArrayList<NumberObjectValidation> getSelectedNumbers() {
        return selectedNumbers;
    }

    public void setSelectedNumbers(ArrayList<NumberObjectValidation> selectedNumbers) {
        this.selectedNumbers = selectedNumbers;
    }
}
