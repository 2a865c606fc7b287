/*
 * Turns a push message into stored state and a notification. onReceive passes the GCM extras to
 * handlePushMessage. That method drops non-Opal messages and campaigns that are already known or
 * not eligible, logs receipt, adds the message to the inbox, and asks OpalBroadcastReceiver to
 * fetch the inbox when needed. It then calls showNotification when there is text. showNotification
 * picks an icon and builds a broadcast PendingIntent that carries the campaign's data back to
 * OpalBroadcastReceiver on a tap. The inbox id returned by addToInbox travels through that intent.
 */
package co.syvitro.opal.sdk.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import co.syvitro.opal.sdk.analytics.AnalyticsManager;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.PushCampaign;
import co.syvitro.opal.sdk.model.OpalNotification;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.DeviceHelper;
import co.syvitro.opal.sdk.util.helper.UiHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * Receives the GCM push broadcast (com.google.android.c2dm.intent.RECEIVE, whose extras are the
 * message data). An app that receives its pushes elsewhere hands the data to handlePushMessage.
 */
public class OpalPushReceiver extends BroadcastReceiver {

    /**
     * Broadcasts with any other action are ignored by onReceive.
     */
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /**
     * The same id names the channel created on Android O and later and the channel the builder
     * posts to; if the two differed, the notification would target a channel that was never
     * created.
     */
    static final String NOTIFICATION_CHANNEL_ID = "opal";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            handlePushMessage(context, intent.getExtras());
        }
    }

    /**
     * A new campaign meant for this device and user is logged as received, stored in the inbox
     * when it is an inbox message, and shown as a notification when it has a text. A tap on the
     * notification broadcasts CAMPAIGN_OPENED to OpalBroadcastReceiver.
     *
     * @return false when the data is no Opal message
     */
    public static boolean handlePushMessage(Context context, Bundle data) {
        // Returning false lets a caller that gets pushes from another source tell that the data
        // was not for the SDK.
        if (!OpalNotification.isOpalNotification(data)) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        // The returned instance is not kept; the call runs for its effect, ahead of the campaign
        // look-up and the inbox write below.
        OpalManager.getInstance(appContext);

        OpalNotification notification = new OpalNotification(data);
        // Both cases still return true because the data is an Opal message, but nothing is logged,
        // stored or shown.
        if (PushCampaign.campaignExists(notification.id) || !notification.isEligible(appContext)) {
            return true;
        }

        // Logged only after the existence and eligibility checks, so skipped campaigns produce no
        // received event.
        AnalyticsManager.getInstance(appContext).logSystemPushCampaignEvent(Statics.EVENT_TYPE.ANALYTICS_PUSH_CAMPAIGN_RECEIVED,
                Statics.PUSH_CAMPAIGN_ORIGIN.NOTIFICATION, notification.id);

        // addToInbox runs for every eligible message, and its returned id is put on the tap intent
        // as NOTIFICATION_EXTRA_ID.
        long inboxId = notification.addToInbox(appContext, notification.collapseKey);
        if (notification.isInbox && notification.inboxData == null) {
            // The message names no inbox content: the inbox is fetched from the server.
            Intent fetchIntent = new Intent(Statics.ACTION_OPAL_INTERNAL_FETCH_INBOX);
            // setClass makes the broadcast explicit, so it reaches only OpalBroadcastReceiver in
            // this app.
            fetchIntent.setClass(appContext, OpalBroadcastReceiver.class);
            appContext.sendBroadcast(fetchIntent);
        }

        // A message whose text is null or "" is still logged and stored but shows no notification.
        if (!UtilitiesHelper.isEmpty(notification.text)) {
            showNotification(appContext, notification, inboxId);
        }
        return true;
    }

    private static void showNotification(Context context, OpalNotification notification, long inboxId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String applicationName = DeviceHelper.getApplicationName(context);
        // Channels exist only from Android O; creating one whose id already exists keeps it and
        // only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, applicationName, NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The extras carry what a tap needs: inbox id, campaign id, URL, user, extras as JSON
        // text, the inbox flag and the open origin.
        Intent openIntent = new Intent(Statics.ACTION_CAMPAIGN_OPENED);
        openIntent.setClass(context, OpalBroadcastReceiver.class);
        openIntent.putExtra(Statics.NOTIFICATION_EXTRA_ID, inboxId);
        openIntent.putExtra(Statics.NOTIFICATION_EXTRA_CAMPAIGN_ID, notification.id);
        openIntent.putExtra(Statics.NOTIFICATION_EXTRA_URL, notification.url);
        openIntent.putExtra(Statics.NOTIFICATION_EXTRA_USER, notification.user);
        // When extra is null, the key is left out entirely rather than stored as a string.
        if (notification.extra != null) {
            openIntent.putExtra(Statics.NOTIFICATION_EXTRA_EXTRAS, notification.extra.toString());
        }
        openIntent.putExtra(Statics.NOTIFICATION_EXTRA_INBOX, notification.isInbox);
        openIntent.putExtra(Statics.ANALYTICS_PUSH_CAMPAIGN_OPEN_ORIGIN_KEY, Statics.PUSH_CAMPAIGN_ORIGIN.NOTIFICATION);
        // The request code is the campaign id's hash, so each campaign normally gets its own
        // PendingIntent. Intents with the same code, action and component share one, and
        // FLAG_UPDATE_CURRENT lets the later extras overwrite the earlier ones.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notification.id.hashCode(), openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The app may name its own icon "opal_notification_icon"; else its launcher icon is used.
        int icon = UiHelper.getResourceIdentifier(context, UiHelper.ResourceType.DRAWABLE, "opal_notification_icon");
        // getIdentifier gives 0 when the app has no such drawable. The app's launcher icon is used
        // next, and a system icon if the app has none.
        if (icon == 0) {
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(applicationName)
                .setContentText(notification.text)
                .setAutoCancel(notification.autoCancel)
                .setContentIntent(contentIntent);

        // Only the value 1 gives the expanded big-text layout; any other value keeps the plain
        // one.
        if (notification.extendedNotificationStyle == 1) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                    .bigText(UtilitiesHelper.isEmpty(notification.bigText) ? notification.text : notification.bigText);
            if (!UtilitiesHelper.isEmpty(notification.bigContentTitle)) {
                style.setBigContentTitle(notification.bigContentTitle);
            }
            if (!UtilitiesHelper.isEmpty(notification.summaryText)) {
                style.setSummaryText(notification.summaryText);
            }
            builder.setStyle(style);
        }

        // Messages with the same collapse key replace each other.
        int notificationId = notification.collapseKey != null ? 0 : notification.id.hashCode();
        // notify keys a notification by tag and id. With a collapse key as tag and id 0, a later
        // message with that key replaces the shown one. Without a key, the tag is null and the id
        // hashes keep campaigns apart, e.g. "a" gives 97 and "b" gives 98.
        notificationManager.notify(notification.collapseKey, notificationId, builder.build());
    }
}
