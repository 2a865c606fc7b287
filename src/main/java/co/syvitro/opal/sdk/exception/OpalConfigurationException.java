package co.syvitro.opal.sdk.exception;

/**
 * Thrown when the configuration options or the manifest do not hold what the SDK needs.
 */
public class OpalConfigurationException extends OpalException {

    /**
     * Only a message is carried; no underlying cause is attached.
     */
    public OpalConfigurationException(String message) {
        super(message);
    }
}
