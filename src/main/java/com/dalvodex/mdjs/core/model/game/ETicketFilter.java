/*
 * Holds ticket-filter choices: a date range, an all-tickets flag and lists of GameTypeFilter and
 * StatusFilter entries.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;
import java.util.Date;

public class ETicketFilter {
	
	/**
	 * Setters store values as given: nothing checks that fromDate precedes toDate, and until set
	 * the dates and lists are null and the flag is false.
	 */
	private Date fromDate;
	private Date toDate;
	private boolean allTicketsSelected;
	private ArrayList<GameTypeFilter> gameTypes;
	private ArrayList<StatusFilter> statuses;
	
	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public boolean isAllTicketsSelected() {
		return allTicketsSelected;
	}

	public void setAllTicketsSelected(boolean allTicketsSelected) {
		this.allTicketsSelected = allTicketsSelected;
	}

	public ArrayList<GameTypeFilter> getGameTypes() {
		return gameTypes;
	}

	public void setGameTypes(ArrayList<GameTypeFilter> gameTypes) {
		this.gameTypes = gameTypes;
	}

	public ArrayList<StatusFilter> getStatuses() {
		return statuses;
	}

	public void setStatuses(ArrayList<StatusFilter> statuses) {
		this.statuses = statuses;
	}
	
}
