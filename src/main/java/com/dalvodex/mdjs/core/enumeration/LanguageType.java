package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for language</p>
 *
 */
public enum LanguageType {
    /**
     * Lowercase constant names, so name() gives the codes "en" and "es".
     */
    en, es
}
