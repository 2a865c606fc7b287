/*
 * Records analytics events as rows in the "Event" table, keeping each column in the inherited
 * contentValues. The private constructor fills the columns from the active user, the current
 * device, the session and the clock, links a new server-status row and saves at once, so each
 * factory call writes a row. The static factories only choose the action, category, type, extra
 * and campaign ID. getPendingEvents selects events whose linked status row holds -1, and
 * updateServerStatus changes that linked row rather than the event row.
 */
package co.syvitro.opal.sdk.database;

import android.content.Context;

import co.syvitro.opal.sdk.model.Session;
import co.syvitro.opal.sdk.user.UserManager;
import co.syvitro.opal.sdk.util.Statics.PUSH_CAMPAIGN_ORIGIN;
import co.syvitro.opal.sdk.util.helper.DeviceHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Event extends OpalDatabaseObject {
    private static final String TAG = Event.class.getSimpleName()
;

    protected Event() {
        super("Event");
    }

    private Event(Context context, String action, JSONObject extra, String category, String type, String campaignID) {
        super("Event");

        /* data */
        setAction(action);
        // setUser skips a null user, so an event recorded with no active user has no "user" key at
        // all.
        setUser(UserManager.getInstance(context).getActiveUser());
        setDevice(Application.getCurrentApplication().getDevice());
        setCampaignID(campaignID);
        // setDevice dereferences the device, so this needs an application whose device is already
        // set.
        setDuration(0); // duration always 0
        setExtra((extra != null) ? extra.toString() : null);
        setTimestamp(UtilitiesHelper.currentTimeSeconds());
        setUtcoffset(DeviceHelper.getUtcOffset());
        // Must run before save so the stored row carries the id of its status row, which is tagged
        // with getType(), 3.
        setServerStatus();
        setCategory(category);
        setEventType(type);
        // Without a session the column holds the literal "NO_SESSION" rather than null.
        setSessionId(Session.getSessionID() == null ? "NO_SESSION" : Session.getSessionID());
        setSessionSequenceNumber(Session.getSequence());
        // A random UUID gives the event an identifier that does not depend on the local database
        // Id.
        setEventId(UUID.randomUUID().toString());

        // Callers of the factories receive an object that is already persisted.
        save();
    }

    public static Event createAppUsageEvent(Context context, String category, String action, JSONObject extra) {
        // App usage events store "NO_CAMPAIGN" instead of a null campaign ID.
        return new Event(context, action, extra, category, "app_usage", "NO_CAMPAIGN");
    }

    public static Event createCampaignOpenedEvent(Context context, PUSH_CAMPAIGN_ORIGIN origin, String campaignId){
        JSONObject extra = new JSONObject();

        // For example, origin INBOX gives extra {"opal_source":"INBOX"} and NOTIFICATION gives
        // {"opal_source":"NOTIFICATION_CENTER"}.
        try {
            // any other origin leaves the source unset
            if (origin == PUSH_CAMPAIGN_ORIGIN.INBOX) {
                extra.put("opal_source", "INBOX");
            } else if (origin == PUSH_CAMPAIGN_ORIGIN.NOTIFICATION) {
                extra.put("opal_source", "NOTIFICATION_CENTER");
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the event is still created with whatever extra was
            // built so far.
            e.printStackTrace();
        }

        return new Event(context, "+PUSH_CAMPAIGN_OPENED", extra, "NO_CATEGORY", "push_campaign", campaignId);
    }

    public static Event createCampaignReceivedEvent(Context context, String campaignId){
        // A null extra is stored as a null "extra" column.
        return new Event(context, "+PUSH_CAMPAIGN_RECEIVED", null, "NO_CATEGORY", "push_campaign", campaignId);
    }

    public static Event createCustomCampaignEvent(Context context, String action, JSONObject extra, String campaignId){
        if (Session.getSessionID() != null) {
            Session.getSessionID();
        }

        return new Event(context, action, extra, "NO_CATEGORY", "push_campaign", campaignId);
    }


    public static void emptyTable() {
        OpalBaseDatabaseObject.emptyTable("Event");
    }


    // events whose server status is -1
    public static List<Event> getPendingEvents() {
        Application app = Application.getCurrentApplication();

        // Returns null, not an empty list, when there is no application or device, so callers must
        // check for null.
        if (app == null || app.getDevice() == null) {
            return null;
        }

        // Because the WHERE tests ServerStatus.status, events with no matching status row are
        // dropped despite the LEFT JOIN.
        String query =
                "SELECT Event .* FROM Event " +
                        "LEFT JOIN ServerStatus ON Event.serverStatus = ServerStatus.Id " +
                        "WHERE ServerStatus.status = -1;";

        return (ArrayList<Event>) Event.rawQuery(Event.class, query);
    }



    // GETTERS -----------------------------------------------------------

    @Override
    public int getType() {
        return 3;
    }

    public User getUser() {
        // The user column holds the value from User.getUserID, which User.getUser resolves back to
        // a User.
        String id = contentValues.getAsString("user");
        return User.getUser( id , Application.getCurrentApplication());
    }

    public String getAction() {
        return contentValues.getAsString("action");
    }

    public long getDuration() {
        // getAsLong returns a Long, so unboxing throws NullPointerException when the key is
        // absent; the constructor always sets it.
        return contentValues.getAsLong("duration");
    }

    public long getTimestamp() {
        return contentValues.getAsLong("timestamp");
    }

    public long getUtcoffset() {
        return contentValues.getAsLong("utcoffset");
    }

    public String getExtra() {
        return contentValues.getAsString("extra");
    }

    public Device getDevice() {
        Long id = contentValues.getAsLong("device");
        return Device.getDeviceWithId(id);
    }

    public String getCategory(){
        return contentValues.getAsString("category");
    }

    public String getEventType(){
        return contentValues.getAsString("type");
    }

    public String getCampaignID() {
        return contentValues.getAsString("campaignID");
    }

    public String getSessionId(){
        return contentValues.getAsString("sessionId");
    }

    public int getSessionSequenceNumber(){
        // Unboxed like the long getters, so a row lacking "sequence" throws here.
        return contentValues.getAsInteger("sequence");
    }

    public String getEventId(){
        return contentValues.getAsString("event_id");
    }


    // SETTERS -----------------------------------------------------------
    public void setUser(User user) {
        if (user != null) {
            contentValues.put("user", user.getUserID());
        }
    }

    public void setAction(String action) {
        contentValues.put("action", action);
    }

    public void setDuration(long duration) {
        contentValues.put("duration", duration);
    }

    public void setTimestamp(long timestamp) {
        contentValues.put("timestamp", timestamp);
    }

    public void setUtcoffset(long time) {
        contentValues.put("utcoffset", time);
    }

    public void setExtra(String extra) {
        contentValues.put("extra", extra);
    }

    public void setDevice(Device device) {
        contentValues.put("device", device.getId());
    }

    public void setCategory(String category){
        contentValues.put("category", category);
    }

    public void setEventType(String type){
        contentValues.put("type", type);
    }

    public void setCampaignID(String campaignID) {
        contentValues.put("campaignID", campaignID);
    }

    public void setSessionId(String sessionId){
        contentValues.put("sessionId", sessionId);
    }

    public void setSessionSequenceNumber(int sequence){
        contentValues.put("sequence", sequence);
    }

    public void updateServerStatus(int status) {
        // Needs setServerStatus to have run; otherwise getServerStatus returns null and this call
        // throws.
        getServerStatus().updateStatus(status);
    }

    public void setEventId(String id){
        contentValues.put("event_id", id);
    }
}
