/*
 * Keeps one stored record of device, app and platform facts for this SDK as key-value pairs in the
 * inherited contentValues, and looks records up by entity ID or row id. createDevice fills in
 * defaults, gathers fresh values through populateDeviceInfo, applies the server status and saves.
 * needsUpdate asks isUpdated whether the server status is 1 and was set today, then asks
 * hasChanged whether current helper values differ from the saved ones. If the record is stale, it
 * gathers the info again. Setters only change contentValues in memory; the record is written when
 * save runs, which populateDeviceInfo and createDevice both do.
 */
package co.syvitro.opal.sdk.database;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.format.DateUtils;

import co.syvitro.opal.sdk.receiver.OpalBroadcastReceiver;
import co.syvitro.opal.sdk.util.helper.DeviceHelper;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.Date;

/**
 * The table name "Device" passed to the parent is the same one the selectSingle lookups below
 * query, so the two must stay in step.
 */
public class Device extends OpalDatabaseObject {

    private static final String logTag = "Device";

    protected Device() {
        super("Device");
    }

    /**
     * Creates a new Device with the required fields and saves.
     */
    public static Device createDevice(String entityID) {
        Device device = new Device();

        // The contains guards leave any entityID or lastInboxAccess already present after
        // construction untouched; otherwise the passed ID goes through DeviceHelper.getEntityID
        // and its result is stored.
        if (!device.contains("entityID")) {
            device.setEntityID(DeviceHelper.getEntityID(entityID));
        }

        if (!device.contains("lastInboxAccess")) {
            // Seeding 0 matters because getLastInboxAccess unboxes getAsLong with no null check
            // and would throw on a record lacking the key.
            device.contentValues.put("lastInboxAccess", 0);
        }

        // populateDeviceInfo already saves once; the final save after setServerStatus writes
        // whatever that call changed on this object.
        device.populateDeviceInfo();
        device.setServerStatus();
        device.save();

        return device;
    }

    public static Device getDeviceWithEntityId(String entityId) {
        // When UtilitiesHelper.isEmpty reports the ID empty, null is returned and no query runs.
        if (UtilitiesHelper.isEmpty(entityId)) {
            return null;
        }

        // sqlEscapeString wraps the ID in quotes and doubles inner quotes, so O'Brien becomes
        // 'O''Brien' and the where clause stays a single literal.
        return (Device) OpalBaseDatabaseObject.selectSingle(Device.class, "Device", "entityID = " + DatabaseUtils.sqlEscapeString(entityId), null);
    }

    public static Device getDeviceWithId(long deviceId) {
        // A long cannot carry quotes or SQL text, so the id is concatenated without escaping.
        return (Device) OpalBaseDatabaseObject.selectSingle(Device.class, "Device", "Id = " + deviceId, null);
    }

    /**
     * Sets device info properties.
     */
    private void populateDeviceInfo() {
        Context context = OpalManager.getContext();

        setAndroidID(DeviceHelper.getAndroidID(context));
        setAppBuild(DeviceHelper.getApplicationBuild(context));
        setAppPackage(DeviceHelper.getApplicationPackage(context));
        setAppVersion(DeviceHelper.getApplicationVersion(context));
        setCountryCode(DeviceHelper.getCountry(context));
        setDeviceManufacturer(DeviceHelper.getDeviceManufacturer());
        setDeviceModel(DeviceHelper.getDeviceModel());
        setDeviceType(DeviceHelper.getDeviceType(context));
        setImei(DeviceHelper.getImei(context));
        setRooted(DeviceHelper.isRooted());
        setLanguage(DeviceHelper.getLanguage(context));
        setNetworkOperator(DeviceHelper.getNetworkOperator(context));
        setOperatingSystemAPILevel(DeviceHelper.getOperatingSystemAPILevel());
        setOsVersion(DeviceHelper.getOperatingSystemVersion());
        setRegion(DeviceHelper.getRegion(context));
        setScreenDensity(DeviceHelper.getScreenDensity(context));
        setScreenHeight(DeviceHelper.getScreenHeight(context));
        setScreenWidth(DeviceHelper.getScreenWidth(context));
        setSdkVersion(DeviceHelper.getSDKVersion());
        setUtcOffset(DeviceHelper.getUtcOffset());
        // Saving happens before the broadcast, so the gathered values are stored by the time the
        // intent is sent; this method never sets advertisingID itself.
        save();

        // Request the advertising ID through a broadcast to the SDK's receiver
        Intent broadcastIntent = new Intent("co.syvitro.opal.sdk.intent.action.ADVERTISING_ID");
        // setClass makes the intent explicit, so only OpalBroadcastReceiver in this app receives
        // it.
        broadcastIntent.setClass(context, OpalBroadcastReceiver.class);
        context.sendBroadcast(broadcastIntent);
    }

