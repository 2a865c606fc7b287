package com.dalvodex.mdjs.core.model.game;

/**
 * Payment account of a withdraw option; nothing reads it.
 */
public class PlayerPaymentAccount {
}
