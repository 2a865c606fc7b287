/*
 * Holds a group number, its list of boards and a ColumnOriginType origin, and MLGame keeps a list
 * of these. origin is public and also has accessors, so it can be set either way. boards is shared
 * by reference.
 */
package com.dalvodex.mdjs.core.model.game;

import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;

import java.util.ArrayList;

public class MLGroup {

	public ColumnOriginType origin;

    private int groupNumber;

    private ArrayList<MLBoard> boards;

    public int getGroupNumber() {
        return groupNumber;
    }

    public ArrayList<MLBoard> getBoards() {
        return boards;
    }

    public ColumnOriginType getOrigin() {
        return origin;
    }

    public void setOrigin(ColumnOriginType origin) {
        this.origin = origin;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setBoards(ArrayList<MLBoard> boards) {
        this.boards = boards;
    }
}
