/*
 * Holds on/off flags for three SDK features and answers whether a given feature code is enabled.
 * The flags are a JSON object kept in shared preferences. The public constructor first copies the
 * "features" object nested under "configuration" in the given JSON into preferences, then parses
 * what is stored. getInstance lazily creates and caches one instance that only parses the stored
 * value.
 */
package co.syvitro.opal.sdk.configuration;

import android.content.Context;

import co.syvitro.opal.sdk.util.helper.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationManager {

    private static ConfigurationManager instance;

    /**
     * Feature codes accepted by isFeatureAvailable.
     */
    public static final int FEATURE_REPORT_USAGE = 100;
    public static final int FEATURE_REPORT_BASIC = 200;
    public static final int FEATURE_ANALYTICS_PUSH = 300;

    /**
     * Status values read from the stored JSON; only 1 counts as enabled.
     */
    public static final int FEATURE_STATUS_DISABLED = 0;
    public static final int FEATURE_STATUS_ENABLED = 1;

    private Context context;
    private Features features;

    private ConfigurationManager(Context context) {
        this.context = context.getApplicationContext();
        features = parseFeatures(SharedPreferencesHelper.getOpalFeaturesConfiguration(context));
    }

    public ConfigurationManager(Context context, JSONObject developerConfiguration) {

        this.context = context.getApplicationContext();

        // If either key is missing or developerConfiguration is null, the exception is printed and
        // the stored value is not overwritten, so the parse below uses flags saved earlier.
        try {

            JSONObject configuration = developerConfiguration.getJSONObject("configuration");
            JSONObject featuresObject = configuration.getJSONObject("features");
            SharedPreferencesHelper.setOpalFeaturesConfiguration(context, featuresObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Parsing comes after the write, so new flags take effect in this same call.
        this.features = parseFeatures(SharedPreferencesHelper.getOpalFeaturesConfiguration(context));
    }

    public static ConfigurationManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationManager(context);
        }
        return instance;
    }

    // Missing or unreadable entries keep their enabled default.
    private static Features parseFeatures(JSONObject jsonObject) {

        Features features = new Features();
        try {
            // A null jsonObject also throws here and is caught, leaving every flag enabled.
            features.push = jsonObject.getInt("push");
        } catch (Exception e) {
        }

        try {
            features.reportBasic = jsonObject.getInt("report_basic");
        } catch (Exception e) {
        }

        try {
            features.reportUsage = jsonObject.getInt("report_usage");
        } catch (Exception e) {
        }

        return features;
    }

    public boolean isFeatureAvailable(final int feature) {
        if (features == null) {
            return true;
        }
        // Example: with stored {"report_basic":0}, passing 200 returns false and passing 300
        // returns true; a code outside the three constants, such as 400, returns false.
        switch (feature) {
            case FEATURE_ANALYTICS_PUSH:
                return (features.push == FEATURE_STATUS_ENABLED);
            case FEATURE_REPORT_BASIC:
                return (features.reportBasic == FEATURE_STATUS_ENABLED);
            case FEATURE_REPORT_USAGE:
                return (features.reportUsage == FEATURE_STATUS_ENABLED);
        }
        return false;
    }
}
