/*
 * Runs the push-messaging registration flow. internalRegisterForPushMessaging asks the PushGateway
 * which step is needed: it either starts OpalService to register with GCM or sends the stored
 * registration ID to the Opal server through RequestManager. setRegisterForPushMessagingInGcmAlarm
 * schedules retry broadcasts to OpalBroadcastReceiver and stops once the delay passes 120000 ms.
 * Unregistering also asks the gateway first, then delegates to RequestManager.
 */
package co.syvitro.opal.sdk.util.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.receiver.OpalBroadcastReceiver;
import co.syvitro.opal.sdk.service.OpalService;

public class GCMHelper {

    public static final String TAG = "GCMHelper";

    // Internal use only
    public static void internalRegisterForPushMessaging(Context context, PushGateway pushGateway) {
        LogHelper.d(TAG, "internalRegisterForPushMessaging");

        if (pushGateway != null) {
            // GCM registration takes priority; the Opal-only branch runs only when no GCM
            // registration is needed.
            if (pushGateway.shouldRegisterForPushMessagingInGCM(context)) {
                // Let the service handle the registration
                Intent i = new Intent(context, OpalService.class);
                i.setAction("co.syvitro.opal.sdk.intent.action.REGISTER_IN_SERVER");
                context.startService(i);
            } else if (pushGateway.shouldRegisterForPushMessagingInOpal()) {
                // Register in Opal with the existing registration ID
                registerForPushMessagingInOpal(context, pushGateway, pushGateway.getRegistrationID());
            }
        }
    }

    public static void setRegisterForPushMessagingInGcmAlarm(Context context, int cycle) {
        try {
            // Create AlarmManager
            AlarmManager alarmManager = ((AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE));

            Intent intent = new Intent(context, OpalBroadcastReceiver.class);
            // The intent carries double the current delay; for example, cycle 30000 sets a wake-up
            // 30 s from now with nextAlarm 60000.
            intent.putExtra("nextAlarm", cycle * 2);
            intent.setAction("co.syvitro.opal.sdk.intent.action.REGISTER_IN_GCM");
            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new
            // alarm replaces any pending one and its extras are updated.
            PendingIntent sender = PendingIntent.getBroadcast(context, 3456789, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Time to wait before the next call
            // in milliseconds
            final int milliseconds = cycle;

            // When time is over, stop calling the GCM
            // registration call
            if (milliseconds > 120000) {
                // For example, cycle 240000 returns here and no alarm is set, which ends the retry
                // chain.
                return;
            }

            // Create alarm time
            long timeOut = System.currentTimeMillis() + milliseconds;

            // Set actual alarm
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeOut, sender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerForPushMessagingInOpal(Context context, PushGateway pushGateway, String registrationID) {
        LogHelper.e(TAG, "registerForPushMessagingInOpal");
        // The gateway is updated before the request so the request sends the new registration ID;
        // pushGateway must not be null here.
        pushGateway.updateData(registrationID, true);
        RequestManager.getInstance(context).registerForPushMessagingInOpal(pushGateway);
    }

    public static void internalUnregisterFromPushMessaging(Context context, PushGateway pushGateway) {
        LogHelper.d(TAG, "internalUnregisterFromPushMessaging");

        if (pushGateway != null) {
            // Nothing is sent unless the gateway says unregistering is needed.
            if (pushGateway.shouldUnregisterFromPushMessagingInOpal(context)) {
                LogHelper.e(TAG, "unregisterFromPushMessagingInOpal");
                RequestManager.getInstance(context).unregisterFromPushMessagingInOpal(pushGateway);
            }
        }
    }

}
