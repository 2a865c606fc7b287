/*
 * Performs one delayed login retry by incrementing the activity's authAttempts, logging the new
 * count and calling authenticate again.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.util.helpers.Logger;

final class LoginRetryRunnable implements Runnable {

    final LoginRetryCallback callback;

    LoginRetryRunnable(final LoginRetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.authAttempts++;
        Logger.debug("AuthenticateLogin", "Login Retry #" + callback.activity.authAttempts);
        callback.activity.authenticate();
    }
}
