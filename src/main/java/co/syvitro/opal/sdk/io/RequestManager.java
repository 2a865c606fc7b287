/*
 * Sends the SDK's stored state to the Opal server and writes the outcome back to the store. Each
 * public method builds a JSON body with OpalJsonObjectRequestBodyFactory, marks the affected rows
 * pending and hands the request to send(). Their callbacks look the rows up again by id and set
 * the final status; the inbox fetch instead passes its answer to InboxManager and the caller's
 * callback. One singleton owns one RequestQueue, so all calls share its dispatch threads. With
 * this two-argument RequestQueue constructor, Volley delivers the listeners on the main thread.
 */
package co.syvitro.opal.sdk.io;

import android.content.Context;
import android.util.Base64;

import co.syvitro.opal.sdk.configuration.ConfigurationManager;
import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.Device;
import co.syvitro.opal.sdk.database.Event;
import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.OpalBaseDatabaseObject;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.Preferences;
import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.database.ServerStatus;
import co.syvitro.opal.sdk.database.User;
import co.syvitro.opal.sdk.inbox.InboxManager;
import co.syvitro.opal.sdk.inbox.OpalInbox;
import co.syvitro.opal.sdk.inbox.OpalInboxCallback;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.ErrorHelper;
import co.syvitro.opal.sdk.util.helper.LogHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's HTTP client for the Opal push server: one Volley queue; every call is a JSON POST to
 * getServerUrl() + path, authenticated with the current application's key and secret (HTTP Basic),
 * answered by a JSON object. Before a request goes out the row's ServerStatus is set to pending (0);
 * a 2xx answer sets it to 1, an error to -1 so that maintenance sends it again.
 */
public class RequestManager {

    public static final String TAG = RequestManager.class.getSimpleName();

    /**
     * Base URL of the Opal push server; the paths below are relative to it.
     */
    public static final String DEFAULT_SERVER_URL = "https://api.opal.example/";
    /**
     * Java system property that replaces DEFAULT_SERVER_URL; it is read for every request.
     */
    public static final String SERVER_URL_PROPERTY = "opal.server.url";

    /**
     * Each path is appended to getServerUrl(). Where no Statics request tag exists, the path is
     * also used as the request's tag.
     */
    static final String PATH_DEVICE_INIT = "device/init";
    static final String PATH_DEVICE_UPDATE = "device/update";
    static final String PATH_PUSH_REGISTER = "push/register";
    static final String PATH_PUSH_UNREGISTER = "push/unregister";
    static final String PATH_PREFERENCES = "preferences";
    static final String PATH_USER_LOGIN = "user/login";
    static final String PATH_USER_LOGOUT = "user/logout";
    static final String PATH_EVENTS = "events";
    static final String PATH_INBOX = "inbox";
    static final String PATH_INBOX_READ = "inbox/read";
    static final String PATH_INBOX_DELETE = "inbox/delete";

    /**
     * The first caller's context is reduced to the application context, so the singleton never
     * holds an Activity.
     */
    private static RequestManager instance;

    private final Context context;
    private final RequestQueue requestQueue;

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    private RequestManager(Context context) {
        this.context = context.getApplicationContext();
        // Creates OpalManager with the application context before any request reads or writes
        // stored rows, as the other managers do.
        OpalManager.getInstance(this.context);
        // Nothing is cached: every call reports a change to the server. HurlStack needs no Apache HTTP classes.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // start() launches the queue's dispatcher threads; without it, added requests would wait
        // forever.
        requestQueue.start();
    }

    /**
     * The base URL, always ending with "/".
     */
    public static String getServerUrl() {
        // An unset property gives DEFAULT_SERVER_URL. A value such as "x/v1" becomes "x/v1/", so
        // appending "events" gives "x/v1/events" rather than "x/v1events".
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Sends the device info. A device the server never registered (no created_at yet) or one
     * stored by an SDK of an older major version goes to device/init, else to device/update. The
     * answer may carry created_at (seconds) and the remote features {"configuration":{"features":{..}}}.
     */
    public void updateActiveDeviceInOpal(boolean majorSdkChanged) {
        Application application = Application.getCurrentApplication();
        if (application == null) {
            return;
        }
        final Device device = application.getDevice();
        // Only the id is kept for the callbacks because they run later. Reloading the row means
        // the answer applies to its current state, and a row deleted in the meantime is skipped.
        final long deviceId = device.getId();
        JSONObject body = OpalJsonObjectRequestBodyFactory.createInitRequestBody(device);
        device.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);

        // A device with createdAt 0 goes to device/init. So does one with createdAt 42 when
        // majorSdkChanged is true; only a known device under the same major version uses
        // device/update.
        String path = (majorSdkChanged || device.getCreatedAt() == 0) ? PATH_DEVICE_INIT : PATH_DEVICE_UPDATE;
        send(path, path, body, response -> {
            Device updated = Device.getDeviceWithId(deviceId);
            if (updated == null) {
                return;
            }
            long createdAt = response.optLong("created_at", 0);
            // Only the first created_at the server reports is stored; later answers never
            // overwrite it.
            if (createdAt > 0 && updated.getCreatedAt() == 0) {
                updated.setCreatedAt(createdAt);
                updated.save();
            }
            updated.updateServerStatus(ServerStatus.SERVER_STATUS_TRUE);
            // Passing the answer to ConfigurationManager's constructor is how its remote features
            // are taken up; the new instance itself is not kept.
            new ConfigurationManager(context, response);
        }, error -> {
            Device updated = Device.getDeviceWithId(deviceId);
            if (updated != null) {
                updated.updateServerStatus(ServerStatus.SERVER_STATUS_FALSE);
            }
        });
    }

