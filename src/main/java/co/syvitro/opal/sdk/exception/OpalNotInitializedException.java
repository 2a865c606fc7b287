package co.syvitro.opal.sdk.exception;

/**
 * Thrown when the SDK is used before it was started (no Application is stored yet).
 */
public class OpalNotInitializedException extends OpalException {

    /**
     * Only a message is carried; no underlying cause is attached.
     */
    public OpalNotInitializedException(String message) {
        super(message);
    }
}
