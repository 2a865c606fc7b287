/*
 * Holds constants shared across the SDK: intent actions that OpalService compares with equals,
 * analytics event names, notification extra keys, request tags, timeouts and alarm intervals.
 */
package co.syvitro.opal.sdk.util;

public class Statics
{
	public static final String TAG = "opal";
	
	public static final String SEED = "SEED_PLACEHOLDER";
	
	/**
	 * These strings must match exactly between the intents that are sent and OpalService's checks;
	 * setMaintenanceAlarm sets the MAINTENANCE action.
	 */
	public static final String ACTION_OPAL_MAINTENANCE = "co.syvitro.opal.sdk.intent.action.MAINTENANCE";
	public static final String ACTION_OPAL_REGISTER_IN_SERVER = "co.syvitro.opal.sdk.intent.action.REGISTER_IN_SERVER";
	public static final String ACTION_OPAL_REGISTER_IN_GCM = "co.syvitro.opal.sdk.intent.action.REGISTER_IN_GCM";
	public static final String ACTION_OPAL_INTERNAL_FETCH_INBOX = "co.syvitro.opal.sdk.intent.action.INTERNAL_FETCH_INBOX";
	public static final String ACTION_OPAL_ADVERTISIND_ID = "co.syvitro.opal.sdk.intent.action.ADVERTISING_ID";
	public static final String ACTION_CAMPAIGN_OPENED = "co.syvitro.opal.sdk.intent.action.CAMPAIGN_OPENED";
	
	/**
	 * Built-in event names start with "+", the same style as the "+LOGIN" event logged by
	 * UserManager.
	 */
	public static final String	ANALYTICS_APP_OPENED							= "+APP_OPENED";
	public static final String	ANALYTICS_APP_CLOSED							= "+APP_CLOSED";
	public static final String	ANALYTICS_SCREEN_OPENED							= "+SCREEN_OPENED";
	public static final String	ANALYTICS_SCREEN_CLOSED							= "+SCREEN_CLOSED";
	public static final String	ANALYTICS_PUSH_CAMPAIGN_OPEN					= "+PUSH_CAMPAIGN_OPENED";
	public static final String	ANALYTICS_PUSH_CAMPAIGN_RECEIVED				= "+PUSH_CAMPAIGN_RECEIVED";
	public static final String	ANALYTICS_PUSH_CAMPAIGN_OPEN_ORIGIN_KEY			= "opal_source";
	public static final String	ANALYTICS_PUSH_CAMPAIGN_OPEN_ORIGIN_INBOX		= "INBOX";
	public static final String	ANALYTICS_PUSH_CAMPAIGN_OPEN_ORIGIN_NOTIFICATION = "NOTIFICATION_CENTER";

	public static final String	ANALYTICS_CUSTOM_EVENT_SCHEME_KEY				= "opal_scheme";
	public static final String	ANALYTICS_CUSTOM_EVENT_VALUE_KEY				= "opal_value";

	
	public static final String	NOTIFICATION_EXTRA_EXTRAS		= "extras";
	public static final String	NOTIFICATION_EXTRA_ID			= "Id";
	public static final String	NOTIFICATION_EXTRA_USER			= "user";
	public static final String	NOTIFICATION_EXTRA_CAMPAIGN_ID	= "notification_id";
	public static final String	NOTIFICATION_EXTRA_URL			= "url";
	public static final String	NOTIFICATION_EXTRA_INBOX		= "inbox";

	public static final String	REQUEST_TAG_PUSH_REGISTER = "opal_request_push_register";
	public static final String	REQUEST_TAG_PREFERENCES = "opal_request_preferences";

	public static final String REQUEST_TAG_USER_LOGIN		 = "opal_request_user_login";
	public static final String	REQUEST_TAG_USER_LOGOUT           = "opal_request_user_logout";
	public static final String	REQUEST_TAG_INBOX_ITEM_READ       = "opal_request_inbox_item_read";
	public static final String	REQUEST_TAG_INBOX_ITEM_DELETE     = "opal_request_inbox_item_delete";
	
	public static final int	ANDROID_OS = 1;
	
	public static int DEFAULT_REQUEST_TIMEOUT = 30 * 1000; // in MilliSeconds

	/**
	 * Computed once when the class loads: 30000 / 1000 = 30, so later changes to
	 * DEFAULT_REQUEST_TIMEOUT do not update it.
	 */
	public static int REQUEST_TIMEOUT         = DEFAULT_REQUEST_TIMEOUT / 1000; // in seconds
	
	/**
	 * A canonical UUID string is 8-4-4-4-12 hex digits plus four hyphens, which is 36 characters;
	 * UserManager keeps this many trailing characters of the entity ID.
	 */
	public static int UUID_LENGTH                  = 36;
	
	public static final int PUSH_CAMPAIGN_TABLE_ROWS_LIMIT	= 10;
	
	public static final int SESSION_TIMEOUT = 2000; // in MilliSeconds
	
	/**
	 * 20 × 60 × 1000 = 1,200,000 ms; setMaintenanceAlarm uses it both as the first delay and as
	 * the repeat period.
	 */
	public static final int ALARM_INTERVAL     = 1200000; // 20 minutes
	/**
	 * The retry delay OpalService falls back to when a failed registration intent carries no
	 * "nextAlarm" extra.
	 */
	public static final int GCM_ALARM_INTERVAL = 5000; // 5 seconds
	public static final int MAX_ALARM_INTERVAL = 120000; // 2 minutes
	
	private static int counter  = 0;
	private static int stateCode = 1;
	private static final byte[]	encodedBytes	= new byte[] {125, -105, -40, -25, 15, -16, 16, 6, 0, 6, -14, 12, -7, 12, 6, -4, 3, 6, -1};
	private static int	codeLimit	= 129;


	public enum PUSH_CAMPAIGN_ORIGIN
	{
		INBOX,
		NOTIFICATION
	}

	public enum EVENT_TYPE
	{
		ANALYTICS_PUSH_CAMPAIGN_OPEN,
		ANALYTICS_PUSH_CAMPAIGN_RECEIVED,
		ANALYTICS_PUSH_CAMPAIGN_CUSTOM_ACTION
	}
}
