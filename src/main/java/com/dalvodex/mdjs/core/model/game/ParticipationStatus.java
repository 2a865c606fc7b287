package com.dalvodex.mdjs.core.model.game;

/**
 * Status of a coupon participation in a draw.
 */
public class ParticipationStatus {

    private int status;

    /**
     * An unset int field reads 0, so 0 can mean absent.
     */
    public int getStatus() {
        return status;
    }
}
