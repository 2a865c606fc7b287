/*
 * Builds the JSON request bodies the SDK sends for device init, inbox fetch, read and delete,
 * event logging, user login and logout, push registration and preferences. Each static builder
 * reads model objects passed in, or looks them up from a Context through the OpalManager or
 * UserManager singletons. It writes their fields into a fresh JSONObject, logs the result and
 * returns it. Builders catch JSONException (createGetInboxRequestBody catches any Exception), so a
 * failed put returns the object filled up to that point instead of throwing.
 */
package co.syvitro.opal.sdk.io;

import android.content.Context;

import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.Device;
import co.syvitro.opal.sdk.database.Event;
import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.Preferences;
import co.syvitro.opal.sdk.database.User;
import co.syvitro.opal.sdk.user.UserManager;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every builder is static and independent, so they can be called in any
 * order.
 */
public class OpalJsonObjectRequestBodyFactory {

   //region Variables
   /**
    * The TAG is used to identify log messages from this class.
    */
   public static final String TAG = OpalJsonObjectRequestBodyFactory.class.getSimpleName();
   //endregion Variables

   //region Methods
   //    region Public Methods
   public static JSONObject createDeleteInboxItemRequestBody(Application application, List<InboxItem> inboxItemList) {

      // Each InboxItem becomes one entry in the "deleted" array. An empty list yields
      // {"deleted":[]}, while a null list throws a NullPointerException that the JSONException
      // handler does not catch.
      JSONObject jsonObject = new JSONObject();
      try {
         JSONArray delete = new JSONArray();
         for (InboxItem inboxItem : inboxItemList) {
            JSONObject json = new JSONObject();
            json.put("campaign_id", inboxItem.getCampaignID());
            json.put("category", inboxItem.getCategory());
            json.put("category", inboxItem.getCategory());
            // Entity and user come from the Application rather than the item, so every entry
            // repeats them. The application must have a device and an active user, or this throws.
            json.put("entity_id", application.getDevice().getEntityID());
            json.put("entity_os", 1);
            json.put("user_id", application.getActiveUser().getUserID());
            // The time is read once per item, so entries in one batch can differ by a second if
            // the loop crosses a second boundary.
            json.put("timestamp", UtilitiesHelper.currentTimeSeconds());

            delete.put(json);
         }
         jsonObject.put("deleted", delete);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createGetInboxRequestBody(Context context, Application application) {

      JSONObject jsonObject = new JSONObject();

      try {
         // The device's last inbox access is the default timestamp; it can only be lowered, and
         // only when an active user exists.
         Device device = application.getDevice();
         long timestamp = device.getLastInboxAccess();
         User activeUser = UserManager.getInstance(context).getActiveUser();

         if (activeUser != null) {
            long userTimestamp = UserManager.getInstance(context).getActiveUser().getLastInboxAccess();
            LogHelper.d(TAG, "USER timestamp: " + userTimestamp);

            // Use the older of the device and user timestamps
            if (timestamp > userTimestamp) {
               // For example, device 500 and user 300 send 300, while device 300 and user 500 keep
               // 300.
               timestamp = userTimestamp;
            }

            jsonObject.put("entity_id", device.getEntityID());
            jsonObject.put("created_at", device.getCreatedAt());
            jsonObject.put("entity_os", 1);
            // The user branch routes the id through getStringOrJSONObjectNULL. The else branch
            // writes JSONObject.NULL directly, because putting a Java null would remove the key
            // instead of sending an explicit JSON null.
            jsonObject.put("user_id", UtilitiesHelper.getStringOrJSONObjectNULL(activeUser.getUserID()));
         } else {
            // Set the value of the user_id key to null.
            jsonObject.put("entity_id", device.getEntityID());
            jsonObject.put("created_at", device.getCreatedAt());
            jsonObject.put("entity_os", 1);
            jsonObject.put("user_id", JSONObject.NULL);
         }

         jsonObject.put("timestamp", timestamp);
      } catch (Exception e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createInitRequestBody(Device device) {

      JSONObject jsonObject = new JSONObject();
      try {
         // The device must be non-null. Optional string fields go through
         // getStringOrJSONObjectNULL, while numeric and boolean fields are written as they are.
         jsonObject.put("entity_id", device.getEntityID());
         jsonObject.put("timestamp", UtilitiesHelper.currentTimeSeconds());
         jsonObject.put("imei", UtilitiesHelper.getStringOrJSONObjectNULL(device.getImei()));
         jsonObject.put("device_type", UtilitiesHelper.getStringOrJSONObjectNULL(device.getDeviceType()));
         jsonObject.put("device_manufacturer", UtilitiesHelper.getStringOrJSONObjectNULL(device.getDeviceManufacturer()));
         jsonObject.put("device_model", UtilitiesHelper.getStringOrJSONObjectNULL(device.getDeviceModel()));
         jsonObject.put("screen_width", device.getScreenWidth());
         jsonObject.put("screen_height", device.getScreenHeight());
         // Density is passed through UtilitiesHelper.round with an argument of 2 before it is
         // sent.
         jsonObject.put("screen_density", UtilitiesHelper.round(device.getScreenDensity(), 2));
         jsonObject.put("network_operator", UtilitiesHelper.getStringOrJSONObjectNULL(device.getNetworkOperator()));
         jsonObject.put("country_code", UtilitiesHelper.getStringOrJSONObjectNULL(device.getCountryCode()));
         jsonObject.put("android_id", UtilitiesHelper.getStringOrJSONObjectNULL(device.getAndroidID()));
         jsonObject.put("advertising_id", UtilitiesHelper.getStringOrJSONObjectNULL(device.getAdvertisingID()));
         jsonObject.put("os_version", device.getOsVersion());
         jsonObject.put("language", UtilitiesHelper.getStringOrJSONObjectNULL(device.getLanguage()));
         jsonObject.put("region", UtilitiesHelper.getStringOrJSONObjectNULL(device.getRegion()));
         jsonObject.put("utcoffset", device.getUtcOffset());
         jsonObject.put("os_api_level", device.getOperatingSystemAPILevel());
         jsonObject.put("is_rooted", device.isRooted());
         jsonObject.put("app_package", device.getAppPackage());
         jsonObject.put("app_version", device.getAppVersion());
         jsonObject.put("app_build", device.getAppBuild());
         jsonObject.put("sdk_version", device.getSdkVersion());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createLogEventRequestBody(List<Event> eventList) {

      JSONObject jsonObject = new JSONObject();
      try {
         JSONArray events = new JSONArray();
         // Unlike the inbox builders, a null list is tolerated here and produces {"events":[]}.
         if (eventList != null) {
            for (Event event : eventList) {
               JSONObject json = new JSONObject();
               json.put("action", event.getAction());
               // A missing user becomes an explicit JSON null, so the "user_id" key is present on
               // every event.
               if (event.getUser() != null) {
                  json.put("user_id", UtilitiesHelper.getStringOrJSONObjectNULL(event.getUser().getUserID()));
               } else {
                  json.put("user_id", JSONObject.NULL);
               }
               // The event's device must be non-null; only JSONException is caught, so a null
               // device throws out of the method.
               json.put("entity_id", event.getDevice().getEntityID());
               json.put("campaign_id", event.getCampaignID());
               json.put("entity_os", 1);
               json.put("timestamp", event.getTimestamp());
               json.put("utcoffset", event.getUtcoffset());
               if (event.getExtra() != null) {
                  // A non-null extra is parsed as JSON text. If parsing fails, the event is sent
                  // with an empty "extra" object and the rest of the batch is kept.
                  JSONObject jsonObj;
                  try {
                     jsonObj = new JSONObject(event.getExtra());
                  } catch (JSONException e) {
                     e.printStackTrace();
                     jsonObj = new JSONObject();
                  }
                  json.put("extra", jsonObj);
               } else {
                  // With no extra, an empty object is sent, so "extra" is an object on every
                  // event.
                  JSONObject jsonObj = new JSONObject();
                  json.put("extra", jsonObj);
               }
               json.put("category", event.getCategory());
               json.put("type", event.getEventType());

               json.put("session_id", event.getSessionId());
               json.put("sequence", event.getSessionSequenceNumber());
               json.put("event_id", event.getEventId());

               events.put(json);
            }
         }
         jsonObject.put("events", events);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createLoginUserRequestBody(Context context, User user) {

      JSONObject jsonObject = new JSONObject();
      try {
         // Requires OpalManager to hold a current application with a device; otherwise the chained
         // getters throw a NullPointerException that is not caught here.
         jsonObject.put("entity_id", OpalManager.getInstance(context).getCurrentApplication().getDevice().getEntityID());
         jsonObject.put("entity_os", 1);
         // The user must be non-null. A null user id removes the key, because JSONObject.put with
         // a null value drops the mapping.
         jsonObject.put("user_id", user.getUserID());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createLogoutUserRequestBody(Context context) {

      JSONObject jsonObject = new JSONObject();
      try {
         // Carries only the entity and OS fields; no user id is sent.
         jsonObject.put("entity_id", OpalManager.getInstance(context).getCurrentApplication().getDevice().getEntityID());
         jsonObject.put("entity_os", 1);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createReadInboxItemRequestBody(Application application, List<InboxItem> inboxItemList) {

      JSONObject jsonObject = new JSONObject();
      try {
         JSONArray read = new JSONArray();
         // Mirrors the delete builder under a "read" key, with the same requirements on the list,
         // the device and the active user. The timestamp is again taken per item.
         for (InboxItem inboxItem : inboxItemList) {
            JSONObject json = new JSONObject();
            json.put("campaign_id", inboxItem.getCampaignID());
            json.put("category", inboxItem.getCategory());
            json.put("entity_id", application.getDevice().getEntityID());
            json.put("entity_os", 1);
            json.put("user_id", application.getActiveUser().getUserID());
            json.put("timestamp", UtilitiesHelper.currentTimeSeconds());

            read.put(json);
         }
         jsonObject.put("read", read);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createRegisterForPushMessagingRequestBody(Context context, String pushId) {

      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.put("entity_id", OpalManager.getInstance(context).getCurrentApplication().getDevice().getEntityID());
         // A null pushId removes the key, so the body then holds only entity_id.
         jsonObject.put("push_id", pushId);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createRegisterPreferencesRequestBody(Context context, Preferences preferences) {

      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.put("entity_id", OpalManager.getInstance(context).getCurrentApplication().getDevice().getEntityID());
         // The tags are wrapped into a JSONArray; the preferences object must be non-null or this
         // throws outside the handler.
         jsonObject.put("tags", new JSONArray(preferences.getTags()));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }

   public static JSONObject createUnregisterFromPushMessagingRequestBody(Context context) {

      JSONObject jsonObject = new JSONObject();
      try {
         // The smallest body: only entity_id, taken from the same OpalManager chain as the other
         // context-based builders.
         jsonObject.put("entity_id", OpalManager.getInstance(context).getCurrentApplication().getDevice().getEntityID());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      LogHelper.e(TAG, "Object: " + jsonObject);

      return jsonObject;
   }
   //    endregion Public Methods
   //endregion Methods

}
