/*
 * Holds a lookup from DialogAction ordinals to case numbers 1 to 5, filled once on class load.
 * OK_FINISH takes 2, which moves OK_SUCCESS, OK_FAILURE and SETTINGS to 3, 4 and 5.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.dialog.DialogAction;

final class FinishSwitchMap {
	static final int[] $SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction = new int[DialogAction.values().length];

	static {
		// The try blocks are separate so one missing constant does not stop the others; its slot
		// stays 0.
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.CANCEL.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FINISH.ordinal()] = 2;
		} catch (NoSuchFieldError e2) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_SUCCESS.ordinal()] = 3;
		} catch (NoSuchFieldError e3) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FAILURE.ordinal()] = 4;
		} catch (NoSuchFieldError e4) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.SETTINGS.ordinal()] = 5;
		} catch (NoSuchFieldError e5) {
		}
	}
}
