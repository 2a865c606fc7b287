/*
 * Gson target for the last-draw prizes reply, mapping "date" to a string timestamp and "response"
 * to a list of Prize.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.game.Prize;

import java.util.ArrayList;

public class PrizesLastDrawResponse extends JSONResponse {
	
	@SerializedName("date")
	private String serverTimestamp;	

	@SerializedName("response")
	private ArrayList<Prize> prizes;

	/**
	 * Converts the stored text to a long; parseLong throws for null and for text like "12a", and
	 * the caller then gets 0.
	 */
	public long getServerTimestamp() {
		
		try {
			return Long.parseLong(serverTimestamp);			
		} catch (Exception e) {			
			// Missing or malformed timestamps fall back to 0.
		}
		
		return 0;
	}

	public void setServerTimestamp(String serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}	
	
	public ArrayList<Prize> getPrizes() {
		return prizes;
	}

	public void setPrizes(ArrayList<Prize> prizes) {
		this.prizes = prizes;
	}	

}
