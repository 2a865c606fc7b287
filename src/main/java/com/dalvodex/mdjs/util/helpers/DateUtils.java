/*
 * Independent, stateless helpers: a blank-string check, formatting a date in the device time zone,
 * parsing a UTC time string, computing an age in whole years, and inserting separators into a
 * string.
 */
package com.dalvodex.mdjs.util.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {


    /**
     * True for null, empty or whitespace-only text such as "  ".
     */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().length() <= 0;
    }

    /**
     * Month abbreviations follow the default locale; returns an empty string when formatting
     * throws, as for a null date.
     */
    public static String convertToDateNoTimeZone(Date date){
        final Calendar calendar = Calendar.getInstance();
        String dateText = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            dateFormat.setTimeZone(calendar.getTimeZone());
            dateText = dateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateText;
    }

    /**
     * Parses date as UTC, then formats it in the device zone and parses that text back in the same
     * zone, so the result keeps the UTC instant to the precision of the format's fields; returns
     * null on ParseException.
     */
    public static Date convertToDate(String date, String format) {
        final Calendar calendar = Calendar.getInstance();

        Date parsedConvertedDate = null;
        try {
            SimpleDateFormat dateFormatUTC = new SimpleDateFormat(format, Locale.getDefault());
            dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateUTC = dateFormatUTC.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            dateFormat.setTimeZone(calendar.getTimeZone());
            String thisTimeZoneDate = dateFormat.format(dateUTC);
            parsedConvertedDate = dateFormat.parse(thisTimeZoneDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedConvertedDate;
    }

    /**
     * Subtracts the birth year from the current year, then takes one off when this year's birthday
     * is still ahead: born on day 20 of a month and today is day 10 of that month, so the age
     * drops by one.
     */
    public static int getAgeDifference( Date dateOfBirth) {
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateOfBirth);
        Calendar today = Calendar.getInstance();
        int curYear = today.get(Calendar.YEAR);
        int dobYear = dob.get(Calendar.YEAR);
        int age = curYear - dobYear;
        int curMonth = today.get(Calendar.MONTH);
        int dobMonth = dob.get(Calendar.MONTH);
        if (curMonth < dobMonth) {
            age--;
        } else if (curMonth == dobMonth) {
            if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
        }
        return age;
    }

    public static String equallyDivideString(String input, int lenghtPerString, String spearator){
        StringBuilder sb = null;
        if(input!= null){
            sb = new StringBuilder(input);
            int i = 0;
            // Inserts from the end backwards so earlier indexes stay valid: "123456789" with
            // length 3 and "-" inserts at 6 then 3, giving "123-456-789". No separator goes at
            // position 0. Null input returns a single space.
            for (i = sb.length() -lenghtPerString  ; i > 0  ; i -= lenghtPerString) {
                sb.insert(i, spearator);
            }
        }
        return sb!=null?sb.toString():" ";
    }
}