    public String getAdvertisingID() {
        return contentValues.getAsString("advertisingID");
    }

    public String getAndroidID() {
        return contentValues.getAsString("androidID");
    }

    /**
     * This getter and the other int, long and float getters without a contains guard unbox
     * directly and throw NullPointerException when the key is absent.
     */
    public int getAppBuild() {
        return contentValues.getAsInteger("appBuild");
    }

    public String getAppPackage() {
        return contentValues.getAsString("appPackage");
    }

    public String getAppVersion() {
        return contentValues.getAsString("appVersion");
    }

    public String getCountryCode() {
        return contentValues.getAsString("countryCode");
    }

    public long getCreatedAt() {
        // Unlike most getters, a missing createdAt yields 0 instead of failing on unboxing.
        return contains("createdAt") ? contentValues.getAsLong("createdAt") : 0;
    }

    public String getDeviceManufacturer() {
        return contentValues.getAsString("deviceManufacturer");
    }

    public String getDeviceModel() {
        return contentValues.getAsString("deviceModel");
    }

    public String getDeviceType() {
        return contentValues.getAsString("deviceType");
    }

    public String getEntityID() {
        return contentValues.getAsString("entityID");
    }

    public String getImei() {
        return contentValues.getAsString("imei");
    }

    public String getLanguage() {
        return contentValues.getAsString("language");
    }

    public long getLastInboxAccess() {
        return contentValues.getAsLong("lastInboxAccess");
    }

    public String getNetworkOperator() {
        return contentValues.getAsString("networkOperator");
    }

    public int getOperatingSystemAPILevel() {
        return contentValues.getAsInteger("operatingSystemAPILevel");
    }

    public String getOsVersion() {
        return contentValues.getAsString("osVersion");
    }

    public String getRegion() {
        return contentValues.getAsString("region");
    }

    public float getScreenDensity() {
        return contentValues.getAsFloat("screenDensity");
    }

    public int getScreenHeight() {
        return contentValues.getAsInteger("screenHeight");
    }

    public int getScreenWidth() {
        return contentValues.getAsInteger("screenWidth");
    }

    public String getSdkVersion() {
        return contentValues.getAsString("sdkVersion");
    }

    @Override
    public int getType() {
        // Every Device reports the fixed type code 2, whatever its stored values.
        return 2;
    }

    public long getUtcOffset() {
        return contentValues.getAsLong("utcOffset");
    }

