package com.dalvodex.mdjs.util.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

	
	/**
	 * Formats a date according to the provided pattern, in the default time zone.
	 * @param date The date to format
	 * @param format The SimpleDateFormat pattern, e.g. "EE MM, dd,yyyy" or "EE, MM dd,yyyy HH:mm a"
	 * @return the formatted date, or "N/A" if formatting fails
	 */
	public static String parseTimestamp(Date date, String format) {

		String parsed = "";

		Calendar cal = Calendar.getInstance();

		try {

			SimpleDateFormat sdf = new SimpleDateFormat(format,
					Locale.getDefault());
			
			sdf.setTimeZone(cal.getTimeZone());
			parsed = sdf.format(date);
		

		} catch (Exception e) {
			e.printStackTrace();
			// An invalid pattern or a null date makes the method return "N/A" instead of throwing.
			parsed = "N/A";
		}

		return parsed;

	}
	
	
}
