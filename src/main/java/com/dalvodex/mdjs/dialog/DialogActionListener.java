/*
 * Told the tapped button's action after an information dialog is dismissed.
 */
package com.dalvodex.mdjs.dialog;

public interface DialogActionListener {
    void onActionClicked(DialogAction action);
}
