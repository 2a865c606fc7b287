// Stand-in for Google Play services (auth): Google sign-in whose account comes from the stubs.google.* system properties.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {
    /** Action of the Intent returned by getSignInIntent. */
    private static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Status code of a sign-in that found no account (stubs.google.email unset). */
    private static final int SIGN_IN_CANCELLED = 12501;

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        /** An Intent with SIGN_IN_ACTION, aimed at the client's own package, for startActivityForResult. */
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent(SIGN_IN_ACTION);
            intent.setPackage(client.getContext().getPackageName());
            return intent;
        }

        /**
         * Ignores the returned intent. Successful when stubs.google.email is set, with display name, given name and
         * family name from stubs.google.name, stubs.google.givenName and stubs.google.familyName (null when unset);
         * otherwise unsuccessful with no account.
         */
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String email = System.getProperty("stubs.google.email");
            if (email == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "no stubs.google.email set"));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(System.getProperty("stubs.google.name"),
                    System.getProperty("stubs.google.givenName"), System.getProperty("stubs.google.familyName"), email);
            return new GoogleSignInResult(account, new Status(0));
        }
    };

    private Auth() {
    }
}
