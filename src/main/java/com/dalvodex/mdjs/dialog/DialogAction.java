/*
 * Actions that a dialog button reports to its DialogActionListener when tapped.
 */
package com.dalvodex.mdjs.dialog;

public enum DialogAction {
    OK_SUCCESS,
    OK_FAILURE,
    CANCEL,
    SETTINGS,
    SETTINGS_LOCATION,
    OK_FINISH,
    OK_DELETE,
    OK_UPGRADE,
    EXIT,
    SETTINGS_PERMISSIONS,
}
