package co.syvitro.opal.sdk.database;

import android.content.Context;
import android.os.Build;

import co.syvitro.opal.sdk.OpalConfigurationOptions;
import co.syvitro.opal.sdk.OpalGCMConfigurationOptions;
import co.syvitro.opal.sdk.analytics.AnalyticsManager;
import co.syvitro.opal.sdk.exception.OpalConfigurationException;
import co.syvitro.opal.sdk.exception.OpalException;
import co.syvitro.opal.sdk.exception.OpalNotInitializedException;
import co.syvitro.opal.sdk.inbox.InboxManager;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.service.OpalService;
import co.syvitro.opal.sdk.user.UserManager;
import co.syvitro.opal.sdk.util.helper.GCMHelper;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.ManifestValidatorHelper;

import java.io.File;

/**
 * Opal Manager Class
 */
public class OpalManager
{
    // Log Tag
    private static String    logTag   = OpalManager.class.getSimpleName();

    // Stores the Context reference
    private static Context   context  = null;

    // Unique instance of the manager
    private static OpalManager instance;

    /*
    *  Creates a new manager object
    *
    *  @param context  Context reference
    */
    private OpalManager(Context context) {
        // Keeps the application Context rather than the passed one, so an Activity handed in is
        // not held for the life of the static field.
        OpalManager.context = context.getApplicationContext();
    }

    /*
    * Returns the stored application Context
    *
    * @return  Context reference
    */
    static public Context getContext() {
        return context;
    }

    /*
    * Creates a manager unique static instance
    *
    * @param   context    Context reference
    * @return  OpalManager instance
    */
    public static OpalManager getInstance(Context context) {

        // Locks on the DatabaseManager class rather than on OpalManager, so callers of getInstance
        // are serialized against anything else that locks that class.
        synchronized(DatabaseManager.class) {
            // Only the first call creates the instance; later calls return it, and the context
            // they pass is ignored.
            if (instance == null) {
                instance = new OpalManager(context);
            }
            return instance;
        }
    }

    /**
     * Starts the Opal SDK and registers the activity lifecycle events of the application.
     *
     * @param application The Android application
     * @param options     The configuration options
     *
     * @exception OpalConfigurationException     if the configuration is invalid or null.
     *
     */
    public void start(android.app.Application application, OpalConfigurationOptions options) throws OpalConfigurationException {
        startInternal(options);
        AnalyticsManager.getInstance(application.getApplicationContext()).registerActivityLifecyleEvents(application);
    }

    /**
     * Start the SDK with an OpalOptions Object.
     * - Validates the options and the manifest
     * - Gets or creates the Application, updates the Device if needed and creates a default User if missing
     *
     * @param options The configuration options
     *
     * @exception OpalConfigurationException     if the configuration is invalid or null.
     *
     */
    public void startInternal(OpalConfigurationOptions options) throws OpalConfigurationException {
        LogHelper.d(logTag,"startInternal");

        // Check Configuration
        OpalConfigurationOptions.validateApplicationOptions(options);

        // Validate manifest content
        ManifestValidatorHelper.validateManifestConfiguration(context);

        // Search Application and Device
        Application currentApplication = Application.getOrCreateApplication(options);
        // Assumes getOrCreateApplication always yields an Application with a Device whose SDK
        // version is non-null; either being null throws here.
        Device currentDevice = currentApplication.getDevice();

        /*
        * Sends the Device to Opal if it needs an update, flagging whether the major SDK version changed
        */
        if (!"2.0.7".substring(0, 1).equals(currentDevice.getSdkVersion().substring(0,1))) {
            if (currentDevice.needsUpdate(context)) {
                RequestManager.getInstance(context).updateActiveDeviceInOpal(true);
            }
        } else if (currentDevice.needsUpdate(context)) {
            RequestManager.getInstance(context).updateActiveDeviceInOpal(false);
        }

        // Restores the User
        if (UserManager.getInstance(context).getActiveUser()==null) {
            UserManager.getInstance(context).createDefaultUser();
        }

        // Daily maintanance
        OpalService.setMaintenanceAlarm(context);
    }

