package co.syvitro.opal.sdk.inbox;

import android.content.Context;
import android.content.Intent;

import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.Device;
import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.ServerStatus;
import co.syvitro.opal.sdk.database.User;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.model.Owner;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads, marks read and deletes the stored inbox items and sends those actions to the server. An
 * item read or deleted here keeps status -1 until the server accepts it, and maintenance sends it
 * again. Every change of the unread count is broadcast to the app (ACTION_INBOX_UNREAD_COUNT_UPDATE).
 */
public class InboxManager {

    private static final String TAG = InboxManager.class.getSimpleName();

    /**
     * Broadcast to the app's own package with the number of unread items in EXTRA_UNREAD_COUNT.
     */
    public static final String ACTION_INBOX_UNREAD_COUNT_UPDATE = "co.syvitro.opal.sdk.intent.action.INBOX_UNREAD_COUNT_UPDATE";
    public static final String EXTRA_UNREAD_COUNT = "unread_count";

    /**
     * Arguments in order: device id, user id, now in seconds. Items with no user belong to the
     * device and show for every user; expiresAt 0 means never.
     */
    private static final String QUERY_INBOX = "SELECT * FROM Inbox WHERE deletedAt = 0 AND device = ? AND (user IS NULL OR user = ?)"
            + " AND (expiresAt = 0 OR expiresAt > ?) ORDER BY createdAt DESC;";
    /**
     * Rows not accepted by the server (status -1) that hold a read or a delete.
     */
    private static final String QUERY_PENDING_ACTIONS = "SELECT Inbox.* FROM Inbox JOIN ServerStatus ON Inbox.serverStatus = ServerStatus.Id"
            + " WHERE ServerStatus.status = ? AND (Inbox.readAt > 0 OR Inbox.deletedAt > 0);";

    private static InboxManager instance;

    private final Context context;

    public static synchronized InboxManager getInstance(Context context) {
        if (instance == null) {
            instance = new InboxManager(context);
        }
        return instance;
    }

    private InboxManager(Context context) {
        this.context = context.getApplicationContext();
        OpalManager.getInstance(this.context);
    }

    /**
     * Items of the current device and its active user, not deleted and not expired, newest first.
     */
    @SuppressWarnings("unchecked")
    public List<InboxItem> getInboxItems() {
        Application application = OpalManager.getInstance(context).getCurrentApplication();
        if (application == null) {
            return new ArrayList<>();
        }
        User user = application.getActiveUser();
        // With no active user, -1 is passed as the user id, so only items without a user are meant
        // to match.
        String[] args = {String.valueOf(application.getDevice().getId()), String.valueOf(user != null ? user.getId() : -1),
                String.valueOf(UtilitiesHelper.currentTimeSeconds())};
        return (List<InboxItem>) InboxItem.rawQuery(InboxItem.class, QUERY_INBOX, args);
    }