    /**
     * Checks whether the saved settings are different from the current settings.
     */
    public boolean hasChanged(Context context) {
        // Each check compares a freshly read helper value with the saved one and returns true at
        // the first mismatch. Screen density, height, width and advertisingID are never compared,
        // so a change to only those fields reports no change.
        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getImei(context), getImei())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getDeviceType(context), getDeviceType())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getDeviceManufacturer(), getDeviceManufacturer())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getDeviceModel(), getDeviceModel())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getNetworkOperator(context), getNetworkOperator())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getCountry(context), getCountryCode())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getAndroidID(context), getAndroidID())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getOperatingSystemVersion(), getOsVersion())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getLanguage(context), getLanguage())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getRegion(context), getRegion())) {
            return true;
        }

        // UTC offset, API level, root state and build number use typed comparisons rather than
        // string ones, matching how their getters return them.
        if (!UtilitiesHelper.compareLongParameters(DeviceHelper.getUtcOffset(), getUtcOffset())) {
            return true;
        }

        if (!UtilitiesHelper.compareIntParameters(DeviceHelper.getOperatingSystemAPILevel(), getOperatingSystemAPILevel())) {
            return true;
        }

        if (!UtilitiesHelper.compareBooleanParameters(DeviceHelper.isRooted(), isRooted())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getApplicationPackage(context), getAppPackage())) {
            return true;
        }

        if (!UtilitiesHelper.compareStringParameters(DeviceHelper.getApplicationVersion(context), getAppVersion())) {
            return true;
        }

        if (!UtilitiesHelper.compareIntParameters(DeviceHelper.getApplicationBuild(context), getAppBuild())) {
            return true;
        }

        return !UtilitiesHelper.compareStringParameters(DeviceHelper.getSDKVersion(), getSdkVersion());
    }

    public boolean isRooted() {
        // Root state is stored as 1 or 0, so any other stored integer reads as false, and a
        // missing key throws when unboxed.
        return contentValues.getAsInteger("isRooted") == 1;
    }

    /***
     * Checks if up-to-date with server.
     */
    public boolean isUpdated() {
        ServerStatus status = getServerStatus();

        // The stored lastUpdated goes through getTimeMillisByTimeSeconds before reaching Date,
        // whose constructor takes milliseconds.
        Date lastUpdated = new Date(UtilitiesHelper.getTimeMillisByTimeSeconds(status.getLastUpdated()));

        LogHelper.d(logTag, "Device server status: " + status.getStatus());
        LogHelper.d(logTag, "Device server last updated: " + status.getLastUpdated());

        boolean isUpdated = false;

        // Only status 1 together with a last update on today's local date counts as updated;
        // status 1 last updated yesterday, or any other status, gives false.
        if (status.getStatus() != 1) {
            isUpdated = false;
        } else if (DateUtils.isToday(lastUpdated.getTime())) {
            isUpdated = true;
        }

        LogHelper.d(logTag, "Device is updated: " + isUpdated);

        return isUpdated;
    }

    /**
     * Calls populateDeviceInfo() if the device is not up to date with the server or the current settings are different from the saved settings
     */
    public boolean needsUpdate(Context context) {
        // The || short-circuits, so hasChanged runs only when isUpdated is true. Gathering again
        // does not change the server status, so isUpdated keeps returning false until that status
        // is updated.
        boolean needsUpdate = !isUpdated() || hasChanged(context);

        if (needsUpdate) {
            populateDeviceInfo();
        }

        return needsUpdate;
    }

    public void setAdvertisingID(String value) {
        // advertisingID is written only through this setter, never by populateDeviceInfo, and like
        // every setter it is stored only on the next save.
        contentValues.put("advertisingID", value);
    }

    public void setAndroidID(String value) {
        contentValues.put("androidID", value);
    }

    public void setAppBuild(int value) {
        contentValues.put("appBuild", value);
    }

    public void setAppPackage(String value) {
        contentValues.put("appPackage", value);
    }

    public void setAppVersion(String value) {
        contentValues.put("appVersion", value);
    }

    public void setCountryCode(String value) {
        contentValues.put("countryCode", value);
    }

    public void setCreatedAt(long value) {
        contentValues.put("createdAt", value);
    }

    public void setDeviceManufacturer(String value) {
        contentValues.put("deviceManufacturer", value);
    }

    public void setDeviceModel(String value) {
        contentValues.put("deviceModel", value);
    }

    public void setDeviceType(String value) {
        contentValues.put("deviceType", value);
    }

    public void setEntityID(String value) {
        contentValues.put("entityID", value);
    }

    public void setImei(String value) {
        contentValues.put("imei", value);
    }

    public void setLanguage(String value) {
        contentValues.put("language", value);
    }

    public void setLastInboxAccess(long value) {
        contentValues.put("lastInboxAccess", value);
    }

    public void setNetworkOperator(String value) {
        contentValues.put("networkOperator", value);
    }

    public void setOperatingSystemAPILevel(int value) {
        contentValues.put("operatingSystemAPILevel", value);
    }

    public void setOsVersion(String value) {
        contentValues.put("osVersion", value);
    }

    public void setRegion(String value) {
        contentValues.put("region", value);
    }

    public void setRooted(boolean value) {
        // The boolean is stored as the integer 1 or 0, which isRooted compares against 1.
        contentValues.put("isRooted", value ? 1 : 0);
    }

    public void setScreenDensity(float value) {
        contentValues.put("screenDensity", value);
    }

    public void setScreenHeight(int value) {
        contentValues.put("screenHeight", value);
    }

    public void setScreenWidth(int value) {
        contentValues.put("screenWidth", value);
    }

    public void setSdkVersion(String value) {
        contentValues.put("sdkVersion", value);
    }

    public void setUtcOffset(long value) {
        contentValues.put("utcOffset", value);
    }

    public void updateServerStatus(int status) {
        // The new status goes straight to the object returned by getServerStatus; this method
        // never calls save on the Device.
        getServerStatus().updateStatus(status);
    }
}
