package co.syvitro.opal.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import co.syvitro.opal.sdk.configuration.ConfigurationManager;
import co.syvitro.opal.sdk.database.Event;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.exception.OpalNotInitializedException;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.model.Session;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.LogHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * Stores analytics events and sends the pending ones to the server. Once registered on the
 * Application it also logs app opened/closed (a session ends SESSION_TIMEOUT ms after the last
 * activity stopped) and screen opened/closed per activity; those are sent with the next batch.
 * Each kind of event is logged only while its remote feature is on.
 */
public class AnalyticsManager implements android.app.Application.ActivityLifecycleCallbacks {

    private static final String TAG = AnalyticsManager.class.getSimpleName();
    private static final String NO_CATEGORY = "NO_CATEGORY";

    private static AnalyticsManager instance;

    private final Context context;
    /**
     * The close runnable runs on the main thread, where the lifecycle callbacks also run, so the
     * counter and flag are never touched from two threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private android.app.Application registeredApplication;
    private int startedActivities = 0;
    /**
     * True between the last activity stop and the close runnable; it tells onActivityStarted that
     * the session is still open.
     */
    private boolean closePending = false;

    private final Runnable appClosedRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared first, so a start after this point begins a new session.
            closePending = false;
            // The closed event is stored before Session.invalidate() and then sent at once with
            // every other pending event.
            logLifecycleEvent(ConfigurationManager.FEATURE_REPORT_BASIC, NO_CATEGORY, Statics.ANALYTICS_APP_CLOSED);
            Session.invalidate();
            logPendingEvents();
        }
    };

    /**
     * Lazily created under the class lock; the first caller's context is reduced to the
     * application context.
     */
    public static synchronized AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context);
        }
        return instance;
    }

    private AnalyticsManager(Context context) {
        this.context = context.getApplicationContext();
        // The database needs the SDK's context, also when a receiver is the first to get here.
        OpalManager.getInstance(this.context);
    }

    public void registerActivityLifecyleEvents(android.app.Application application) {
        // The same Application registers only once; another Application object registers again.
        if (registeredApplication != application) {
            application.registerActivityLifecycleCallbacks(this);
            registeredApplication = application;
        }
    }

    /**
     * Logs an app usage event and sends it with the other pending events.
     */
    public void logAppEvent(String category, String action, JSONObject extra) throws OpalNotInitializedException {
        // This throws OpalNotInitializedException even when usage reports are switched off.
        OpalManager.getInstance(context).getCurrentApplicationOrThrow();
        // With the feature off the event is dropped, not stored.
        if (!ConfigurationManager.getInstance(context).isFeatureAvailable(ConfigurationManager.FEATURE_REPORT_USAGE)) {
            return;
        }
        Event.createAppUsageEvent(context, category, action, extra);
        logPendingEvents();
    }

    /**
     * Logs that a push campaign was received or opened, then sends the pending events.
     */
    public void logSystemPushCampaignEvent(Statics.EVENT_TYPE type, Statics.PUSH_CAMPAIGN_ORIGIN origin, String campaignId) {
        // Unlike logAppEvent, an unstarted SDK drops the event here instead of throwing.
        if (!canLog(ConfigurationManager.FEATURE_ANALYTICS_PUSH)) {
            return;
        }
        if (type == Statics.EVENT_TYPE.ANALYTICS_PUSH_CAMPAIGN_OPEN) {
            Event.createCampaignOpenedEvent(context, origin, campaignId);
        } else if (type == Statics.EVENT_TYPE.ANALYTICS_PUSH_CAMPAIGN_RECEIVED) {
            Event.createCampaignReceivedEvent(context, campaignId);
        } else {
            // Any other type stores nothing and sends nothing.
            return;
        }
        logPendingEvents();
    }

    /**
     * Logs an action the user took on a rich push page (its opal_action), then sends the pending
     * events.
     */
    public void logCustomPushCampaignEvent(String action, JSONObject attributes, String campaignId) {
        if (!canLog(ConfigurationManager.FEATURE_ANALYTICS_PUSH)) {
            return;
        }
        Event.createCustomCampaignEvent(context, action, attributes, campaignId);
        logPendingEvents();
    }

    /**
     * Sends every event not yet accepted by the server (status -1) in one request.
     */
    public void logPendingEvents() {
        // Every failure is logged and swallowed, so callers, including the close runnable, never
        // see it.
        try {
            List<Event> events = Event.getPendingEvents();
            // No pending events means no request.
            if (events != null && !events.isEmpty()) {
                RequestManager.getInstance(context).logEventsInOpal(events);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "logPendingEvents", e);
        }
    }

    private boolean canLog(int feature) {
        return OpalManager.getInstance(context).getCurrentApplication() != null
                && ConfigurationManager.getInstance(context).isFeatureAvailable(feature);
    }

    private void logLifecycleEvent(int feature, String category, String action) {
        try {
            // Errors stay here so a lifecycle callback never throws into the app's activity.
            if (canLog(feature)) {
                Event.createAppUsageEvent(context, category, action, null);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, action, e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first started activity (count 0 to 1) opens or resumes a session; with A and B
        // both started the count is 2 and nothing is logged.
        if (startedActivities++ == 0) {
            if (closePending) {
                // Back within SESSION_TIMEOUT: the same session goes on.
                handler.removeCallbacks(appClosedRunnable);
                closePending = false;
            } else {
                // A new session id is made before the opened event is stored.
                Session.generateSessionID();
                logLifecycleEvent(ConfigurationManager.FEATURE_REPORT_BASIC, NO_CATEGORY, Statics.ANALYTICS_APP_OPENED);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The category is the activity's simple class name; screen events use
        // FEATURE_REPORT_USAGE, while app open and close use FEATURE_REPORT_BASIC.
        logLifecycleEvent(ConfigurationManager.FEATURE_REPORT_USAGE, activity.getClass().getSimpleName(), Statics.ANALYTICS_SCREEN_OPENED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logLifecycleEvent(ConfigurationManager.FEATURE_REPORT_USAGE, activity.getClass().getSimpleName(), Statics.ANALYTICS_SCREEN_CLOSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no counted start, for example from an activity started before registration,
        // is ignored so the count never goes below 0.
        if (startedActivities > 0 && --startedActivities == 0) {
            closePending = true;
            // The close fires SESSION_TIMEOUT ms later unless an activity starts in between.
            handler.postDelayed(appClosedRunnable, Statics.SESSION_TIMEOUT);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
