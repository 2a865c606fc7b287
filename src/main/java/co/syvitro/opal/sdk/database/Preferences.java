package co.syvitro.opal.sdk.database;

import android.content.Context;

import co.syvitro.opal.sdk.exception.OpalValidationException;
import co.syvitro.opal.sdk.util.helper.LogHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * User Preferences Class
 */
public class Preferences extends OpalDatabaseObject {
    private final static String logTag = Preferences.class.getSimpleName();

    /*
    * Creates an empty preferences object
    */
    protected Preferences() {
        super("Preferences");
    }

    /*
    * Creates a preferences object
    *
    * @param preferencesSet     The tags to store
    */
    private Preferences(Set<String> preferencesSet) {
        // Building the object writes it at once: the tags are stored as a JSON array string, the
        // server status is set, and the row is saved.
        super("Preferences");

        // Saves the preferences set as a JSON encoded string
        JSONArray value = new JSONArray();

        // Iteration order follows the given Set, so with a HashSet the stored JSON order may
        // differ between two equal sets.
        for (String tag : preferencesSet) {
            value.put(tag);
        }

        setTags(value.toString());
        setServerStatus();
        save();
    }

    /**
     * Creates a new Preferences object
     *
     * @param preferencesSet  The tag set to store.
     *
     * @return the new Preferences Object instance.
     */
    public static Preferences createPreferences(Set<String> preferencesSet) {
        LogHelper.d(logTag,"getOrCreatePreferences");

        // Creates a new row on every call; there is no lookup of an existing Preferences row.
        Preferences preferences = new Preferences(preferencesSet);

        // Attaches it to the current Application
        Application application = Application.getCurrentApplication();

        // Throws when no Application is stored, and the new Preferences row is then already saved
        // but not attached to any Application.
        application.setPreferences(preferences);
        application.save();

        return preferences;
    }

    /**
     * Preferences method getPending if there are pending preferences to be sent to Opal Server
     *
     * @param context To access local database
     * @return          The Preferences object if its server status is -1, otherwise null
     */
    public static Preferences getPending(Context context) {
        // Status -1 marks preferences not yet acknowledged by the server; any other status, or no
        // preferences at all, gives null.
        Preferences preferences = Application.getCurrentApplication().getPreferences();

        if ((preferences != null) && (preferences.getServerStatus().getStatus()==-1) ) {
            return preferences;
        }
        return null;
    }

    /**
     * Get Preferences by ID selecting from the database.
     *
     * @param id Identifier of the preferences.
     *
     * @return found Preference or null
     */
    public static Preferences getPreferencesWithId(long id) {
        return (Preferences) OpalBaseDatabaseObject.selectSingle(Preferences.class, "Preferences", "Id = " + String.valueOf(id), null);
    }

    /**
     * Check the preferenceSet passed is compliant with the Opal limit of current tags
     *
     * Opal allows a limit of 30 tags and a maximun size of 60 bytes per tag
     *
     * @param set The preferences tags
     * @throws OpalValidationException
     */
    public static void validatePreferenceSet(Set<String> set) throws OpalValidationException
    {
        // Check for a null set
        if (set!=null){

            // 30 Tags per instance maxim
            if (set.size()<=30) {

                // Each must be no longer than 60 bytes
                Iterator<String> iterator = set.iterator();

                while (iterator.hasNext()) {

                    //Check the object size, as String
                    if (iterator.next().getBytes().length>60) {

                        throw new OpalValidationException("preferenceSet size in bytes exceeds limit");
                    }
                }

            } else {

                throw new OpalValidationException("preferenceSet object count exceeds limit");
            }
        } else {

            throw new OpalValidationException("Object preferencesSet is null");
        }
    }

    /**
     * Get the current tags from the local storage.
     *
     * @return the stored tags as a JSON Array Encoded String
     */
    public String getTags() {
        return contentValues.getAsString("tags");
    }

    /**
     * A needsUpdate() method to whether it needs to accesses and update the Opal
     * servers via REST.
     *
     * @param set The Application Set of preferences tags.
     *
     * @return       boolean true if the values needs update
     */
    public boolean needsUpdate(Set<String> set) {
        boolean needUpdate = true;

        // preferencesJSONArrayToSet never returns null, so this check always passes, and malformed
        // JSON gives an empty set.
        if (preferencesJSONArrayToSet()!=null){

            if (preferencesJSONArrayToSet().equals(set) && getServerStatus() != null) {

                // Same tags: needs update only while the server status is not 1
                needUpdate = getServerStatus().getStatus() != 1;
            }
        }

        return needUpdate;
    }

    /**
     * Preference object returns the JSON array stored as an String, back as a Set of objects
     *
     * @return preferenceSet The current preferenceSet stored Tags
     */
    public Set<String> preferencesJSONArrayToSet() {
        Set<String> preferencesSet = new HashSet<>();

        try {
            // Null or invalid JSON is logged and yields the tags parsed so far, so the result may
            // be empty or partial.
            JSONArray array = new JSONArray(getTags());

            // Each item is added to the set
            for (int i=0, j= array.length(); i<j;++i) {
                preferencesSet.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return preferencesSet;
    }

    /**
     * Set the current tags to the local storage.
     *
     * @param value Tags as a JSON Array Encoded String
     */
    public void setTags(String value) {
        contentValues.put("tags", value);
    }

    /**
     * Update the Preferences' Object Server Status
     *
     * @param status New server status
     */
    public void updateServerStatus(int status) {
        getServerStatus().updateStatus(status);
    }

    @Override
    public int getType() {
        return 5;
    }
}
