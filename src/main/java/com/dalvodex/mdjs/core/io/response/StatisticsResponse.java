/*
 * Carries the GameStatistics built by createJSONResponseForStatistics; the field is null when that
 * method hit any exception.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.GameStatistics;

public class StatisticsResponse extends JSONResponse {

	// ========================================================================
	// Variables
	// ========================================================================
	public GameStatistics gameStatistics;

}
