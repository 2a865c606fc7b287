/*
 * Wraps a list of MLDraw objects and a numeric date; getResponse filters the stored list on each
 * call and returns a new list.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.MLDraw;

import java.util.ArrayList;

public class DrawConsecutiveResponse extends JSONResponse {

	private long				date;
	private ArrayList<MLDraw>	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public ArrayList<MLDraw> getResponse() {
		// A fresh list is built on each call, so changes to it never touch the stored field.
		ArrayList<MLDraw> validResponse = new ArrayList<MLDraw>();
		// "response" may be absent from the JSON; the list is then empty.
		if (response == null) {
			return validResponse;
		}
		// Keeps only draws whose results are present; for example, three draws, one with null
		// results, yield two.
		for (MLDraw mlDraw : response) {
			if (mlDraw.getResultsAsNumbers() != null) {
				validResponse.add(mlDraw);
			}
		}
		return validResponse;
	}


	public void setResponse(ArrayList<MLDraw> response) {
		this.response = response;
	}

}
