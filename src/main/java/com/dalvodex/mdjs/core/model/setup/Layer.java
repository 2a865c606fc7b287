/*
 * One display layer of a content item: an id, a type, an on/off flag, free text and values for the
 * next and the past draw.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.LayerType;

public class Layer {
	public long layerId;
	public LayerType type;
	public boolean isEnabled;

	public String textContent;

	// Next game values
	public String nextDrawDate;
	/**
	 * Dates and jackpot amounts are kept as unparsed strings, so their format is whatever the
	 * source supplied.
	 */
	public String nextDrawJackpot;
	public boolean nextDrawHasJackpot;

	// Past game values
	public String pastDrawDate;
	public boolean pastResultsIsJackpot;

}
