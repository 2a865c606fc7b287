package co.syvitro.opal.sdk.inbox;

import android.content.Context;

import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.model.error.OpalError;

import java.util.List;

/**
 * The inbox of the device and its active user: items not deleted and not expired, newest first.
 */
public class OpalInbox {

    private final List<InboxItem> inboxItems;

    OpalInbox(List<InboxItem> inboxItems) {
        // The list is a snapshot taken at creation; later changes in the store are not seen here.
        this.inboxItems = inboxItems;
    }

    /**
     * Fetches the new items from the server, stores them, and answers with the whole stored inbox.
     * Without a started SDK it fails at once with an OpalError of status 0.
     */
    public static void fetchInbox(Context context, OpalInboxCallback callback) {
        if (OpalManager.getInstance(context).getCurrentApplication() == null) {
            // The failure reaches the callback at once on the calling thread, without a request.
            callback.onFailure(new OpalError());
            return;
        }
        RequestManager.getInstance(context).getInboxFromOpal(callback);
    }

    /**
     * The stored inbox, without asking the server.
     */
    public static OpalInbox getInbox(Context context) {
        return new OpalInbox(InboxManager.getInstance(context).getInboxItems());
    }

    public List<InboxItem> getInboxItems() {
        return inboxItems;
    }

    /**
     * Counts this snapshot only.
     */
    public int getUnreadCount() {
        int count = 0;
        for (InboxItem item : inboxItems) {
            if (item.getReadAt() == 0) {
                count++;
            }
        }
        return count;
    }
}
