/*
 * Holds the table names and column keys shared by the database objects; ServerStatus and User
 * implement the interface to name keys unqualified, while PushGateway writes Tables.X. Every
 * constant is implicitly public static final. Column constants are grouped by a prefix naming
 * their table, and several share one string value, such as "serverStatus", "device", "campaignID"
 * and "applicationID"; each value only names a column within its own table's rows.
 */
package co.syvitro.opal.sdk.database;

public interface Tables {
	/**
	 * Table names passed to the base-class constructors, selectSingle and updateTable.
	 */
	String TABLE_APPLICATION = "Application";
	String TABLE_DEVICE = "Device";
	String TABLE_PREFERENCES = "Preferences";
	String TABLE_PUSHCAMPAIGN = "PushCampaign";
	String TABLE_PUSHGATEWAY = "PushGateway";
	String TABLE_SERVERSTATUS = "ServerStatus";
	String TABLE_USER = "User";
	String TABLE_INBOX = "Inbox";
	String TABLE_INBOXITEM = "InboxItem";
	String TABLE_EVENT = "Event";
	String TABLE_SESSION = "Session";
	/**
	 * Primary-key column used by every getXWithId lookup, as in the clause "Id = 42".
	 */
	String ID = "Id";
	String APPLICATION_ACTIVE_USER = "activeUser";
	String APPLICATION_DEVICE = "device";
	String APPLICATION_IN_PRODUCTION = "inProduction";
	String APPLICATION_KEY = "applicationKey";
	String APPLICATION_LAST_ACCESSED = "lastAccessed";
	String APPLICATION_PREFERENCES = "preferences";
	String APPLICATION_PUSH_GATEWAY = "pushGateway";
	String APPLICATION_SECRET = "applicationSecret";
	String DEVICE_ADVERTISING_ID = "advertisingID";
	String DEVICE_ANDROID_ID = "androidID";
	String DEVICE_APP_BUILD = "appBuild";
	String DEVICE_APP_PACKAGE = "appPackage";
	String DEVICE_APP_VERSION = "appVersion";
	String DEVICE_COUNTRY_CODE = "countryCode";
	String DEVICE_CREATED_AT = "createdAt";
	String DEVICE_ENTITY_ID = "entityID";
	String DEVICE_IMEI = "imei";
	String DEVICE_IS_ROOTED = "isRooted";
	String DEVICE_LANGUAGE = "language";
	String DEVICE_LAST_INBOX_ACCESS = "lastInboxAccess";
	String DEVICE_MANUFACTURER = "deviceManufacturer";
	String DEVICE_MODEL = "deviceModel";
	String DEVICE_NETWORK_OPERATOR = "networkOperator";
	String DEVICE_OS_SYSTEM_API_LEVEL = "operatingSystemAPILevel";
	String DEVICE_OS_VERSION = "osVersion";
	String DEVICE_REGION = "region";
	String DEVICE_SCREEN_DENSITY = "screenDensity";
	String DEVICE_SCREEN_HEIGHT = "screenHeight";
	String DEVICE_SCREEN_WIDTH = "screenWidth";
	String DEVICE_SDK_VERSION = "sdkVersion";
	String DEVICE_SERVER_STATUS = "serverStatus";
	String DEVICE_TYPE = "deviceType";
	String DEVICE_UTC_OFFSET = "utcOffset";
	String EVENT_ACTION = "action";
	String EVENT_CAMPAIGN_ID = "campaignID";
	String EVENT_CATEGORY = "category";
	String EVENT_DEVICE = "device";
	String EVENT_DURATION = "duration";
	String EVENT_EVENT_ID = "event_id";
	String EVENT_EXTRA = "extra";
	String EVENT_SERVER_STATUS = "serverStatus";
	String EVENT_SESSION = "session";
	String EVENT_SESSION_ID = "sessionId";
	String EVENT_SESSION_SEQUENCE = "sequence";
	String EVENT_TIMESTAMP = "timestamp";
	String EVENT_TYPE = "type";
	String EVENT_USER = "user";
	String EVENT_UTC_OFFSET = "utcoffset";
	String INBOX_ITEM_CAMPAIGN_ID = "campaignID";
	String INBOX_ITEM_CATEGORY = "category";
	String INBOX_ITEM_CREATED_AT = "createdAt";
	String INBOX_ITEM_DELETED_AT = "deletedAt";
	String INBOX_ITEM_DEVICE = "device";
	String INBOX_ITEM_EXPIRES_AT = "expiresAt";
	String INBOX_ITEM_EXTRA = "extra";
	String INBOX_ITEM_IMAGE = "image";
	String INBOX_ITEM_READ_AT = "readAt";
	String INBOX_ITEM_SERVER_STATUS = "serverStatus";
	String INBOX_ITEM_TAG = "tag";
	String INBOX_ITEM_TEXT = "text";
	String INBOX_ITEM_TITLE = "title";
	String INBOX_ITEM_URL = "url";
	String INBOX_ITEM_USER = "user";
	String PREFEERNCES_SERVER_STATUS = "serverStatus";
	String PREFEERNCES_TAGS = "tags";
	String PUSH_CAMPAIGN_CAMPAIGN_ID = "campaignID";
	/**
	 * appBuild and osVersion hold the values shouldRegisterForPushMessagingInGCM compares with the
	 * running device.
	 */
	String PUSH_GATEWAY_APP_BUILD = "appBuild";
	String PUSH_GATEWAY_APP_ID = "applicationID";
	String PUSH_GATEWAY_GCM_SENDER_ID = "gcmSenderID";
	String PUSH_GATEWAY_OS_VERSION = "osVersion";
	String PUSH_GATEWAY_REGISTRATION_ID = "registrationID";
	String PUSH_GATEWAY_SERVER_STATUS = "serverStatus";
	/**
	 * Holds integer 1 or 0 rather than a boolean.
	 */
	String PUSH_GATEWAY_SHOULD_RECEIVE_PUSH_MESSAGES = "shouldReceivePushMessages";
	/**
	 * status holds -1, 0 or 1, and lastUpdated holds seconds, the unit performMaintenance
	 * subtracts the timeout from.
	 */
	String SERVER_STATUS_ERROR_COUNTER = "errorCounter";
	String SERVER_STATUS_LAST_UPDATED = "lastUpdated";
	String SERVER_STATUS_PARENT_ID = "parendID";
	String SERVER_STATUS_PARENT_TYPE = "parentType";
	String SERVER_STATUS_STATUS = "status";
	String SESSION_CREATED_AT = "createdAt";
	String SESSION_PAUSED_AT = "pausedAt";
	String SESSION_SERIAL_NUMBER = "serialNumber";
	String SESSION_SESSION_ID = "sessionId";
	/**
	 * applicationID scopes every user query to one application; userID may be NULL, which getUser
	 * matches with IS NULL.
	 */
	String USER_APPLICATION_ID = "applicationID";
	String USER_ID = "userID";
	String USER_IS_DEFAULT = "isDefault";
	String USER_LAST_INBOX_ACCESS = "lastInboxAccess";
	String USER_SERVER_STATUS = "serverStatus";
}
