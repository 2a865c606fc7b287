/*
 * Persisted application row keyed by application key, secret and production mode, with its fields
 * held in contentValues inherited from OpalBaseDatabaseObject. getOrCreateApplication looks up the
 * matching row and either refreshes its lastAccessed or builds and saves a new one with a freshly
 * created Device. getCurrentApplication returns the row with the latest lastAccessed, so the
 * application most recently passed to getOrCreateApplication becomes current. Related user,
 * device, preferences and push gateway records are stored only by id and are loaded again on each
 * getter call.
 */
package co.syvitro.opal.sdk.database;

import co.syvitro.opal.sdk.OpalConfigurationOptions;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class Application extends OpalBaseDatabaseObject {
    public static final String TAG = "Application";

    protected Application() {
        super(TAG);
    }

    private Application(OpalConfigurationOptions configurationOptions) {
        super(TAG);

        setApplicationKey(configurationOptions.getCurrentApplicationKey());
        setApplicationSecret(configurationOptions.getCurrentApplicationSecret());
        setInProduction(configurationOptions.inProduction ? 1 : 0);
        // Setting lastAccessed to now makes a new row the current application once saved.
        setLastAccessed(UtilitiesHelper.currentTimeSeconds());

        Device device = Device.createDevice(configurationOptions.getCurrentApplicationKey());
        setDevice(device);
    }

    public static Application getCurrentApplication() {
        // Example: rows with lastAccessed 100 and 250 yield the one with 250.
        return (Application) selectSingle(Application.class, TAG, null, "lastAccessed DESC");
    }

    public static Application getOrCreateApplication(OpalConfigurationOptions configurationOptions) {
        Application application;

        LogHelper.d(TAG, "getOrCreateApplication");

        // Quotes inside the values are doubled so they stay inside the SQL string literals.
        String applicationKey = String.valueOf(configurationOptions.getCurrentApplicationKey()).replace("'", "''");
        // String.valueOf turns a null secret, like a null key above, into the text "null", so the
        // query then matches that literal text.
        String applicationSecret = String.valueOf(configurationOptions.getCurrentApplicationSecret()).replace("'", "''");

        StringBuilder selectionBuilder = new StringBuilder();
        // Example selection: applicationKey = 'ab''c' AND applicationSecret = 's1' AND
        // inProduction = 1.
        selectionBuilder.append("applicationKey").append(" = ").append("'").append(applicationKey).append("'").append(" AND ")
                .append("applicationSecret").append(" = ").append("'").append(applicationSecret).append("'")
                .append(" AND ").append("inProduction").append(" = ");

        // Uses the same 1/0 encoding as the constructor's setInProduction call, so a saved row is
        // found again on the next lookup.
        selectionBuilder.append(!configurationOptions.inProduction ? 0 : 1);

        application = (Application) selectSingle(Application.class, TAG, selectionBuilder.toString(), null);

        // No row matches this key, secret and mode, so a new one with its own Device is created
        // and saved.
        if (application == null) {
            application = new Application(configurationOptions);
            application.save();
            return application;
        }

        // Refreshing lastAccessed and saving makes this row the one getCurrentApplication returns.
        application.setLastAccessed(UtilitiesHelper.currentTimeSeconds());
        application.save();
        return application;
    }

    public User getActiveUser() {
        if (contains("activeUser")) {
            // The stored id is resolved together with this application.
            return User.getUserWithId(contentValues.getAsLong("activeUser"), this);
        }
        return null;
    }

    public String getApplicationKey() {
        return contentValues.getAsString("applicationKey");
    }

    public String getApplicationSecret() {
        return contentValues.getAsString("applicationSecret");
    }

    public Device getDevice() {
        return Device.getDeviceWithId(contentValues.getAsLong("device"));
    }

    public long getLastAccessed() {
        // Rows created through getOrCreateApplication carry lastAccessed, set in the constructor
        // and again on each lookup.
        return contentValues.getAsLong("lastAccessed");
    }

    public Preferences getPreferences() {
        if (contains("preferences")) {
            return Preferences.getPreferencesWithId(contentValues.getAsLong("preferences"));
        }
        return null;
    }

    public PushGateway getPushGateway() {
        if (contains("pushGateway")) {
            return PushGateway.getPushGatewayWithId(contentValues.getAsLong("pushGateway"));
        }
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }

    public boolean isInProduction() {
        // A row without the field counts as not in production; otherwise only the stored value 1
        // means production.
        if (!contentValues.containsKey("inProduction")) {
            return false;
        }
        return contentValues.getAsInteger("inProduction").intValue() == 1;
    }

    public void setActiveUser(User user) {
        // Only the user's id is stored; getActiveUser loads the user again from it.
        contentValues.put("activeUser", user.getId());
    }

    public void setApplicationKey(String applicationKey) {
        contentValues.put("applicationKey", applicationKey);
    }

    public void setApplicationSecret(String applicationSecret) {
        contentValues.put("applicationSecret", applicationSecret);
    }

    public void setDevice(Device device) {
        contentValues.put("device", device.getId());
    }

    public void setInProduction(int inProduction) {
        contentValues.put("inProduction", inProduction);
    }

    public void setLastAccessed(long lastAccessed) {
        contentValues.put("lastAccessed", lastAccessed);
    }

    public void setPreferences(Preferences preferences) {
        contentValues.put("preferences", preferences.getId());
    }

    public void setPushGateway(PushGateway pushGateway) {
        contentValues.put("pushGateway", pushGateway.getId());
    }
}
