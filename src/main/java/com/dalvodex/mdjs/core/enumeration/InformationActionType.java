package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for information action</p>
 *
 */
public enum InformationActionType {
    /**
     * OK is split into success, failure and delete outcomes.
     */
    CANCEL, OK_SUCCESS, OK_FAILURE, SETTINGS, OK_DELETE
}
