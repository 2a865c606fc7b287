package com.dalvodex.mdjs.core.model.game.request;

/*
*  This class specifies the parameters required for the passive series
*  request.
*/

public class PassiveSeriesRequest {

    /**
     * Both values are strings; any left unset stay null.
     */
    private String gameId;
    private String raffle;

    /**
     * Constructor with no parameters
     */
    public PassiveSeriesRequest() {
    }

    /**
     * Constructor with parameters.
     *
     * @param gameId
     */

    public PassiveSeriesRequest(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Constructor with parameters.
     *
     * @param gameId
     * @param raffle
     */
    public PassiveSeriesRequest(String gameId, String raffle) {
        this.gameId = gameId;
        this.raffle = raffle;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getRaffle() {
        return raffle;
    }

    public void setRaffle(String raffle) {
        this.raffle = raffle;
    }
}
