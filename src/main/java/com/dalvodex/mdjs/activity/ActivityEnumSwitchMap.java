/*
 * Holds two lookup tables that turn an enum constant's ordinal into a fixed case number for switch
 * statements in this package. The DialogAction constants CANCEL, OK_SUCCESS, OK_FAILURE and
 * SETTINGS map to 1 through 4, and TutorialType.GAME_LOBBY maps to 1. Every other constant keeps
 * the array default of 0. Both tables are filled once, when the class is first loaded.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.dialog.DialogAction;

final class ActivityEnumSwitchMap {
	static final int[] $SwitchMap$com$dalvodex$mdjs$dialog$DialogAction = new int[DialogAction.values().length];
	static final int[] $SwitchMap$com$dalvodex$mdjs$core$enumeration$TutorialType;

	static {
		// Each assignment sits in its own try, so if the enum has no such constant at run time,
		// the NoSuchFieldError is swallowed and the remaining entries are still filled.
		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.CANCEL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_SUCCESS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FAILURE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.SETTINGS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}

		$SwitchMap$com$dalvodex$mdjs$core$enumeration$TutorialType = new int[TutorialType.values().length];
		try {
			$SwitchMap$com$dalvodex$mdjs$core$enumeration$TutorialType[TutorialType.GAME_LOBBY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
