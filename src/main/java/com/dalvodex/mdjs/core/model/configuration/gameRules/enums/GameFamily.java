/*
 * Names three game families as plain enum constants, with no fields or methods.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules.enums;

public enum GameFamily {
    Keno,
    Lotto,
    Pick;
}
