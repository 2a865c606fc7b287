package co.syvitro.opal.sdk.inbox;

import co.syvitro.opal.sdk.model.error.OpalError;

/**
 * The answer of OpalInbox.fetchInbox, on the main thread.
 */
public interface OpalInboxCallback {

    /**
     * Receives the whole stored inbox, not only the newly fetched items.
     */
    void onSuccess(OpalInbox inbox);

    void onFailure(OpalError error);
}
