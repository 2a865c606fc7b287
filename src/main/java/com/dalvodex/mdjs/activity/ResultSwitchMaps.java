/*
 * Holds two lookups filled once on class load. The first maps DialogAction ordinals to case
 * numbers 1 to 5; the second maps ViewMode's int constants to case numbers 1 and 2.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.dialog.DialogAction;

/**
 * 
 * Lookup tables mapping DialogAction and ViewMode values to switch case indices
 * 
 */
final class ResultSwitchMaps {
	static final int[] $SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction = new int[DialogAction.values().length];
	static final int[] $SWITCH_TABLE$com$dalvodex$mdjs$activity$ViewMode;

	static {
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.CANCEL.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_SUCCESS.ordinal()] = 2;
		} catch (NoSuchFieldError e2) {
		}
		try {
			// Here OK_FINISH is 3 and OK_FAILURE is 4, which is not the order FinishSwitchMap
			// uses, so case numbers cannot be swapped between the two tables.
			$SWITCH_TABLE$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FINISH.ordinal()] = 3;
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
		// Sized from ViewMode.values(), which has two entries. The constants start at 1, so
		// subtracting 1 gives the slot: FIRST (1) goes to slot 0 with value 1, and SECOND (2) to
		// slot 1 with value 2.
		$SWITCH_TABLE$com$dalvodex$mdjs$activity$ViewMode = new int[ViewMode.values().length];
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$activity$ViewMode[ViewMode.FIRST - 1] = 1;
		} catch (NoSuchFieldError e6) {
		}
		try {
			$SWITCH_TABLE$com$dalvodex$mdjs$activity$ViewMode[ViewMode.SECOND - 1] = 2;
		} catch (NoSuchFieldError e7) {
		}
	}
}
