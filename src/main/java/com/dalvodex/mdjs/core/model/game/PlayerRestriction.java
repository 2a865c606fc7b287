/*
 * Holds one restriction's type, reason, dates and minute count as strings, and IsIndefinitely as
 * an Object, with no accessors.
 */
package com.dalvodex.mdjs.core.model.game;

public class PlayerRestriction
{
    private Object IsIndefinitely;    
    private String PlayerRestrictionType;
    private String Reason;
    private String RequestDate;
    private String RestrictFromDate;
    private String RestrictNumMinutes;
    private String RestrictUntilDate;
}
