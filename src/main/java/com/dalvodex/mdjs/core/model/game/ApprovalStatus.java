/*
 * Stores status as text; getStatus parses it to an int and returns 0 for null or non-numeric text.
 */
package com.dalvodex.mdjs.core.model.game;

public class ApprovalStatus {
	private String status;

	public int getStatus() {
		try{
			return Integer.parseInt(status);	
		}
		catch(Exception ex){
			return 0;
		}
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
}
