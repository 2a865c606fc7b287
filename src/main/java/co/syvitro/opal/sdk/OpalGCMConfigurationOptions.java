package co.syvitro.opal.sdk;

import android.content.Context;

import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.exception.OpalConfigurationException;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * The GCM sender IDs for production and development. The options carry no mode of their own: the
 * sender ID is picked by the production flag of the started application.
 */
public class OpalGCMConfigurationOptions {

    public String developmentGCMSenderID;
    public String productionGCMSenderID;

    /**
     * The SDK must be started, and the sender ID of the current mode must not be empty.
     */
    public void validateGCMOptions(Context context) throws OpalConfigurationException {
        // This is checked first because getCurrentGCMSenderID falls back to the development ID
        // when no application is stored.
        if (OpalManager.getInstance(context).getCurrentApplication() == null) {
            throw new OpalConfigurationException("OPAL is not initialized. Please check the SDK Documentation");
        }
        if (UtilitiesHelper.isEmpty(getCurrentGCMSenderID())) {
            throw new OpalConfigurationException("The GCM sender ID is empty");
        }
    }

    public String getCurrentGCMSenderID() {
        // Without a stored application this returns developmentGCMSenderID.
        Application application = Application.getCurrentApplication();
        return (application != null && application.isInProduction()) ? productionGCMSenderID : developmentGCMSenderID;
    }
}
