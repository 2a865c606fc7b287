package co.syvitro.opal.sdk.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's own shared preferences file. It holds the remote feature flags (the "features" object
 * of the server's configuration) as a JSON string.
 */
public class SharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "opal_sdk_preferences";
    private static final String KEY_FEATURES_CONFIGURATION = "features_configuration";

    private static SharedPreferences getPreferences(Context context) {
        // Whatever context is passed, the same private file is opened through the application
        // context.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing was stored yet or the stored text is not JSON.
     */
    public static JSONObject getOpalFeaturesConfiguration(Context context) {
        String value = getPreferences(context).getString(KEY_FEATURES_CONFIGURATION, null);
        if (UtilitiesHelper.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setOpalFeaturesConfiguration(Context context, JSONObject features) {
        // A null object stores null, which SharedPreferences treats as removing the key. apply
        // writes in the background, while reads see the new value at once.
        getPreferences(context).edit().putString(KEY_FEATURES_CONFIGURATION, features != null ? features.toString() : null).apply();
    }
}
