package co.syvitro.opal.sdk.util.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

/**
 * Small null-safe helpers shared by the SDK: string checks, time in seconds, value comparisons and
 * JSON-friendly values.
 */
public class UtilitiesHelper {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * The SDK stores every timestamp in seconds since 1970.
     */
    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1 s.
        return System.currentTimeMillis() / 1000;
    }

    public static long getTimeMillisByTimeSeconds(long timeSeconds) {
        // Overflows only beyond Long.MAX_VALUE / 1000 seconds.
        return timeSeconds * 1000;
    }

    /**
     * True when both are equal, two nulls included.
     */
    public static boolean compareStringParameters(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean compareLongParameters(long first, long second) {
        return first == second;
    }

    public static boolean compareIntParameters(int first, int second) {
        return first == second;
    }

    public static boolean compareBooleanParameters(boolean first, boolean second) {
        return first == second;
    }

    /**
     * JSONObject.put drops a key whose value is null; JSONObject.NULL keeps it as an explicit null.
     */
    public static Object getStringOrJSONObjectNULL(String string) {
        return string == null ? JSONObject.NULL : string;
    }

    /**
     * Rounds half up to the given number of decimal places, e.g. 2.625 with 2 places gives 2.63.
     */
    public static double round(float value, int places) {
        // Float.toString gives the shortest decimal that reads back as the same float, so the
        // rounding works on those digits rather than on the float's binary expansion. doubleValue
        // then returns the nearest double.
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Only "true" (any case) is true; null and anything else are false.
     */
    public static boolean convertStringToBoolean(String string) {
        return Boolean.parseBoolean(string);
    }
}
