/*
 * Declares an empty type with no fields or methods. SystemRules uses it as a list element type.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

public class ExtraOption {
}
