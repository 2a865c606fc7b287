/*
 * Public record of a string id and a Date, both null until set.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.Date;

public class Transaction
{
    public String mId;
    public Date mDate;
}
