/*
 * Maps DialogAction ordinals to five switch case numbers: CANCEL is 1, OK_FINISH 2, OK_SUCCESS 3,
 * OK_FAILURE 4 and SETTINGS 5, and any constant not listed reads as 0. The array is filled once
 * when the class loads, and a missing constant skips only its own entry.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.dialog.DialogAction;

final class DialogActionSwitchMap32 {
	static final int[] $SwitchMap$com$dalvodex$mdjs$dialog$DialogAction = new int[DialogAction.values().length];

	static {
		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.CANCEL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FINISH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_SUCCESS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.OK_FAILURE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$dalvodex$mdjs$dialog$DialogAction[DialogAction.SETTINGS.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
	}
}
