// Stand-in for the Facebook SDK (setup): remembers the application context it was initialised with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        Context app = context.getApplicationContext();
        applicationContext = (app != null) ? app : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** Throws when sdkInitialize has not been called yet, as the callers expect an initialised SDK. */
    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            // IllegalStateException here; the SDK throws FacebookSdkNotInitializedException
            // instead.
            throw new IllegalStateException("FacebookSdk.sdkInitialize(Context) has not been called");
        }
        return context;
    }
}
