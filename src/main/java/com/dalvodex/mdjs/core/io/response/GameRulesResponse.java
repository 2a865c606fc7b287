/*
 * Maps the response key onto a GameRulesConfig field named gameRulesConfig, returned unchanged by
 * its getter and null when the JSON omits it.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;

public class GameRulesResponse extends JSONResponse {

	@SerializedName("response")
	private GameRulesConfig	gameRulesConfig;


	public GameRulesConfig getGameRulesConfig() {
		return gameRulesConfig;
	}


	public void setGameRulesConfig(GameRulesConfig gameRulesConfig) {
		this.gameRulesConfig = gameRulesConfig;
	}

}