    public void registerForPushMessagingInOpal(PushGateway pushGateway) {
        final long id = pushGateway.getId();
        JSONObject body = OpalJsonObjectRequestBodyFactory.createRegisterForPushMessagingRequestBody(context, pushGateway.getRegistrationID());
        pushGateway.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);
        send(PATH_PUSH_REGISTER, Statics.REQUEST_TAG_PUSH_REGISTER, body,
                response -> updatePushGatewayStatus(id, ServerStatus.SERVER_STATUS_TRUE),
                error -> updatePushGatewayStatus(id, ServerStatus.SERVER_STATUS_FALSE));
    }

    /**
     * Switches push off for the gateway at once, then tells the server.
     */
    public void unregisterFromPushMessagingInOpal(PushGateway pushGateway) {
        final long id = pushGateway.getId();
        JSONObject body = OpalJsonObjectRequestBodyFactory.createUnregisterFromPushMessagingRequestBody(context);
        // The registration ID is kept but the enabled flag is cleared before the request goes out.
        // If the request fails, push stays off locally, and status -1 lets maintenance send the
        // unregister again.
        pushGateway.updateData(pushGateway.getRegistrationID(), false);
        pushGateway.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);
        send(PATH_PUSH_UNREGISTER, PATH_PUSH_UNREGISTER, body,
                response -> updatePushGatewayStatus(id, ServerStatus.SERVER_STATUS_TRUE),
                error -> updatePushGatewayStatus(id, ServerStatus.SERVER_STATUS_FALSE));
    }

    public void updatePreferencesInOpal(Preferences preferences) {
        final long id = preferences.getId();
        JSONObject body = OpalJsonObjectRequestBodyFactory.createRegisterPreferencesRequestBody(context, preferences);
        preferences.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);
        send(PATH_PREFERENCES, Statics.REQUEST_TAG_PREFERENCES, body,
                response -> updatePreferencesStatus(id, ServerStatus.SERVER_STATUS_TRUE),
                error -> updatePreferencesStatus(id, ServerStatus.SERVER_STATUS_FALSE));
    }

    /**
     * A logged-in user is sent as a login; the device's default user as a logout.
     */
    public void updateUserInOpal(User user) {
        final long id = user.getId();
        // The default user is the one restored on logout, so any other user counts as logged in.
        boolean login = !user.isDefault();
        JSONObject body = login ? OpalJsonObjectRequestBodyFactory.createLoginUserRequestBody(context, user)
                : OpalJsonObjectRequestBodyFactory.createLogoutUserRequestBody(context);
        user.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);
        send(login ? PATH_USER_LOGIN : PATH_USER_LOGOUT, login ? Statics.REQUEST_TAG_USER_LOGIN : Statics.REQUEST_TAG_USER_LOGOUT, body,
                response -> updateUserStatus(id, ServerStatus.SERVER_STATUS_TRUE),
                error -> updateUserStatus(id, ServerStatus.SERVER_STATUS_FALSE));
    }

    /**
     * Sends the events in one batch; accepted events are removed from the store.
     */
    public void logEventsInOpal(final List<Event> events) {
        JSONObject body = OpalJsonObjectRequestBodyFactory.createLogEventRequestBody(events);
        for (Event event : events) {
            // While the events are pending (0), they are out of the -1 set that
            // AnalyticsManager.logPendingEvents collects, so a second batch started before this
            // answer does not send them again.
            event.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);
        }
        // The success listener deletes a fresh copy of the list, so deleteAll never works on the
        // list this request was built from.
        send(PATH_EVENTS, PATH_EVENTS, body,
                response -> OpalBaseDatabaseObject.deleteAll(new ArrayList<>(events)),
                error -> {
                    for (Event event : events) {
                        event.updateServerStatus(ServerStatus.SERVER_STATUS_FALSE);
                    }
                });
    }

    /**
     * Asks for the inbox items since the last access; see InboxManager.saveInbox for the answer.
     */
    public void getInboxFromOpal(final OpalInboxCallback callback) {
        JSONObject body = OpalJsonObjectRequestBodyFactory.createGetInboxRequestBody(context, Application.getCurrentApplication());
        send(PATH_INBOX, PATH_INBOX, body, response -> {
            InboxManager.getInstance(context).saveInbox(response);
            // The callback gets the whole stored inbox as reread after saveInbox, not only the
            // items in this answer.
            callback.onSuccess(OpalInbox.getInbox(context));
        }, error -> callback.onFailure(ErrorHelper.getOpalErrorForVolleyError(error)));
    }

    public void readInboxItemsInOpal(List<InboxItem> items) {
        JSONObject body = OpalJsonObjectRequestBodyFactory.createReadInboxItemRequestBody(Application.getCurrentApplication(), items);
        // The ids are taken now because the listeners reload each item; an item removed before the
        // answer is skipped.
        final List<Long> ids = setInboxItemsPending(items);
        send(PATH_INBOX_READ, Statics.REQUEST_TAG_INBOX_ITEM_READ, body,
                response -> updateInboxItemsStatus(ids, ServerStatus.SERVER_STATUS_TRUE),
                error -> updateInboxItemsStatus(ids, ServerStatus.SERVER_STATUS_FALSE));
    }

    /**
     * Accepted deletes are removed from the store.
     */
    public void deleteInboxItemsInOpal(List<InboxItem> items) {
        JSONObject body = OpalJsonObjectRequestBodyFactory.createDeleteInboxItemRequestBody(Application.getCurrentApplication(), items);
        final List<Long> ids = setInboxItemsPending(items);
        send(PATH_INBOX_DELETE, Statics.REQUEST_TAG_INBOX_ITEM_DELETE, body, response -> {
            updateInboxItemsStatus(ids, ServerStatus.SERVER_STATUS_TRUE);
            // The statuses are set to 1 before cleanInboxTable runs, so the rows just accepted are
            // in their accepted state when the table is cleaned.
            InboxItem.cleanInboxTable();
        }, error -> updateInboxItemsStatus(ids, ServerStatus.SERVER_STATUS_FALSE));
    }

    private void send(String path, String tag, JSONObject body, Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        // Without a started application, the error listener runs at once on the caller's thread.
        // Rows the caller just marked pending therefore fall back to -1 within the same call, and
        // an inbox fetch fails synchronously.
        Application application = Application.getCurrentApplication();
        if (application == null) {
            errorListener.onErrorResponse(new VolleyError("OPAL is not initialized"));
            return;
        }
        // The credentials are read once when the request is built, so a queued request keeps the
        // key and secret of the application current at that moment.
        final String credentials = application.getApplicationKey() + ":" + application.getApplicationSecret();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getServerUrl() + path, body, listener, error -> {
            LogHelper.logVolleyError(TAG, error);
            errorListener.onErrorResponse(error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // NO_WRAP keeps the encoded value on one line; Base64.DEFAULT would end it with a
                // newline inside the header.
                headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
                return headers;
            }
        };
        request.setTag(tag);
        request.setShouldCache(false);
        // With zero retries each request is tried once within Statics.DEFAULT_REQUEST_TIMEOUT.
        // Retrying is left to maintenance, which picks up the rows that failed with status -1.
        request.setRetryPolicy(new DefaultRetryPolicy(Statics.DEFAULT_REQUEST_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * The row is looked up by id when the answer arrives; if it no longer exists, the status is
     * dropped.
     */
    private static void updatePushGatewayStatus(long id, int status) {
        PushGateway pushGateway = PushGateway.getPushGatewayWithId(id);
        if (pushGateway != null) {
            pushGateway.updateServerStatus(status);
        }
    }

    private static void updatePreferencesStatus(long id, int status) {
        Preferences preferences = Preferences.getPreferencesWithId(id);
        if (preferences != null) {
            preferences.updateServerStatus(status);
        }
    }

    private static void updateUserStatus(long id, int status) {
        Application application = Application.getCurrentApplication();
        // The user is found through the current application; if none is started, the answer is
        // ignored.
        User user = application == null ? null : User.getUserWithId(id, application);
        if (user != null) {
            user.updateServerStatus(status);
        }
    }

    /**
     * Marks each item pending and collects its id in the list's order for updateInboxItemsStatus.
     */
    private static List<Long> setInboxItemsPending(List<InboxItem> items) {
        List<Long> ids = new ArrayList<>();
        for (InboxItem item : items) {
            item.updateServerStatus(ServerStatus.SERVER_STATUS_PENDING);
            ids.add(item.getId());
        }
        return ids;
    }

    private static void updateInboxItemsStatus(List<Long> ids, int status) {
        for (Long id : ids) {
            InboxItem item = InboxItem.getInboxItem(id);
            if (item != null) {
                item.updateServerStatus(status);
            }
        }
    }
}
