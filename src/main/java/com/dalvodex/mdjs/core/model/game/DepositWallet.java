package com.dalvodex.mdjs.core.model.game;

/**
 * Body of the deposit response; nothing reads it.
 */
public class DepositWallet {
}
