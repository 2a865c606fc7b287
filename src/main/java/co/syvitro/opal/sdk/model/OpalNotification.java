/*
 * Turns the string extras of an incoming push Bundle into a notification object, decides whether
 * it should be shown, and can store it as an inbox item. The Bundle constructor reads every field
 * once and parses the optional JSON extras and inbox data. isOpalNotification is the cheap test to
 * run before that constructor, since both read the notification id from the "-" key. isEligible
 * combines the push gateway setting with the active user check. addToInbox copies the fields and
 * inbox data into a saved InboxItem owned by either the named user or the current device.
 */
package co.syvitro.opal.sdk.model;

import android.content.Context;
import android.os.Bundle;

import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.database.User;
import co.syvitro.opal.sdk.inbox.InboxManager;
import co.syvitro.opal.sdk.user.UserManager;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OpalNotification {
    private static final String TAG = OpalNotification.class.getSimpleName();
    public String collapseKey;
    public boolean autoCancel;
    public String bigText;
    public String bigContentTitle;
    public int extendedNotificationStyle;
    public JSONObject extra;
    public JSONObject inboxData;
    public String summaryText;
    public String text;
    public String url;
    public String user;
    public String id;
    public boolean isInbox;
    OpalNotification() {
    }

    public OpalNotification(Bundle bundle) {
        LogHelper.d(TAG, "createNotificationFromIntent");
        this.id = bundle.getString("-");
        this.text = bundle.getString("+text");
        this.url = bundle.getString("+url");
        this.user = bundle.getString("+user");
        this.isInbox = UtilitiesHelper.convertStringToBoolean(bundle.getString("+inbox"));
        this.extra = parseExtra(bundle);
        String collapseString = bundle.getString("collapse_key");
        // Only collapse keys with the "opal:" prefix are kept, with the five prefix characters
        // removed: "opal:promo" becomes "promo", while "promo" or an empty value gives null.
        this.collapseKey = ((UtilitiesHelper.isEmpty(collapseString))) || (!collapseString.startsWith("opal:")) ? null : collapseString.substring(5);
        // When these keys are absent, notifications auto-cancel and use style 1.
        this.autoCancel = bundle.getBoolean("auto_cancel", true);
        this.extendedNotificationStyle = bundle.getInt("extended_notification_style", 1);
        this.bigText = bundle.getString("big_text");
        this.bigContentTitle = bundle.getString("big_content_title");
        this.summaryText = bundle.getString("summary_text");
        this.inboxData = parseInboxData(bundle);
    }

    /**
     * True only for a non-null Bundle whose "-" entry is non-empty.
     */
    public static boolean isOpalNotification(Bundle bundle) {
        boolean notification = false;
        if (bundle != null) {
            notification = !UtilitiesHelper.isEmpty(bundle.getString("-"));
        }
        return notification;
    }

    /**
     * Returns null when "+extra" is missing or empty, and an empty object when its text is not
     * valid JSON, because the failed parse leaves the placeholder object in place.
     */
    private static JSONObject parseExtra(Bundle bundle) {
        JSONObject jsonObject = null;

        String strExtra = bundle.getString("+extra");
        if (!UtilitiesHelper.isEmpty(strExtra)) {
            jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(strExtra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * A missing manager, application or gateway ends in a null gateway through the swallowed
     * NullPointerException, and the method then returns false; otherwise the gateway's own setting
     * decides.
     */
    private static boolean canReceivePush(Context context) {
        OpalManager opalManager = null;
        PushGateway pushGateway = null;
        boolean shouldReceive = true;
        try {
            opalManager = OpalManager.getInstance(context);
            pushGateway = opalManager.getCurrentApplication().getPushGateway();
        } catch (NullPointerException e) {
        }
        boolean gatewayExists;
        gatewayExists = pushGateway != null;
        if (gatewayExists) {
            shouldReceive = shouldReceive && pushGateway.shouldReceivePushMessages();
            return shouldReceive;
        } else {
            return false;
        }
    }

    /**
     * A notification with no target user is eligible for anyone. With a target user, it is
     * eligible only if an active user with exactly that id exists, and any failure during the
     * lookup counts as not eligible.
     */
    private static boolean isActiveUser(Context context, String strUserID) {
        boolean isEligible = true;
        if (UtilitiesHelper.isEmpty(strUserID)) {
            return isEligible;
        } else {
            isEligible = false;
            try {
                UserManager userManager = UserManager.getInstance(context);
                User user = userManager.getActiveUser();
                if (user != null && !UtilitiesHelper.isEmpty(user.getUserID())) {
                    isEligible = strUserID.equals(user.getUserID());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isEligible;
    }

    private static JSONObject parseInboxData(Bundle bundle) {
        JSONObject jsonObject = null;

        String strInboxData = bundle.getString("+inbox_data");
        if (!UtilitiesHelper.isEmpty(strInboxData)) {
            jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(strInboxData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Returns the saved item's id, or -1 when the notification is not an inbox one or a
     * NullPointerException occurs while building it, for example when no current application or
     * device is set. The item is looked up or created from the notification id.
     */
    public long addToInbox(Context context, String strTag) {
        if (!this.isInbox) {
            return -1;
        } else {
            try {
                InboxItem inboxItem = InboxItem.getOrCreateInboxItem(this.id);
                boolean value = this.extra != null;
                if (value) {
                    inboxItem.setExtra(this.extra.toString());
                }
                // A named user owns the item; without one, the current device's numeric id, turned
                // into a string, becomes the owner id.
                Owner owner = new Owner();
                boolean isUser = this.user != null;
                if (isUser) {
                    owner.setId(this.user);
                    owner.setType(Owner.OWNER_TYPE_USER);
                    inboxItem.setUser(User.getOrCreateUser(this.user, false, OpalManager.getInstance(context).getCurrentApplication()));
                } else {
                    owner.setId(Long.toString(OpalManager.getInstance(context).getCurrentApplication().getDevice().getId().longValue()));
                    owner.setType("device");
                    inboxItem.setDevice(OpalManager.getInstance(context).getCurrentApplication().getDevice());
                }

                inboxItem.setOwner(owner);
                inboxItem.setText(this.text);
                inboxItem.setUrl(this.url);
                inboxItem.setTag(strTag);
                // each inbox data field is optional; a missing one is skipped
                try {
                    // Runs after the plain text is set, so inbox data text, when present, replaces
                    // it. If inboxData is null, each read here throws and is skipped.
                    inboxItem.setText(this.inboxData.getString("text"));
                } catch (Exception e) {
                }
                try {
                    inboxItem.setCreatedAt(this.inboxData.getLong("createdAt"));
                } catch (Exception e) {
                }
                try {
                    inboxItem.setExpiresAt(this.inboxData.getLong("expiresAt"));
                } catch (Exception e) {
                }
                try {
                    // The literal string "null" is treated as no image.
                    if (!UtilitiesHelper.isEmpty(this.inboxData.getString("image_url")) && !this.inboxData.getString("image_url").equals("null")) {
                        inboxItem.setImage(this.inboxData.getString("image_url"));
                    }
                } catch (Exception e) {
                }
                try {
                    inboxItem.setTitle(this.inboxData.getString("title"));
                } catch (Exception e) {
                }
                try {
                    inboxItem.setCategory(this.inboxData.getInt("category"));
                } catch (Exception e) {
                }

                long returnId = inboxItem.save();
                // Sent only after the save returns, so the unread count is refreshed once the item
                // is stored.
                InboxManager.getInstance(context.getApplicationContext()).sendUnreadCountUpdateIntent();
                return returnId;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * Both checks must pass, and the user lookup is skipped when push reception is off.
     */
    public boolean isEligible(Context context) {
        boolean isEligible = canReceivePush(context);
        isEligible = isEligible && isActiveUser(context, this.user);
        return isEligible;
    }
}
