/*
 * Plain holder linking a participation id and a game id to a status and a coupon draw. With no
 * constructor, the ids start at 0, and participationStatus and draw start null until their setters
 * run. No setter checks its value.
 */
package com.dalvodex.mdjs.core.model.game;

public class Participation
{

    // Fields 
    private long participationId;
    private int gameId;
    private ParticipationStatus participationStatus; 
    private CouponDraw draw;  

    //Getters and Setters
    public long getParticipationId()
    {
        return participationId;
    }

    public int getGameId()
    {
        return gameId;
    }

    public ParticipationStatus getParticipationStatus()
    {
        return participationStatus;
    }

    public CouponDraw getDraw()
    {
        return draw;
    }
    
    public void setParticipationId(final long participationId)
    {
        this.participationId = participationId;
    }
    
    public void setGameId(final int gameId)
    {
        this.gameId = gameId;
    }
    
    public void setParticipationStatus(final ParticipationStatus participationStatus)
    {
        this.participationStatus = participationStatus;
    }
    
    /**
     * Stores the given CouponDraw reference itself, so later changes to that object show through
     * getDraw.
     */
    public void setDraw(final CouponDraw draw)
    {
        this.draw = draw;
    }
    
    
}
