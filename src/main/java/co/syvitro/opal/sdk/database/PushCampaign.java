package co.syvitro.opal.sdk.database;

import android.database.DatabaseUtils;

/**
 * Push campaign already received
 */
public class PushCampaign extends OpalBaseDatabaseObject {

    /*
    * Creates a new Push Campaing object
    */
    protected PushCampaign() {
        super("PushCampaign");

    }

    /**
     * Method for checks if the campaign is currently available
     * and does not detect campaigns which were already considered
     * to avoid showing messages multiple times. Also it removes old items
     *
     * @param campaignID	The unique campaign identifier
     * @return              true if the campaign is already existing. If not, it writes the campaign
     */
    public static boolean campaignExists(String campaignID) {
        // Look up a stored campaign with the same CampaignID than the one passed as argument in the method.
        PushCampaign pushCampaign = (PushCampaign) OpalBaseDatabaseObject.selectSingle(PushCampaign.class, "PushCampaign","campaignID = "+DatabaseUtils.sqlEscapeString(String.valueOf(campaignID)), null);

        // If the query was not successful create a new object for that campaignID, otherwise return a boolean to indicate so.
        if (pushCampaign == null) {
            // Store the new object in the local database
            pushCampaign = new PushCampaign();
            pushCampaign.setCampaignID(campaignID);
            pushCampaign.save();

            // Delete the oldest campaign object if the campaigns are more than 10
            long campaigns = DatabaseUtils.queryNumEntries(db, "PushCampaign");
            if(campaigns > 10){
                OpalBaseDatabaseObject.deleteFromTable("PushCampaign", "Id = "+Long.toString(OpalBaseDatabaseObject.longForQuery("SELECT Id FROM PushCampaign ORDER BY Id LIMIT 1;")));
            }

            return false;
        } else {
            return true;
        }
    }

    // Getter and Setter Section
    /**
     * Method Get that returns the campaignID
     */
    public String getCampaignID() {
        return contentValues.getAsString("campaignID");
    }

    /**
     * Method Get that returns the type
     */
    @Override
    public int getType() {
        return -1;
    }

    /**
     * Method Set that stores the campaignID
     *
     * @param campaignID	The unique campaign identifier
     */
    public void setCampaignID(String campaignID) {
        contentValues.put("campaignID", campaignID);
    }
}
