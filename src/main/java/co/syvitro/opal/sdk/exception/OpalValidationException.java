package co.syvitro.opal.sdk.exception;

/**
 * Thrown when a value handed to the SDK (user id, preference tags, event data) breaks its limits.
 */
public class OpalValidationException extends OpalException {

    /**
     * Only a message is carried; no underlying cause is attached.
     */
    public OpalValidationException(String message) {
        super(message);
    }
}