    public int getUnreadCount() {
        int count = 0;
        // Counting goes through the full query, so deleted and expired items are never counted.
        for (InboxItem item : getInboxItems()) {
            if (item.getReadAt() == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks the item with this row id read (a push opened from the notification or the inbox).
     */
    public void readInboxItemFromInboxMessage(long id) {
        InboxItem item = InboxItem.getInboxItem(id);
        if (item != null) {
            readInboxItem(item);
        }
    }

    /**
     * Marks the item read now (or sends its earlier read again) and tells the server.
     */
    public void readInboxItem(InboxItem item) {
        // The first read time is kept; a repeated call sends the read again without changing it.
        if (item.getReadAt() == 0) {
            item.setReadAt(UtilitiesHelper.currentTimeSeconds());
            item.save();
        }
        // This is sent even when the item was already read, so a read the server missed goes out
        // again.
        RequestManager.getInstance(context).readInboxItemsInOpal(Collections.singletonList(item));
        // The broadcast follows the save, so its count already includes this change.
        sendUnreadCountUpdateIntent();
    }

    /**
     * Marks the item deleted and tells the server; the row goes once the server accepted it.
     */
    public void deleteInboxItem(InboxItem item) {
        // A deletedAt above 0 hides the item from getInboxItems at once, before the server
        // answers.
        item.setDeletedAt(UtilitiesHelper.currentTimeSeconds());
        item.save();
        RequestManager.getInstance(context).deleteInboxItemsInOpal(Collections.singletonList(item));
        sendUnreadCountUpdateIntent();
    }

    public void sendUnreadCountUpdateIntent() {
        Intent intent = new Intent(ACTION_INBOX_UNREAD_COUNT_UPDATE);
        // Limits the broadcast to the app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_UNREAD_COUNT, getUnreadCount());
        context.sendBroadcast(intent);
    }

    /**
     * Sends again the reads and deletes the server has not accepted yet.
     */
    @SuppressWarnings("unchecked")
    public void logPendingInboxItemActions() {
        try {
            // Nothing is sent before the SDK is started.
            if (OpalManager.getInstance(context).getCurrentApplication() == null) {
                return;
            }
            List<InboxItem> pending = (List<InboxItem>) InboxItem.rawQuery(InboxItem.class, QUERY_PENDING_ACTIONS,
                    new String[]{String.valueOf(ServerStatus.SERVER_STATUS_FALSE)});
            List<InboxItem> read = new ArrayList<>();
            List<InboxItem> deleted = new ArrayList<>();
            for (InboxItem item : pending) {
                (item.getDeletedAt() > 0 ? deleted : read).add(item);
            }
            if (!read.isEmpty()) {
                RequestManager.getInstance(context).readInboxItemsInOpal(read);
            }
            if (!deleted.isEmpty()) {
                RequestManager.getInstance(context).deleteInboxItemsInOpal(deleted);
            }
        } catch (Exception e) {
            // This runs from maintenance, so failures are logged rather than thrown.
            LogHelper.e(TAG, "logPendingInboxItemActions", e);
        }
    }

    /**
     * Stores the server's answer to a get-inbox request: {"inbox":[item...], "timestamp": s}. An
     * item: campaign_id, title, text, url, image_url, created_at, expires_at, category, extra
     * (object) and owner {id, type "device"|"user"}. Items deleted here stay deleted; the timestamp
     * (else now) becomes the last inbox access of the device and the active user.
     */
    public void saveInbox(JSONObject response) {
        Application application = OpalManager.getInstance(context).getCurrentApplication();
        if (application == null) {
            return;
        }
        JSONArray items = response.optJSONArray("inbox");
        // A missing array skips the loop, but the access timestamp below is still updated.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject json = items.optJSONObject(i);
            String campaignId = json == null ? null : optString(json, "campaign_id");
            // Entries that are not objects or have no campaign_id are skipped.
            if (UtilitiesHelper.isEmpty(campaignId)) {
                continue;
            }
            InboxItem item = InboxItem.getOrCreateInboxItem(campaignId);
            // A locally deleted item is never restored by a later fetch.
            if (item.getDeletedAt() > 0) {
                continue;
            }
            item.setTitle(optString(json, "title"));
            item.setText(optString(json, "text"));
            item.setUrl(optString(json, "url"));
            item.setImage(optString(json, "image_url"));
            // A missing created_at becomes now, in seconds.
            item.setCreatedAt(json.optLong("created_at", UtilitiesHelper.currentTimeSeconds()));
            // 0 means the item never expires, as in QUERY_INBOX.
            item.setExpiresAt(json.optLong("expires_at", 0));
            item.setCategory(json.optInt("category", 0));
            JSONObject extra = json.optJSONObject("extra");
            item.setExtra(extra != null ? extra.toString() : null);
            try {
                Owner owner = new Owner(json);
                item.setOwner(owner);
                // A device owner, or a user not stored here, leaves the item's user as it was.
                User user = Owner.OWNER_TYPE_USER.equals(owner.getType()) ? User.getUser(owner.getId(), application) : null;
                if (user != null) {
                    item.setUser(user);
                }
            } catch (JSONException e) {
                // An item without an owner is still saved.
                LogHelper.e(TAG, "Inbox item without owner: " + campaignId);
            }
            item.save();
            // Only unread items are marked accepted; a local read still waiting for the server
            // keeps its status so it is sent again.
            if (item.getReadAt() == 0) {
                item.updateServerStatus(ServerStatus.SERVER_STATUS_TRUE);
            }
        }

        // This is updated even when the answer held no items; a missing timestamp becomes now.
        long timestamp = response.optLong("timestamp", UtilitiesHelper.currentTimeSeconds());
        Device device = application.getDevice();
        device.setLastInboxAccess(timestamp);
        device.save();
        User activeUser = application.getActiveUser();
        if (activeUser != null) {
            activeUser.setLastInboxAccess(timestamp);
            activeUser.save();
        }
    }

    private static String optString(JSONObject json, String key) {
        // isNull is true for a missing key and for JSON null, for which optString would return the
        // text "null".
        return json.isNull(key) ? null : json.optString(key);
    }
}
