/*
 * Label and reported action for one information dialog button.
 */
package com.dalvodex.mdjs.dialog;

public final class DialogButton {
    
    public String text;
    public DialogAction action;

}
