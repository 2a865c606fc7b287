package com.dalvodex.mdjs.core.model.game;

/**
 * One advanced raffle; nothing reads it.
 */
public class RaffleAdvanced {
}
