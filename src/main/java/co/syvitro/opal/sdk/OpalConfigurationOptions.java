package co.syvitro.opal.sdk;

import co.syvitro.opal.sdk.exception.OpalConfigurationException;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * The app's Opal credentials: one key and secret pair for production and one for development;
 * inProduction picks the pair the SDK uses.
 */
public class OpalConfigurationOptions {

    public boolean inProduction;

    public String productionApplicationKey;
    public String productionApplicationSecret;

    public String developmentApplicationKey;
    public String developmentApplicationSecret;

    /**
     * The options must exist and hold a non-empty key and secret for the current mode.
     */
    public static void validateApplicationOptions(OpalConfigurationOptions options) throws OpalConfigurationException {
        // This check comes first because the getters below need an instance.
        if (options == null) {
            throw new OpalConfigurationException("OpalConfigurationOptions object is null");
        }
        // The mode only names the failing pair in the message.
        String mode = options.inProduction ? "production" : "development";
        if (UtilitiesHelper.isEmpty(options.getCurrentApplicationKey())) {
            throw new OpalConfigurationException("The " + mode + " application key is empty");
        }
        if (UtilitiesHelper.isEmpty(options.getCurrentApplicationSecret())) {
            throw new OpalConfigurationException("The " + mode + " application secret is empty");
        }
    }

    /**
     * Reads inProduction on each call, so key and secret always come from the same pair.
     */
    public String getCurrentApplicationKey() {
        return inProduction ? productionApplicationKey : developmentApplicationKey;
    }

    public String getCurrentApplicationSecret() {
        return inProduction ? productionApplicationSecret : developmentApplicationSecret;
    }
}
