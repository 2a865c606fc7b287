/*
 * Holds a lookup from DialogAction ordinals to case numbers 1 to 4 (CANCEL, OK_SUCCESS,
 * OK_FAILURE, SETTINGS). The table is filled once, when the class loads.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.dialog.DialogAction;

final class ConfirmSwitchMap {
	static final int[] $SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction = new int[DialogAction.values().length];

	static {
		// Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
		// for that entry alone and its slot stays 0.
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.CANCEL.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_SUCCESS.ordinal()] = 2;
		} catch (NoSuchFieldError e2) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FAILURE.ordinal()] = 3;
		} catch (NoSuchFieldError e3) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.SETTINGS.ordinal()] = 4;
		} catch (NoSuchFieldError e4) {
		}
	}
}
