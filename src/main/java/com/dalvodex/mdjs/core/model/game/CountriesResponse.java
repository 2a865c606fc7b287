/*
 * Extends JSONResponse with a long date and a CountryResponse payload, each exposed through a
 * plain getter and setter.
 */
package com.dalvodex.mdjs.core.model.game;

import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class CountriesResponse extends JSONResponse {
	private long date;
	private CountryResponse response;
	
	public long getDate() {
		return date;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public CountryResponse getResponse() {
		return response;
	}
	public void setResponse(CountryResponse response) {
		this.response = response;
	}
		
}
