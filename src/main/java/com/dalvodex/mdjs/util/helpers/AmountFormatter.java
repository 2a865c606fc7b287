/*
 * Turns a double into text that groups thousands with a dot and marks decimals with a comma,
 * starting from the default locale's DecimalFormat pattern. All three methods repeat the same
 * setup; they differ in appending " dh", forcing zero minimum fraction digits, or dropping the
 * sign.
 */
package com.dalvodex.mdjs.util.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class AmountFormatter {

	/**
	 * Formats the amount to a String and adds dh at the end.
	 * 
	 * @param amount
	 *            the amount to be formated.
	 * @return the formatted amount followed by " dh"
	 */
	public static String formatAmount(double amount) {
		DecimalFormat decimalFormat = new DecimalFormat();
		DecimalFormatSymbols decimalFormatSymbols = decimalFormat
				.getDecimalFormatSymbols();
		String formated;

		// Whole amounts print without a trailing comma; for example 1500.0 becomes 1.500 where the
		// locale pattern groups by three.
		decimalFormat.setDecimalSeparatorAlwaysShown(false);
		decimalFormatSymbols.setGroupingSeparator('.');
		decimalFormatSymbols.setDecimalSeparator(',');
		// getDecimalFormatSymbols hands back a copy, so the edited separators only take effect
		// once they are set back here.
		decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
		decimalFormat.setGroupingUsed(true);

        formated = decimalFormat.format(amount) + " dh";


		return formated;
	}

    public static String formatAmountNoSymbol(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        String formated;

        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        decimalFormatSymbols.setGroupingSeparator('.');
        decimalFormatSymbols.setDecimalSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setGroupingUsed(true);

        formated = decimalFormat.format(amount);

        return formated;
    }


	public static String formatSimpleAmount(double amount) {
		DecimalFormat decimalFormat = new DecimalFormat();
		DecimalFormatSymbols decimalFormatSymbols = decimalFormat
				.getDecimalFormatSymbols();

		decimalFormat.setDecimalSeparatorAlwaysShown(false);
		decimalFormatSymbols.setGroupingSeparator('.');
		decimalFormatSymbols.setDecimalSeparator(',');
		decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
		decimalFormat.setMinimumFractionDigits(0);
		decimalFormat.setGroupingUsed(true);

		// Math.abs drops the sign, so -1234.5 and 1234.5 both give 1.234,5 under a three-digit
		// grouping pattern.
		return decimalFormat.format(Math.abs(amount));
	}
}
