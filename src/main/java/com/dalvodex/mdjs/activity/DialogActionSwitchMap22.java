/*
 * Maps DialogAction ordinals to switch case numbers: CANCEL is 1, OK_SUCCESS 2, OK_FAILURE 3 and
 * SETTINGS 4, and any other constant is 0. The table is built once at class load, and each entry's
 * own try lets loading continue if that constant is absent.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.dialog.DialogAction;

final class DialogActionSwitchMap22 {
	static final int[] $SwitchMap$com$dalvodex$mdjs$dialog$DialogAction = new int[DialogAction.values().length];

	static {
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
	}
}
