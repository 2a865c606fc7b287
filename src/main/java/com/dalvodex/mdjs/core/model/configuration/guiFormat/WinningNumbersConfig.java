/*
 * Wraps the list of WinningNumber entries; the list is null until setWinningNumbers runs.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.util.ArrayList;

public class WinningNumbersConfig {

	private ArrayList<WinningNumber> winningNumbers; 

	
	public ArrayList<WinningNumber> getWinningNumbers() {
		return winningNumbers;
	}

	public void setWinningNumbers(ArrayList<WinningNumber> winningNumbers) {
		this.winningNumbers = winningNumbers;
	}
}
