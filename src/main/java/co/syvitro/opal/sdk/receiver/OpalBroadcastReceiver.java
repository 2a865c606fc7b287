/*
 * Handles system and SDK broadcasts by dispatching on the intent action; each branch returns or is
 * the last one, so at most one runs per broadcast. After this app's package is replaced or the
 * device boots, it restarts the SDK from the stored Application, registers for push again and
 * resets the maintenance alarm. A campaign-opened broadcast starts a session, logs an analytics
 * open event and launches either OpalRichPushMessageActivity or the app's launch activity.
 * Maintenance, registration, advertising-ID and inbox-fetch actions are handed to OpalService or
 * the inbox code.
 */
package co.syvitro.opal.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import co.syvitro.opal.sdk.Opal;
import co.syvitro.opal.sdk.OpalConfigurationOptions;
import co.syvitro.opal.sdk.OpalGCMConfigurationOptions;
import co.syvitro.opal.sdk.analytics.AnalyticsManager;
import co.syvitro.opal.sdk.configuration.ConfigurationManager;
import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.exception.OpalException;
import co.syvitro.opal.sdk.inbox.InboxManager;
import co.syvitro.opal.sdk.inbox.OpalInbox;
import co.syvitro.opal.sdk.inbox.OpalInboxCallback;
import co.syvitro.opal.sdk.model.Session;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.rich.OpalRichPushMessageActivity;
import co.syvitro.opal.sdk.service.OpalService;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class OpalBroadcastReceiver extends WakefulBroadcastReceiver {

	public static final String TAG 							= "OpalBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Context appContext = context.getApplicationContext();
		String action = intent.getAction();
		LogHelper.d(TAG, action);

		// The data string names the replaced package, so updates to other apps fail this check,
		// fall through and match no later branch.
		if (action.equals(Intent.ACTION_PACKAGE_REPLACED) && intent.getDataString() != null) {
			if (context.getApplicationContext().getPackageName() != null && 
					intent.getDataString().contains(context.getApplicationContext().getPackageName())) {
				try {
					LogHelper.d(TAG, "PACKAGE_REPLACED");

					// startCurrentApplication must run first because it returns the stored
					// Application that registerForPush reads the sender ID from; when that is
					// null, registration is skipped.
					Application app = OpalBroadcastReceiver.startCurrentApplication(appContext);
					OpalBroadcastReceiver.registerForPush(appContext, app);

					OpalService.setMaintenanceAlarm(appContext);
				} catch (Exception e) {
					e.printStackTrace();	
				}
				return;
			}
		}

		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			LogHelper.d(TAG, "BOOT_COMPLETED");

			// Runs the same restart sequence as a package update but without the catch, so an
			// exception here propagates out of onReceive.
			Application app = OpalBroadcastReceiver.startCurrentApplication(appContext);
			OpalBroadcastReceiver.registerForPush(appContext, app);

			OpalService.setMaintenanceAlarm(appContext);
			return;
		}

		if (action.equals("co.syvitro.opal.sdk.intent.action.CAMPAIGN_OPENED")) {
			LogHelper.d(TAG, "ACTION_CAMPAIGN_OPENED");		

			ConfigurationManager configurationManager = ConfigurationManager.getInstance(appContext);
			// Without feature 300 in the configuration, the tap is dropped: no session is started,
			// no event is logged and no activity is launched.
			if (!configurationManager.isFeatureAvailable(300)){
				LogHelper.e(TAG, "Feature not enabled");
				return;
			}

			long id = intent.getLongExtra("Id", -1);
			String notificationId = intent.getStringExtra("notification_id");
			String url = intent.getStringExtra("url");
			String user = intent.getStringExtra("user");
			String extras = intent.getStringExtra("extras");
			boolean inbox = intent.getBooleanExtra("inbox", false);

			Statics.PUSH_CAMPAIGN_ORIGIN origin = (Statics.PUSH_CAMPAIGN_ORIGIN)intent.getSerializableExtra("opal_source");

			// Reuses the active session; a new UUID is made only when none exists.
			Session.generateSessionID();

			//add to analytics event
			AnalyticsManager.getInstance(appContext).logSystemPushCampaignEvent(  
					Statics.EVENT_TYPE.ANALYTICS_PUSH_CAMPAIGN_OPEN, origin, notificationId);

			//create intent to go to OpalRichPushMessageActivity or main activity
			Intent launchIntent = new Intent();
			// A non-empty url opens the rich message screen with url and origin; an empty or
			// missing url opens the app's own launch activity instead.
			if (!UtilitiesHelper.isEmpty(url)) {

				launchIntent.setClass(appContext, OpalRichPushMessageActivity.class);
				launchIntent.putExtra("url", url);
				launchIntent.putExtra("origin", origin);

				if (inbox) {					
					InboxItem item = InboxItem.getInboxItem(id);
					// Marks the item read only when it exists and either its server status is -1
					// or readAt is 0, so opening an item that is already read does nothing here.
					if (item != null && (item.getServerStatus().getStatus() == -1 || item.getReadAt() == 0)) {
						InboxManager.getInstance(appContext).readInboxItemFromInboxMessage(id);
					}
				}
			} else {

				PackageManager pm = appContext.getPackageManager();
				launchIntent = pm.getLaunchIntentForPackage(appContext.getPackageName());
			}

			// Needed because startActivity is called on the application context, not on an
			// activity.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			// Opens from the inbox keep only FLAG_ACTIVITY_NEW_TASK; all others also get the extra
			// flag mask.
			if (!inbox) {
				launchIntent.addFlags(545259520);			
			}
			
			launchIntent.setAction(String.valueOf(System.currentTimeMillis()));

			// notification_id and user are always forwarded, even when null; extras are added only
			// when non-empty.
			launchIntent.putExtra("notification_id", notificationId);
			launchIntent.putExtra("user", user);
			if (!UtilitiesHelper.isEmpty(extras)) {
				launchIntent.putExtra("extras", extras);
			}
			appContext.startActivity(launchIntent);
			return;
		} 

		if (action.equals("co.syvitro.opal.sdk.intent.action.MAINTENANCE")) {

			LogHelper.d(TAG, "ACTION_OPAL_MAINTENANCE");

			Intent newIntent = new Intent(appContext, OpalService.class);
			newIntent.setAction(action);
			// startWakefulService holds a wake lock while OpalService handles the intent, until
			// the service completes it.
			startWakefulService(appContext, newIntent);
			return;
		}

		if (action.equals("co.syvitro.opal.sdk.intent.action.REGISTER_IN_GCM")) {
			LogHelper.d(TAG, "ACTION_OPAL_REGISTER_IN_GCM");

			PushGateway pushGateway = PushGateway.getPushGateway(OpalManager.getInstance(appContext).getCurrentApplication());
			// Registration goes ahead only when a push gateway exists and has no registration ID
			// yet; an existing ID ends the broadcast without contacting the server.
			if (pushGateway == null) {
				LogHelper.e(TAG, "pushGateway is null");
				return;
			}

			if(pushGateway != null) {
				if (!UtilitiesHelper.isEmpty(pushGateway.getRegistrationID())) {

					LogHelper.e(TAG, "pushGateway registrationID is not null. Continue...");
					return;
				}
			}

			Intent newIntent = new Intent(appContext, OpalService.class);
			newIntent.setAction("co.syvitro.opal.sdk.intent.action.REGISTER_IN_SERVER");
			// nextAlarm is passed through and defaults to Statics.GCM_ALARM_INTERVAL; plain
			// startService is used here, so no wake lock is held.
			newIntent.putExtra("nextAlarm", intent.getIntExtra("nextAlarm", Statics.GCM_ALARM_INTERVAL));
			appContext.startService(newIntent);
			return;
		}

		if (action.equals("co.syvitro.opal.sdk.intent.action.ADVERTISING_ID")) {
			Intent newIntent = new Intent(appContext, OpalService.class);
			newIntent.setAction("co.syvitro.opal.sdk.intent.action.ADVERTISING_ID");
			startWakefulService(appContext, newIntent);
			return;
		}

		if (action.equals("co.syvitro.opal.sdk.intent.action.INTERNAL_FETCH_INBOX")) {
			// The unread-count update is sent on success and on failure alike, so listeners get a
			// count even when the fetch fails.
			OpalInbox.fetchInbox(appContext.getApplicationContext(), new OpalInboxCallback() {

				@Override
				public void onSuccess(OpalInbox inbox) {
					InboxManager.getInstance(appContext.getApplicationContext()).sendUnreadCountUpdateIntent();
				};

				@Override
				public void onFailure(OpalError error) {
					InboxManager.getInstance(appContext.getApplicationContext()).sendUnreadCountUpdateIntent();				
				}

			});
		}
	}

	/**
	 * Rebuilds configuration options from the stored Application and restarts the SDK with them.
	 * The stored key and secret go into the production or development fields to match
	 * isInProduction. A startInternal failure is only printed, and the stored Application, or null
	 * when none exists, is still returned.
	 */
	private static Application startCurrentApplication(Context appContext) {
		Application currentApplication = OpalManager.getInstance(appContext).getCurrentApplication();
		if (currentApplication != null) {
			OpalConfigurationOptions options = new OpalConfigurationOptions();

			options.inProduction = currentApplication.isInProduction();
			if (options.inProduction) {
				options.productionApplicationKey = currentApplication.getApplicationKey();
				options.productionApplicationSecret = currentApplication.getApplicationSecret();
			} else {
				options.developmentApplicationKey = currentApplication.getApplicationKey();
				options.developmentApplicationSecret = currentApplication.getApplicationSecret();
			}

			try {
				OpalManager.getInstance(appContext).startInternal(options);
			} catch (OpalException e) {
				e.printStackTrace();
			}
		};		
		return currentApplication;
	}

	/**
	 * Does nothing when the application, its push gateway or the gateway's sender ID is null; the
	 * sender ID goes into the production or development field to match the application's mode.
	 */
	private static void registerForPush(Context appContext, Application currentApplication) {
		/*
		 * After reboot or update the application needs to register for 
		 * push notifications, if they were activated.
		 * If any GCM parameters were specified, restore them.
		 */
		if (currentApplication != null) {
			OpalGCMConfigurationOptions gcmOptions = new OpalGCMConfigurationOptions();
			PushGateway pushGateway = currentApplication.getPushGateway();
			if (pushGateway != null) {
				String senderId = pushGateway.getGcmSenderID();
				if (senderId == null) return;
				if (!currentApplication.isInProduction()) {
					gcmOptions.developmentGCMSenderID = senderId;
				} else {
					gcmOptions.productionGCMSenderID = senderId;
				}

				Opal.registerForPushMessaging(appContext, gcmOptions);
			}
		}		
	}
}
