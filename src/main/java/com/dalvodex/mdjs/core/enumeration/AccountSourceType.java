package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for account</p>
 *
 */
public enum AccountSourceType {
    /**
     * Two values only: REGISTER and EDIT.
     */
    REGISTER, EDIT
}
