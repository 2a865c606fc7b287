package co.syvitro.opal.sdk.exception;

/**
 * Base of the SDK's checked exceptions, so a caller can catch them all at once (as OpalManager does
 * around startInternal).
 */
public class OpalException extends Exception {

    /**
     * Messages are passed as given; no cause is kept here.
     */
    public OpalException(String message) {
        super(message);
    }
}
