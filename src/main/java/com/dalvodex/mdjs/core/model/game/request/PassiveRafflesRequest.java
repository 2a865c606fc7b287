package com.dalvodex.mdjs.core.model.game.request;

/*
*  This class specifies the parameters required for the passive raffles
*  request.
*/
public class PassiveRafflesRequest {

    /**
     * All parameters are kept as strings and are passed on without parsing or checks.
     */
    private String gameId;
    private String lastDigit;
    private String limit;

    /**
     * Constructor with no parameters
     */
    public PassiveRafflesRequest() {
    }

    /**
     * Constructor with parameters.
     *
     * @param gameId
     */

    public PassiveRafflesRequest(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Constructor with parameters.
     *
     * @param gameId
     * @param limit
     */
    public PassiveRafflesRequest(String limit, String gameId) {
        this.limit = limit;
        this.gameId = gameId;
    }

    /**
     * Three-argument order is gameId, lastDigit, limit, unlike the two-argument form.
     */
    public PassiveRafflesRequest(String gameId, String lastDigit, String limit) {
        this.gameId = gameId;
        this.lastDigit = lastDigit;
        this.limit = limit;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLastDigit() {
        return lastDigit;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
