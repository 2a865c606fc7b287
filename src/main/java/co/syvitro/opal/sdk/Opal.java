package co.syvitro.opal.sdk;

import android.content.Context;

import co.syvitro.opal.sdk.analytics.AnalyticsManager;
import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.Preferences;
import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.exception.OpalConfigurationException;
import co.syvitro.opal.sdk.exception.OpalNotInitializedException;
import co.syvitro.opal.sdk.exception.OpalValidationException;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.user.UserManager;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.AnalyticsHelper;
import co.syvitro.opal.sdk.util.helper.GCMHelper;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * The SDK's public entry points. Start it once, usually in Application.onCreate; the inbox is
 * reached through inbox.OpalInbox and inbox.InboxManager.
 */
public class Opal {

    private static final String TAG = "Opal";

    /**
     * Starts the SDK with the app's credentials: stores the application and its device, sends the
     * device to the server when it changed, restores the user, arms maintenance and starts logging
     * app and screen events.
     */
    public static void start(android.app.Application application, OpalConfigurationOptions options) throws OpalConfigurationException {
        // The Application object is passed in twice: once to reach the manager and once for start
        // itself.
        OpalManager.getInstance(application).start(application, options);
    }

    /**
     * Registers the device for push messages with the given sender IDs. A wrong configuration is
     * logged, never thrown, because the receiver also calls this after a reboot or an update.
     */
    public static void registerForPushMessaging(Context context, OpalGCMConfigurationOptions options) {
        try {
            PushGateway pushGateway = OpalManager.getInstance(context).getActivePushGateway(options);
            // Only the application context goes on, so no Activity is held by the push
            // registration.
            GCMHelper.internalRegisterForPushMessaging(context.getApplicationContext(), pushGateway);
        } catch (OpalConfigurationException e) {
            LogHelper.w(TAG, e.getMessage());
        }
    }

    /**
     * Stops push messages for this device.
     */
    public static void unregisterFromPushMessaging(Context context) throws OpalNotInitializedException {
        Application application = OpalManager.getInstance(context).getCurrentApplicationOrThrow();
        GCMHelper.internalUnregisterFromPushMessaging(context.getApplicationContext(), application.getPushGateway());
    }

    /**
     * Logs a user in; later events, inbox items and pushes belong to that user.
     */
    public static void setUser(Context context, String userId) throws OpalValidationException, OpalNotInitializedException {
        UserManager userManager = UserManager.getInstance(context);
        // Validation runs first, so an invalid id throws before the active user is touched.
        userManager.validateUser(userId);
        userManager.checkOpalUserStatus(userId);
    }

    /**
     * Logs the user out: the device's default user becomes active again.
     */
    public static void logout(Context context) throws OpalNotInitializedException {
        // A null user id is how a logout is expressed.
        UserManager.getInstance(context).checkOpalUserStatus(null);
    }

    /**
     * Stores the device's tags (at most 30, each at most 60 bytes) and sends them when they changed
     * or were not yet accepted by the server.
     */
    public static void setPreferences(Context context, Set<String> tags) throws OpalValidationException, OpalNotInitializedException {
        // Bad tags throw OpalValidationException even when the SDK is not started, because
        // validation comes before the started check.
        Preferences.validatePreferenceSet(tags);
        Application application = OpalManager.getInstance(context).getCurrentApplicationOrThrow();
        Preferences current = application.getPreferences();
        // Tags with no stored Preferences are always sent; otherwise only when needsUpdate reports
        // a change.
        if (current == null || current.needsUpdate(tags)) {
            RequestManager.getInstance(context).updatePreferencesInOpal(Preferences.createPreferences(tags));
        }
    }

    /**
     * Logs an app event. Category and action: 1 to 51 printable characters, not starting with "+"
     * (kept for the SDK's own events). extras may be null; its values are numbers, dates, booleans,
     * strings or characters.
     */
    public static void logEvent(Context context, String category, String action, HashMap<String, Object> extras)
            throws OpalValidationException, OpalNotInitializedException {
        // A null or empty value is rejected before the format check runs.
        if (UtilitiesHelper.isEmpty(category) || !AnalyticsHelper.isValidCategoryAction(category)) {
            throw new OpalValidationException("The category is invalid");
        }
        if (UtilitiesHelper.isEmpty(action) || !AnalyticsHelper.isValidCategoryAction(action)) {
            throw new OpalValidationException("The action is invalid");
        }
        // Without extras the event gets null, not an empty JSON object.
        AnalyticsManager.getInstance(context).logAppEvent(category, action,
                extras == null ? null : AnalyticsHelper.parseExtraData(context, extras));
    }

    /**
     * Logs that a screen was shown; screen names may be dotted paths such as "Wallet.Deposit".
     * Activities are logged by themselves once the SDK is started.
     */
    public static void logScreen(Context context, String screenName) throws OpalValidationException, OpalNotInitializedException {
        if (UtilitiesHelper.isEmpty(screenName) || !AnalyticsHelper.isValidScreenName(screenName)) {
            throw new OpalValidationException("The screen name is invalid");
        }
        // The screen name becomes the category with the screen-opened action, the same shape
        // AnalyticsManager uses for activities.
        AnalyticsManager.getInstance(context).logAppEvent(screenName, Statics.ANALYTICS_SCREEN_OPENED, null);
    }
}
