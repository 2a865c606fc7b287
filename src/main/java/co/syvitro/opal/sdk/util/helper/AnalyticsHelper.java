/*
 * Validates analytics input and turns a map of extra values into a JSON object whose keys carry a
 * type prefix. parseExtraData checks each key against EXTRA_KEY_PATTERN and each value's exact
 * class against the two static type lists, then rejects the result if its serialized form is too
 * large. The screen-name and category/action checks are separate static predicates with no shared
 * state.
 */
package co.syvitro.opal.sdk.util.helper;

import android.content.Context;

import co.syvitro.opal.sdk.exception.OpalValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * Lookups compare the exact runtime class, so subclasses and unlisted types such as Byte or
     * BigDecimal are rejected; Date is in both lists, and parseExtraData tests the numeric list
     * first.
     */
    private static final ArrayList<Class<?>> VALID_VALUE_TYPES;
    private static final ArrayList<Class<?>> NUMERIC_VALUE_TYPES;
    static {

        ArrayList<Class<?>> arrayList = new ArrayList<>();
        arrayList.add(Short.class);
        arrayList.add(Integer.class);
        arrayList.add(Long.class);
        arrayList.add(Float.class);
        arrayList.add(Double.class);
        arrayList.add(Date.class);
        arrayList.add(Boolean.class);
        arrayList.add(String.class);
        arrayList.add(Character.class);
        VALID_VALUE_TYPES = arrayList;

        arrayList = new ArrayList<>();
        arrayList.add(Short.class);
        arrayList.add(Integer.class);
        arrayList.add(Long.class);
        arrayList.add(Float.class);
        arrayList.add(Double.class);
        arrayList.add(Date.class);
        NUMERIC_VALUE_TYPES = arrayList;
    }

    /**
     * One leading character other than '+' followed by dot-separated segments of 1 to 50 printable
     * ASCII characters excluding '.' and '\'; for example "Home.Settings" matches as 'H', then
     * segment "ome.", then "Settings".
     */
    private static final Pattern SCREEN_NAME_PATTERN = Pattern.compile("^[^\\+]([\\x20-\\x2D\\x2F-\\x5B\\x5D-\\x7E]{1,50}\\.)*+[\\x20-\\x2D\\x2F-\\x5B\\x5D-\\x7E]{1,50}$");
    /**
     * One leading non-'+' character plus 1 to 50 printable ASCII characters other than '\', so
     * valid values are 2 to 51 characters long and a single character fails.
     */
    private static final Pattern CATEGORY_ACTION_PATTERN = Pattern.compile("^[^\\+][\\x20-\\x5B\\x5D-\\x7E]{1,50}$");
    private static final Pattern EXTRA_KEY_PATTERN = Pattern.compile("^\\w+$");

    public static JSONObject parseExtraData(Context context, HashMap<String, Object> extras) throws OpalValidationException
                                            {

        try {
            JSONObject extraJSONObject = new JSONObject();
            Object value;
            String key;
            int i = 0;
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
                // Emptiness is tested before the null check, so an empty key throws even with a
                // null value, while a malformed key with a null value is only logged and skipped.
                if (UtilitiesHelper.isEmpty(key)) {
                    throw new OpalValidationException("The key at index: " + i + " is empty");
                } else if (value == null) {
                    LogHelper.wMainLoop(context, "OpalAnalytics", "The value for key: " + key + " is null");
                    // Skipping also skips i++, so the index in later messages counts accepted
                    // entries, not map positions.
                    continue;
                } else if (!isValidExtraKey(key)) {
                    throw new OpalValidationException("The key: " + key + " is invalid");
                } else {
                    String prefix = "";
                    // Dates become epoch milliseconds under "D_" and other numbers go under "N_";
                    // for example {age=30} becomes {"N_age":30}.
                    if (isNumeric(value.getClass())) {
                        if (value instanceof Date) {
                            prefix = "D_";
                            value = ((Date) value).getTime();
                        } else {
                            prefix = "N_";
                        }
                        // org.json rejects NaN and infinite doubles with JSONException, which the
                        // outer catch turns into a validation error.
                        extraJSONObject.put(prefix + key, value);
                    } else if (isValid(value.getClass())) {
                        if (value instanceof String || value instanceof Character) {
                            prefix = "S_";
                        } else if (value instanceof Boolean) {
                            prefix = "B_";
                        }
                        extraJSONObject.put(prefix + key, value);
                    } else {
                        throw new OpalValidationException("The value for key: " + key + " is invalid");
                    }
                }
                i++;
            }
            // The 102400-byte limit applies to the serialized JSON in the default charset and is
            // checked only after all entries are added.
            if (extraJSONObject.toString().getBytes().length > 102400) {
                throw new OpalValidationException("Extra exceeds maximum size.");
            }
            return extraJSONObject;
        } catch (JSONException e) {
            throw new OpalValidationException("An error occured, please check your data");
        }
    }

    public static boolean isNumeric(Class<?> clazz) {
        return NUMERIC_VALUE_TYPES.contains(clazz);
    }

    public static boolean isValid(Class<?> clazz) {
        return VALID_VALUE_TYPES.contains(clazz);
    }

    public static boolean isValidScreenName(CharSequence screenName) {
        return SCREEN_NAME_PATTERN.matcher(screenName).matches();
    }

    public static boolean isValidCategoryAction(CharSequence categoryAction) {
        return CATEGORY_ACTION_PATTERN.matcher(categoryAction).matches();
    }

    public static boolean isValidExtraKey(CharSequence extraKey) {
        return EXTRA_KEY_PATTERN.matcher(extraKey).matches();
    }

}
