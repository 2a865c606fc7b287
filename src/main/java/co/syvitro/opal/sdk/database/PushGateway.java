/*
 * Stores one push-registration row per application: the GCM sender ID, the registration ID, the
 * app build and OS version recorded at registration, an enabled flag kept as 1 or 0, and a linked
 * ServerStatus. getOrCreatePushGateway finds the row by application ID or builds and saves a new
 * one, then makes sure the Application points at it. The should... checks compare stored values
 * with the running device and with the server status to decide whether to register with GCM or the
 * server, or to unregister. updateData and updateServerStatus write the outcomes back, and each
 * ends in save().
 */
package co.syvitro.opal.sdk.database;

import android.content.Context;

import co.syvitro.opal.sdk.OpalGCMConfigurationOptions;
import co.syvitro.opal.sdk.util.helper.DeviceHelper;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class PushGateway extends OpalDatabaseObject {
	private static final String logTag = PushGateway.class.getSimpleName();
	// Scratch counters updated along the branches below; their values never change a result
	private static int opIndex2 = 0;
	private static int opState = 1;

	protected PushGateway() {
		super(Tables.TABLE_PUSHGATEWAY);
	}

	/**
	 * Builds and immediately saves a new row: the build number comes from the context held by
	 * OpalManager, the OS version from the device, push messages start enabled, and
	 * setServerStatus runs before save().
	 */
	public PushGateway(String gcmSenderID, long applicationID) {
		super(Tables.TABLE_PUSHGATEWAY);

		setGcmSenderID(gcmSenderID);
		setAppBuild(DeviceHelper.getApplicationBuild(OpalManager.getContext()));
		setOsVersion(DeviceHelper.getOperatingSystemVersion());
		setShouldReceivePushMessages(true);
		setApplicationID(applicationID);
		setServerStatus();

		save();
	}

	/**
	 * Returns the existing row for the application or a newly saved one; in both cases, if
	 * application.getPushGateway() is still null the link is set and the application saved. The
	 * counter parity only changes how often setPushGateway and save run, never the returned
	 * object. Example: a first call creates the row, links it and saves the application; a second
	 * call finds the row, sees the link set and returns without writing.
	 */
	public static PushGateway getOrCreatePushGateway(Application application, OpalGCMConfigurationOptions options) {
		LogHelper.d(logTag, "getOrCreatePushGateway");
		PushGateway pushGateway = getPushGateway(application);
		attach: {
			if (pushGateway == null) {
				pushGateway = new PushGateway(options.getCurrentGCMSenderID(), application.getId());
				application.setPushGateway(pushGateway);
				application.save();
				int i = opIndex2;
				int op = (i ^ 95) + ((i & 95) << 1);
				opState = op % 128;
				if (op % 2 == 0) {
					if (application.getPushGateway() == null) {
						break attach;
					}
					return pushGateway;
				}
			}
			if (application.getPushGateway() != null) {
				return pushGateway;
			}
			int i1 = opIndex2;
			int op1 = ((i1 | 75) << 1) - (i1 ^ 75);
			opState = op1 % 128;
			if (op1 % 2 == 0) {
				application.setPushGateway(pushGateway);
				application.save();
				return pushGateway;
			}
		}
		application.setPushGateway(pushGateway);
		application.save();
		int i2 = opIndex2;
		int op2 = (i2 & 107) + (i2 | 107);
		opState = op2 % 128;
		if (op2 % 2 == 0) {
		}
		return pushGateway;
	}

	/**
	 * Returns the current application's gateway only while its server status is missing or
	 * SERVER_STATUS_FALSE (-1); it returns null when there is no row or the status is pending (0)
	 * or true (1).
	 */
	public static PushGateway getPending() {
		String where = Tables.PUSH_GATEWAY_APP_ID + " = " + String.valueOf(Application.getCurrentApplication().getId());
		PushGateway pushGateway = (PushGateway) OpalBaseDatabaseObject.selectSingle(PushGateway.class, Tables.TABLE_PUSHGATEWAY, where, null);

		if (pushGateway == null) {
			int i = opState + 58 - 1;
			opIndex2 = i % 128;
			if (i % 2 != 0) {
			}
			LogHelper.e(logTag, "PushGateway is null.");
			return null;
		}

		// A row without a status is logged as an error yet still returned to the caller.
		if (pushGateway.getServerStatus() == null) {
			LogHelper.e(logTag, "PushGateway ServerStatus is null.");
			return pushGateway;
		}

		if (pushGateway.getServerStatus().getStatus() == -1) {
			return pushGateway;
		}

		int i2 = opState + 18 - 1;
		opIndex2 = i2 % 128;
		if (i2 % 2 != 0) {
		}
		LogHelper.e(logTag, "PushGateway ServerStatus not false.");
		return null;
	}

	/**
	 * Matches on application ID alone; getOrCreatePushGateway treats a null result as no row and
	 * creates one.
	 */
	public static PushGateway getPushGateway(Application application) {
		LogHelper.d(logTag, "getOrCreatePushGateway");
		String where = Tables.PUSH_GATEWAY_APP_ID + " = " + String.valueOf(application.getId());
		return (PushGateway) OpalBaseDatabaseObject.selectSingle(PushGateway.class, Tables.TABLE_PUSHGATEWAY, where, null);
	}

	public static PushGateway getPushGatewayWithId(long id) {
		return (PushGateway) OpalBaseDatabaseObject.selectSingle(PushGateway.class, Tables.TABLE_PUSHGATEWAY, Tables.ID + " = " + id, null);
	}

	/**
	 * getAsInteger gives null for an absent key, so unboxing throws NullPointerException on a row
	 * without appBuild; the two-argument constructor always sets it.
	 */
	public int getAppBuild() {
		return contentValues.getAsInteger(Tables.PUSH_GATEWAY_APP_BUILD);
	}

	public long getApplicationID() {
		return contentValues.getAsLong(Tables.PUSH_GATEWAY_APP_ID);
	}

	public String getGcmSenderID() {
		return contentValues.getAsString(Tables.PUSH_GATEWAY_GCM_SENDER_ID);
	}

	public String getOsVersion() {
		return contentValues.getAsString(Tables.PUSH_GATEWAY_OS_VERSION);
	}

	public String getRegistrationID() {
		return contentValues.getAsString(Tables.PUSH_GATEWAY_REGISTRATION_ID);
	}

	/**
	 * Type code 6, distinct from ServerStatus (7) and User (8).
	 */
	@Override
	public int getType() {
		return 6;
	}

	public void setAppBuild(int appBuild) {
		contentValues.put(Tables.PUSH_GATEWAY_APP_BUILD, appBuild);
	}

	public void setApplicationID(long applicationID) {
		contentValues.put(Tables.PUSH_GATEWAY_APP_ID, applicationID);
	}

	public void setGcmSenderID(String gcmSenderID) {
		contentValues.put(Tables.PUSH_GATEWAY_GCM_SENDER_ID, gcmSenderID);
	}

	public void setOsVersion(String osVersion) {
		contentValues.put(Tables.PUSH_GATEWAY_OS_VERSION, osVersion);
	}

	public void setRegistrationID(String registrationID) {
		contentValues.put(Tables.PUSH_GATEWAY_REGISTRATION_ID, registrationID);
	}

	/**
	 * Stores the flag as integer 1 or 0, the form shouldReceivePushMessages compares against.
	 */
	public void setShouldReceivePushMessages(boolean shouldReceivePushMessages) {
		int i;
		if (shouldReceivePushMessages) {
			int i2 = opState + 109;
			opIndex2 = i2 % 128;
			if (i2 % 2 == 0) {
				int i3 = opIndex2;
				int op = (i3 ^ 31) + ((i3 & 31) << 1);
				opState = op % 128;
				if (op % 2 == 0) {
				}
			}
			i = 1;
		} else {
			int i4 = opIndex2;
			int op2 = ((i4 | 107) << 1) - (i4 ^ 107);
			opState = op2 % 128;
			i = 0;
		}
		contentValues.put(Tables.PUSH_GATEWAY_SHOULD_RECEIVE_PUSH_MESSAGES, i);
	}

	/**
	 * Any stored value other than 1 reads as false; an absent value throws on unboxing.
	 */
	public boolean shouldReceivePushMessages() {
		int pushMessages = contentValues.getAsInteger(Tables.PUSH_GATEWAY_SHOULD_RECEIVE_PUSH_MESSAGES);
		if (pushMessages == 1) {
			int i = opState + 95;
			opIndex2 = i % 128;
			if (i % 2 == 0) {
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns true, after logging the reason, when the registration ID is empty, when the stored
	 * build differs from the build read from context, or when the stored OS version differs from
	 * the device's; checks run in that order and stop at the first hit. Example: stored build 12
	 * with installed build 13 logs "appBuild has changed." and skips the OS check. A row without
	 * osVersion throws at equals.
	 */
	public boolean shouldRegisterForPushMessagingInGCM(Context context) {
		String registrationId = getRegistrationID();
		String message;
		if (UtilitiesHelper.isEmpty(registrationId)) {
			message = "registrationID is empty.";
		} else {
			int appBuild = getAppBuild();
			int applicationBuild = DeviceHelper.getApplicationBuild(context);
			if (appBuild != applicationBuild) {
				message = "appBuild has changed.";
			} else {
				if (getOsVersion().equals(DeviceHelper.getOperatingSystemVersion())) {
					return false;
				}
				int i = opIndex2;
				int op = ((i | 75) << 1) - (i ^ 75);
				opState = op % 128;
				if (op % 2 == 0) {
				}
				message = "osVersion has changed.";
			}
		}
		LogHelper.e(logTag, message);
		return true;
	}

	/**
	 * A disabled push flag outranks any status; only a status of pending (0) or true (1) yields
	 * false.
	 */
	public boolean shouldRegisterForPushMessagingInOpal() {
		ServerStatus serverStatus = getServerStatus();

		// Return true, if shouldReceivePushMessages is false
		if (!shouldReceivePushMessages()) {
			int i = opIndex2;
			int op = (i & 29) + (i | 29);
			opState = op % 128;
			LogHelper.e(logTag, "shouldReceivePushMessages == false");
			return true;
		}

		if (serverStatus != null) {
			int i3 = opIndex2;
			int op2 = (i3 ^ 35) + ((i3 & 35) << 1);
			opState = op2 % 128;
			// Return false, if the status is not false (-1)
			if (serverStatus.getStatus() != -1) {
				return false;
			}
			LogHelper.e(logTag, Integer.valueOf(serverStatus.getStatus()).toString());
			return true;
		}

		// Return true, if there is no serverStatus
		return true;
	}

	/**
	 * Returns true whenever push messages are enabled. With them disabled it returns false when no
	 * server status exists, true when the status is anything but SERVER_STATUS_TRUE (1), and false
	 * when it is 1; every counter-driven branch below ends in one of these same outcomes.
	 */
	public boolean shouldUnregisterFromPushMessagingInOpal(Context context) {
		if (!shouldReceivePushMessages()) {
			int i = opIndex2;
			int op = (i ^ 7) + ((i & 7) << 1);
			opState = op % 128;
			checkStatus: {
				if (op % 2 == 0) {
					if (getServerStatus() == null) {
						return false;
					}
				} else {
					if (getServerStatus() == null) {
						return false;
					}
					int i2 = opState + 32 - 1;
					opIndex2 = i2 % 128;
					if (i2 % 2 != 0) {
						if (getServerStatus() != null) {
							break checkStatus;
						}
						return true;
					}
				}
				if (getServerStatus() == null) {
					return true;
				}
				int i3 = opIndex2;
				int op3 = ((i3 | 61) << 1) - (i3 ^ 61);
				opState = op3 % 128;
				if (op3 % 2 == 0) {
					return getServerStatus().getStatus() != 1;
				}
			}
			if (getServerStatus().getStatus() != 1) {
				return true;
			}
			int i4 = opIndex2;
			int op4 = (i4 ^ 27) + ((i4 & 27) << 1);
			opState = op4 % 128;
			if (op4 % 2 == 0) {
			}
			return false;
		}
		return true;
	}

	/**
	 * Both fields are set before a single save(), so the row is written once with the pair.
	 */
	public void updateData(String registrationID, boolean shouldReceivePushMessages) {
		setRegistrationID(registrationID);
		setShouldReceivePushMessages(shouldReceivePushMessages);

		save();
	}

	/**
	 * When no status is linked it calls setServerStatus and reads the status again before
	 * updating, unlike User.updateServerStatus. updateStatus saves the status row with a fresh
	 * lastUpdated; the trailing save() writes the gateway row itself.
	 */
	public void updateServerStatus(int status) {
		ServerStatus serverStatus = getServerStatus();
		if (serverStatus == null) {
			setServerStatus();
			int i = opState;
			int op = ((i | 113) << 1) - (i ^ 113);
			opIndex2 = op % 128;
			if (op % 2 != 0) {
			}
			serverStatus = getServerStatus();
		}

		serverStatus.updateStatus(status);

		save();
	}
}
