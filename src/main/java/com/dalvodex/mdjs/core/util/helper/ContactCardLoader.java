package com.dalvodex.mdjs.core.util.helper;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Loads the profile ContactCard in the background and caches the result for redelivery.
 */
public class ContactCardLoader extends AsyncTaskLoader<ContactCard> {

	
	private ContactCard mContactCard;
	
	public ContactCardLoader(Context context) {
		super(context);
	}

	@Override
	public ContactCard loadInBackground() {
		return ContactCardHelper.getContactCard(getContext());
	}

	/* Runs on the UI thread */
    @Override
    public void deliverResult(ContactCard contactCard) {
    	
        // The result is cached even while stopped, so onStartLoading can deliver it later.
        mContactCard = contactCard;
        if (isStarted()) {
            // If the Loader is currently started, we can immediately
            // deliver its results.
            super.deliverResult(contactCard);
        }
    }

    /**
     * Handles a request to start the Loader.
     */
    @Override
    protected void onStartLoading() {
        if (mContactCard != null) {
            // If we currently have a result available, deliver it
            // immediately.
            deliverResult(mContactCard);
        }

        // A new load starts when content has changed or nothing is cached yet.
        if (takeContentChanged() || mContactCard == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // Dropping the cache makes the next start run a fresh query.
        if (mContactCard != null) {
        	mContactCard = null;
        }
    }
}
