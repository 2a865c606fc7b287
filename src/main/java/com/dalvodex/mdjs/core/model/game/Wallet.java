/*
 * Carries a single public, mutable balance held as a double.
 */
package com.dalvodex.mdjs.core.model.game;

public class Wallet {
    public double mBalance;

}
