/*
 * Pairs a winner count with an amount so both can be Java-serialized together.
 */
package com.dalvodex.mdjs.core.model.game;

import java.io.Serializable;

/**
 * This class contains winner info
 */
public class WinnerInfo implements Serializable {

    private static final long serialVersionUID = -1782429894705802809L;
    public long winners;
    public double amount;
}
