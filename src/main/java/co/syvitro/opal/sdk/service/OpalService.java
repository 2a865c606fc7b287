/*
 * Runs background work on the IntentService worker thread, choosing a branch by the intent's
 * action: device maintenance, refreshing the stored advertising ID, or fetching a push token and
 * registering it with the Opal server. The advertising-ID and registration branches read the
 * current Application's Device and PushGateway and persist changes through them. After whichever
 * branch runs, the intent is handed to OpalBroadcastReceiver.completeWakefulIntent.
 * setMaintenanceAlarm is the scheduling side: it arranges a later broadcast to
 * OpalBroadcastReceiver carrying the maintenance action.
 */
package co.syvitro.opal.sdk.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.Device;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.receiver.OpalBroadcastReceiver;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.GCMHelper;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class OpalService extends IntentService
{
	public static final String TAG = OpalService.class.getSimpleName();
	
	public OpalService()
	{
		super(TAG);
	}
	
	@Override
	protected void onHandleIntent(Intent intent)
	{
		final String action = intent.getAction();
		
		if(action.equals(Statics.ACTION_OPAL_MAINTENANCE))
		{
			OpalManager.getInstance(getApplicationContext()).performMaintenance();
		}
		else if(action.equals(Statics.ACTION_OPAL_ADVERTISIND_ID))
		{
			// Get the Google advertising Id of the Device
			AdvertisingIdClient.Info adInfo = null;
			try
			{
				adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
			}
			catch(GooglePlayServicesNotAvailableException e)
			{
				e.printStackTrace();
			}
			catch(GooglePlayServicesRepairableException e)
			{
				e.printStackTrace();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			
			// If all three lookups above failed, adInfo is still null and the call below throws a
			// NullPointerException, which is caught here, so nothing is stored; a missing
			// application or device ends the same way.
			try
			{
				Device device = Application.getCurrentApplication().getDevice();
				
				if(!adInfo.isLimitAdTrackingEnabled()) // OPT-OUT enabled -> means SHOULD NOT use tracking information for advertising purposes
				                                       // OPT-IN enabled -> means user HAS ALLOWED to be tracked for advertisment purposes
				{
					String advertisingId = adInfo.getId();

					// The device is only written when the ID is new or has changed, so repeated
					// runs with the same ID do not save or touch the server status.
					if(device.getAdvertisingID() == null || !device.getAdvertisingID().equals(advertisingId))
					{
						LogHelper.e(TAG, "setAdvertisingID");
						
						device.setAdvertisingID(advertisingId);
						// -1 is the same status value UserManager treats as "pending, send to
						// server".
						device.updateServerStatus(-1);
						device.save();
					}
				}
			}
			catch(NullPointerException e)
			{
				e.printStackTrace();
			}
		}
		else if(action.equals(Statics.ACTION_OPAL_REGISTER_IN_SERVER))
		{
			try
			{
				InstanceID instanceID = InstanceID.getInstance(this);

				// getToken is a blocking network call, which is acceptable here because
				// onHandleIntent already runs off the main thread.
				String token = instanceID.getToken(Application.getCurrentApplication().getPushGateway().getGcmSenderID(), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
				
				if(!UtilitiesHelper.isEmpty(token))
				{
					PushGateway pushGateway = OpalManager.getInstance(getApplicationContext()).getCurrentApplication().getPushGateway();
		
					// Registration is only sent when a gateway exists and its stored registration
					// ID is empty or differs from the token just fetched.
					if(pushGateway != null && (UtilitiesHelper.isEmpty(pushGateway.getRegistrationID()) || !pushGateway.getRegistrationID().equals(token)))
					{
						GCMHelper.registerForPushMessagingInOpal(getApplicationContext(), pushGateway, token);
					}
				}
			}
			catch(Exception e)
			{
				// Any failure in this branch schedules a retry; the delay comes from the
				// "nextAlarm" extra, or GCM_ALARM_INTERVAL (5000 ms) when the extra is absent.
				int alarmInterval = intent.getIntExtra("nextAlarm", Statics.GCM_ALARM_INTERVAL);

				GCMHelper.setRegisterForPushMessagingInGcmAlarm(getApplicationContext(), alarmInterval);
			}
		}
		
		// Reached for every action, including unrecognised ones, so each incoming intent is passed
		// back to the receiver.
		OpalBroadcastReceiver.completeWakefulIntent(intent);
	}
	
	public static void setMaintenanceAlarm(Context context)
	{
		AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, OpalBroadcastReceiver.class);
		intent.setAction(Statics.ACTION_OPAL_MAINTENANCE);
		// A fixed request code plus FLAG_UPDATE_CURRENT means repeated calls update the one
		// matching PendingIntent, so an existing alarm for it is replaced rather than a second one
		// added.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1234567, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// On API 23 and above an exact alarm that may fire in Doze is set once; it does not
		// repeat, so each firing needs a new call here to keep the cycle going.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			try
			{
				alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Statics.ALARM_INTERVAL, alarmIntent);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			try
			{
				// Older versions get a repeating alarm: the first firing comes ALARM_INTERVAL
				// after now and then every ALARM_INTERVAL.
				alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Statics.ALARM_INTERVAL, Statics.ALARM_INTERVAL, alarmIntent);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
