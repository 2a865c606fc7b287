/*
 * Stores inbox messages in the "Inbox" table and finds them by database Id or by campaign ID, with
 * each item linked to its own server-status row. getOrCreateInboxItem returns the stored item for
 * a campaign, or builds one with zeroed read, deleted and expiry times, category 0, a new status
 * row and the current time as createdAt, then saves it. cleanInboxTable deletes items marked
 * deleted whose status row holds 1, and delete from the base class also removes each item's status
 * row. The owner is kept only on the object and is not part of contentValues.
 */
package co.syvitro.opal.sdk.database;

import android.database.DatabaseUtils;

import co.syvitro.opal.sdk.model.Owner;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.ArrayList;

public class InboxItem extends OpalDatabaseObject {

    private static final String TAG = InboxItem.class.getSimpleName();

    /**
     * Not written to contentValues, so it is never saved with the row.
     */
    private Owner owner;

    InboxItem() {
        super("Inbox");
    }

    /* CLASS find(Methods) -------------------------------- */
    /* ---------------------------------------------------- */

    public static void cleanInboxTable() {
        // deleted items whose server status is 1, except category 1
        String q = "SELECT * FROM Inbox " +
                "JOIN ( " +
                "SELECT ServerStatus.Id AS ServerStatusId " +
                "FROM ServerStatus " +
                "WHERE ServerStatus.status = 1 ) ServerStatus ON Inbox.serverStatus = ServerStatusId " +
                " WHERE deletedAt > 0 AND category !=1 ;";

            // rawQuery may yield null, which the check below treats as nothing to clean.
            ArrayList<InboxItem> list = (ArrayList<InboxItem>) InboxItem.rawQuery(InboxItem.class, q);
            if (list != null){
                for (InboxItem item : list){
                    // Each delete also removes the item's status row inside one transaction.
                    item.delete();
                }
            }
    }

    public static void emptyTable() {
        OpalBaseDatabaseObject.emptyTable("Inbox");
    }

    public static InboxItem getInboxItem(long id) {
        LogHelper.d(TAG, "getInboxItem");
        // The id is a long, so concatenating it into the WHERE clause needs no quoting.
        return (InboxItem) InboxItem.selectSingle(InboxItem.class, "Inbox", "Id = " + String.valueOf(id), null);
    }

    public static InboxItem getInboxItem(String campaignID) {
        LogHelper.d(TAG, "getOrCreateInboxItem");
        // sqlEscapeString wraps the value in quotes and doubles embedded quotes; String.valueOf
        // turns a null ID into the text "null", which getOrCreateInboxItem avoids by checking for
        // null first.
        return (InboxItem) InboxItem.selectSingle(InboxItem.class, "Inbox",
                "campaignID = " + DatabaseUtils.sqlEscapeString(String.valueOf(campaignID)), null);
    }

    public static InboxItem getOrCreateInboxItem(String campaignID) {
        LogHelper.d(TAG, "getOrCreateInboxItem");
        // A null campaign ID skips the lookup, so every such call creates and saves a new item.
        InboxItem inboxItem = (campaignID == null) ? null : getInboxItem(campaignID);
        if (inboxItem != null){
            return inboxItem;
        }else{
            inboxItem = new InboxItem();
            inboxItem.setDevice(Application.getCurrentApplication().getDevice());
            // Zero means unread, not deleted and no expiry; cleanInboxTable only removes items
            // with deletedAt > 0.
            inboxItem.setReadAt(0);
            inboxItem.setDeletedAt(0);
            inboxItem.setExpiresAt(0);
            // category and createdAt are read unboxed, and a push may name neither.
            inboxItem.setCategory(0);
            inboxItem.setCreatedAt(UtilitiesHelper.currentTimeSeconds());
            // Must precede save so the stored row points at its status row, tagged with getType(),
            // 4.
            inboxItem.setServerStatus();
            inboxItem.setCampaignID(campaignID);

            inboxItem.save();


        }
        return inboxItem;
    }

    public String getCampaignID() {
        return contentValues.getAsString("campaignID");
    }

    public long getCreatedAt() {
        return contentValues.getAsLong("createdAt");
    }

    public long getDeletedAt() {
        // deletedAt and readAt fall back to 0 when absent, while createdAt, expiresAt and category
        // are unboxed and throw if missing.
        return (contentValues.containsKey("deletedAt")) ? contentValues.getAsLong("deletedAt") : 0;
    }

    public String getExtra() {
        return contentValues.getAsString("extra");
    }

    public String getImage() {
        return contentValues.getAsString("image");
    }

    public long getReadAt() {
        return (contentValues.containsKey("readAt")) ? contentValues.getAsLong("readAt") : 0;
    }

    public String getTag() {
        return contentValues.getAsString("tag");
    }

    public String getText() {
        return contentValues.getAsString("text");
    }

    public String getTitle() {
        return contentValues.getAsString("title");
    }

    @Override
    public int getType() {
        return 4;
    }

    public String getUrl() {
        return contentValues.getAsString("url");
    }

    public Owner getOwner(){
        return this.owner;
    }

    public User getUser() {
        // Returns null when the user column is missing or empty, before trying to parse it as a
        // numeric id.
        if (!contains("user") || UtilitiesHelper.isEmpty(contentValues.getAsString("user"))) {
            return null;
        }
        return User.getUserWithId(contentValues.getAsLong("user"), Application.getCurrentApplication());
    }

    public long getExpiresAt() {
        return contentValues.getAsLong("expiresAt");
    }

    public Device getDevice() {
        Long id = contentValues.getAsLong("device");
        return Device.getDeviceWithId(id);
    }

    public int getCategory() {
        return contentValues.getAsInteger("category");
    }

    public void setExpiresAt(long secondsUTCSince1970){
        contentValues.put("expiresAt", secondsUTCSince1970);
    }

    public void setDevice(Device device) {
        contentValues.put("device", device.getId());
    }

    public void setCampaignID(String campaignID) {
        contentValues.put("campaignID", campaignID);
    }

    public void setCreatedAt(long createdAt) {
        contentValues.put("createdAt", createdAt);
    }

    public void setDeletedAt(long deletedAt) {
        contentValues.put("deletedAt", deletedAt);
    }

    public void setExtra(String extra) {
        contentValues.put("extra", extra);
    }

    public void setImage(String image) {
        contentValues.put("image", image);
    }

    public void setReadAt(long readAt) {
        contentValues.put("readAt", readAt);
    }

    public void setTag(String tag) {
        contentValues.put("tag", tag);
    }

    public void setText(String text) {
        contentValues.put("text", text);
    }

    public void setTitle(String title) {
        contentValues.put("title", title);
    }

    public void setUrl(String url) {
        contentValues.put("url", url);
    }

    public void setCategory(int category){
        contentValues.put("category", category);
    }

    public void setOwner(Owner owner){
        this.owner = owner;
    }

    public void setUser(User user) {
        // Stores the numeric user id, which getUser reads back through User.getUserWithId; a null
        // user throws here.
        contentValues.put("user", user.getId());
    }

    public void updateServerStatus(int status){
        LogHelper.d(TAG, "updateServerStatus: "+String.valueOf(status));
        // Changes the linked status row, which cleanInboxTable then filters on (status 1).
        getServerStatus().updateStatus(status);
    }

}
