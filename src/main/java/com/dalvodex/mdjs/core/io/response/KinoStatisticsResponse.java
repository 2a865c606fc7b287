/*
 * Response subclass that carries a KinoStatistics value in one public field, set by whoever builds
 * it.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.KinoStatistics;

public class KinoStatisticsResponse extends JSONResponse {

	// ========================================================================
	// Variables
	// ========================================================================
	public KinoStatistics kinoStatistics;

}
