/*
 * Five template types, ONE to FIVE, with ordinals zero to four.
 */
package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration template type</p>
 *
 */
public enum TemplateType {
    ONE, TWO, THREE, FOUR, FIVE
}