    /**
     * Perform Maintenance
     */
    public void performMaintenance() {
        LogHelper.e(logTag,"Maintenance");

        // Both branches run the same cleanup; above API 22 the maintenance alarm is also
        // rescheduled before it.
        if (Build.VERSION.SDK_INT >22) {
            // Reschedules the maintenance alarm
            OpalService.setMaintenanceAlarm(context);
            DatabaseManager.performMaintainance();
            ServerStatus.performMaintenance();

            // Designate the actual database raw file
            File dataFile = getContext().getDatabasePath("Opal.db");
            if (dataFile != null) {

                // And ask the size
                long length = dataFile.length();
                LogHelper.d(DatabaseManager.TAG,String.valueOf(length));

                // Huge databases will dropped at retention intervals
                if (length > 10485760) {
                    InboxItem.emptyTable();
                    Event.emptyTable();
                }
            }
        } else {
            DatabaseManager.performMaintainance();
            ServerStatus.performMaintenance();

            // Designate the actual database raw file
            File dataFile = getContext().getDatabasePath("Opal.db");
            if (dataFile != null) {

                // And ask the size
                long length = dataFile.length();
                LogHelper.d(DatabaseManager.TAG,String.valueOf(length));

                // Huge databases will dropped at retention intervals
                if (length > 10485760) {
                    InboxItem.emptyTable();
                    Event.emptyTable();
                }
            }
        }

        // Restart Opal with the stored application credentials
        restartOpal();

        // Tries a backround sending of Events
        AnalyticsManager.getInstance(context).logPendingEvents();

        // Tries a backround sending of Inbox Item Actions
        InboxManager.getInstance(context).logPendingInboxItemActions();

        // Tries a backround sending of User data
        UserManager.getInstance(context).logPendingUserActions();

        // Tries a backround sending of Preferences
        try {
            Preferences pending = Preferences.getPending(context);
            if ( pending != null) {
                RequestManager.getInstance(context).updatePreferencesInOpal(pending);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tries a backround sending of pending GCM data
        try {
            PushGateway pushGateway = PushGateway.getPending();
            if (pushGateway != null) {
                GCMHelper.internalRegisterForPushMessaging(context, pushGateway);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restart Opal
     * Starts Opal again with the key and secret of the current application
     */
    private Application restartOpal() {
        // Returns the Application read before the restart, or null when none is stored, in which
        // case nothing is restarted.
        LogHelper.e(logTag,"restart");

        // Reads the current application
        Application application = getCurrentApplication();
        if (application != null) {
            OpalConfigurationOptions options = new OpalConfigurationOptions();

            // Attaches the production flag to the options object
            options.inProduction = application.isInProduction();

            // Choose the data based on Production Mode
            if (options.inProduction) {
                options.productionApplicationKey = application.getApplicationKey();
                options.productionApplicationSecret = application.getApplicationSecret();
            } else {
                options.developmentApplicationKey = application.getApplicationKey();
                options.developmentApplicationSecret = application.getApplicationSecret();
            }

            // A failed restart is silent, because OpalException and its subclasses are discarded
            // here.
            try {
                startInternal(options);
            } catch (OpalException e) {}
        }
        return application;
    }

    /**
     * Returns the current app registered.
     *
     * @return Application object
     */
    public Application getCurrentApplication() {
        return Application.getCurrentApplication();
    }

    /**
     * Returns the current app registered or throws if Opal is not initialized.
     *
     * @return Application object
     * @exception           OpalNotInitializedException if not initialized
     */
    public Application getCurrentApplicationOrThrow() throws OpalNotInitializedException {
        Application application = Application.getCurrentApplication();

        if (application == null) {
            throw new OpalNotInitializedException("OPAL is not initialized. Please check the SDK Documentation");
        }

        return application;
    }

    /**
     * Returns the current active user.
     *
     * @return User object
     */
    public User getActiveUser() {
        // Throws NullPointerException when no Application is stored; use
        // getCurrentApplicationOrThrow to get a checked error instead.
        return getCurrentApplication().getActiveUser();
    }

    /**
     * Returns the actual Push Gateway. If there are not yet, creates one. With the updated
     * state of the OpalGCMConfigurationOptions objects.
     *
     * @param options The OpalGCMConfigurationOptions object
     *
     * @exception OpalConfigurationException if the configuration is invalid or null.
     * @return    PushGateway object
     */
    public PushGateway getActivePushGateway(OpalGCMConfigurationOptions options) throws OpalConfigurationException {
        // A null options object surfaces as NullPointerException on this call and is turned into a
        // configuration error.
        try {
            options.validateGCMOptions(context);
        } catch (NullPointerException e) {
            throw new OpalConfigurationException("OpalGCMConfigurationOptions object is null");
        }

        return PushGateway.getOrCreatePushGateway(getCurrentApplication(), options);
    }
}
