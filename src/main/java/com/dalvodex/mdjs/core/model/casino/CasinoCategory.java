package com.dalvodex.mdjs.core.model.casino;

/**
 * Category object of a casino game; nothing reads it.
 */
public class CasinoCategory {
}
