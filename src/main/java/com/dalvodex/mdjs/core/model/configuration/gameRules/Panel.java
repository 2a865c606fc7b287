/*
 * Describes one panel layout: panel count limits, the number of boards, its boards, the available
 * game types and systems, multipliers and option toggles. Lookup helpers scan the board and
 * game-type lists in order and return the first match, or null when nothing matches or the list is
 * null.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;

import java.util.ArrayList;

public class Panel {
    private int maxNumberOfPanels;
    private int minNumberOfPanels;
    private int numberOfBoards;
    private ArrayList<AvailableGameType> availableGameTypes;
    private ArrayList<AvailableSystem> availableSystems;
    private ArrayList<Board> boards;
    private Multipliers multipliers;
    private ArrayList<Option> optionToggles;

    public Panel() {
        // Only this list is created up front. The other lists stay null until set, which is why
        // the lookups check for null first.
        optionToggles = new ArrayList<>();
    }

    public ArrayList<Option> getOptionToggles() {
        return optionToggles;
    }

    public void setOptionToggles(ArrayList<Option> optionToggles) {
        this.optionToggles = optionToggles;
    }

    public int getNumberOfBoards() {
        return numberOfBoards;
    }

    public void setNumberOfBoards(int numberOfBoards) {
        this.numberOfBoards = numberOfBoards;
    }

    public ArrayList<AvailableGameType> getAvailableGameTypes() {
        return availableGameTypes;
    }

    public void setAvailableGameTypes(ArrayList<AvailableGameType> availableGameTypes) {
        this.availableGameTypes = availableGameTypes;
    }

    public ArrayList<AvailableSystem> getAvailableSystems() {
        return availableSystems;
    }

    public void setAvailableSystems(ArrayList<AvailableSystem> availableSystems) {
        this.availableSystems = availableSystems;
    }

    public ArrayList<Board> getBoards() {
        return boards;
    }

    public void setBoards(ArrayList<Board> boards) {
        this.boards = boards;
    }

    public Multipliers getMultipliers() {
        return multipliers;
    }

    public void setMultipliers(Multipliers multipliers) {
        this.multipliers = multipliers;
    }

    /**
     * Matches on Board.getBoardId, which returns 0 for an unreadable id. So asking for 0 also
     * finds a board whose id could not be parsed.
     */
    public Board getBoardByBoardId(int boardId) {
        if (boards != null) {
            for (Board board :
                    boards) {
                if (board.getBoardId() == boardId) {
                    return board;
                }
            }
        }
        return null;
    }

    /**
     * Called on the argument, so boardType must be non-null. A board with a null type simply does
     * not match. The comparison ignores case, so "hilow" finds a "HiLow" board.
     */
    public Board getBoardByBoardType(String boardType) {
        if (boards != null) {
            for (Board board :
                    boards) {
                if (boardType.equalsIgnoreCase(board.getBoardType())) {
                    return board;
                }
            }
        }
        return null;
    }

    /**
     * AvailableGameType.getGameType gives 0 for unparsable codes, so asking for 0 matches such
     * entries as well.
     */
    public AvailableGameType getAvailableGameTypeByGameType(int gameType) {
        if (availableGameTypes != null) {
            for (AvailableGameType availableGameType :
                    availableGameTypes) {
                if (availableGameType.getGameType() == gameType) {
                    return availableGameType;
                }
            }
        }
        return null;
    }

    public int getMaxNumberOfPanels() {
        return maxNumberOfPanels;
    }

    public void setMaxNumberOfPanels(int maxNumberOfPanels) {
        this.maxNumberOfPanels = maxNumberOfPanels;
    }

    public int getMinNumberOfPanels() {
        return minNumberOfPanels;
    }

    public void setMinNumberOfPanels(int minNumberOfPanels) {
        this.minNumberOfPanels = minNumberOfPanels;
    }
}
