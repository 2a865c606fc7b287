/*
 * Holds the display settings for one game's winning-numbers board: colour strings for the board,
 * view-all and details areas, a list of Ball entries and a list of AdditionalCategory entries.
 * Plain getters and setters move each value in and out. The one exception is gameId: it is stored
 * as a String but read back as an int.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;
import java.util.ArrayList;

public class WinningNumber implements Serializable {
	
	/**
	 * A fixed serialVersionUID means Java serialization does not derive one from the class shape,
	 * and changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -6827505677009449764L;

	/**
	 * Held as text and turned into an int by getGameId each time it is read.
	 */
	private String gameId;
	   
	private String boardBackgroundColor; 
	   
	private String viewAllBackgroundColor; 
	   
	private String detailsBackgroundColor; 
	   
	private String viewAllTextColor; 
	   
	private String detailsTextColor; 
	   
	/**
	 * Has no initializer, so it stays null until setBalls runs.
	 */
	private ArrayList<Ball> balls; 
	   
	/**
	 * Starts as an empty list, so the getter returns null only after
	 * setAdditionalCategories(null).
	 */
	private ArrayList<AdditionalCategory> additionalCategories = new ArrayList<AdditionalCategory>(); 

	
	public ArrayList<AdditionalCategory> getAdditionalCategories() {
		return additionalCategories;
	}

	public void setAdditionalCategories(
			ArrayList<AdditionalCategory> additionalCategories) {
		this.additionalCategories = additionalCategories;
	}

	/**
	 * Parses on every call; a null or non-numeric value throws inside parseInt, the stack trace is
	 * printed and 0 is returned, e.g. "12" gives 12 and "abc" gives 0.
	 */
	public int getGameId() {
		try{
			return Integer.parseInt(gameId);
		}
		catch(Exception e){
			e.printStackTrace();
			
			return 0;
		}
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getBoardBackgroundColor() {
		return boardBackgroundColor;
	}

	public void setBoardBackgroundColor(String boardBackgroundColor) {
		this.boardBackgroundColor = boardBackgroundColor;
	}

	public String getViewAllBackgroundColor() {
		return viewAllBackgroundColor;
	}

	public void setViewAllBackgroundColor(String viewAllBackgroundColor) {
		this.viewAllBackgroundColor = viewAllBackgroundColor;
	}

	public String getDetailsBackgroundColor() {
		return detailsBackgroundColor;
	}

	public void setDetailsBackgroundColor(String detailsBackgroundColor) {
		this.detailsBackgroundColor = detailsBackgroundColor;
	}

	public String getViewAllTextColor() {
		return viewAllTextColor;
	}

	public void setViewAllTextColor(String viewAllTextColor) {
		this.viewAllTextColor = viewAllTextColor;
	}

	public String getDetailsTextColor() {
		return detailsTextColor;
	} 
	
	public void setDetailsTextColor(String detailsTextColor) {
		this.detailsTextColor = detailsTextColor;
	}

	public ArrayList<Ball> getBalls() {
		return balls;
	}

	public void setBalls(ArrayList<Ball> balls) {
		this.balls = balls;
	}
	   
}
