/*
 * Holds one board: its id, its type id, the chosen numbers and an int quickpickNumbers, all
 * through plain accessors. The numbers list is stored and returned by reference, so changes made
 * through getNumbers show up in the board itself.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class MLBoard {
	private int boardId;
	private int boardTypeId;
	private ArrayList<Integer> numbers;
	private int quickpickNumbers;
	
	public int getBoardId() {
		return boardId;
	}
	public void setBoardId(int boardId) {
		this.boardId = boardId;
	}
	public int getBoardTypeId() {
		return boardTypeId;
	}
	public void setBoardTypeId(int boardTypeId) {
		this.boardTypeId = boardTypeId;
	}
	public int getQuickpickNumbers() {
		return quickpickNumbers;
	}
	public void setQuickpickNumbers(int quickpickNumbers) {
		this.quickpickNumbers = quickpickNumbers;
	}
	public ArrayList<Integer> getNumbers() {
		return numbers;
	}
	public void setNumbers(ArrayList<Integer> numbers) {
		this.numbers = numbers;
	}
}
