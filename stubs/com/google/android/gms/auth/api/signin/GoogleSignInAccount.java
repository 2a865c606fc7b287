// Stand-in for Google Play services (auth sign-in): the signed-in Google account's names and email.
package com.google.android.gms.auth.api.signin;

/**
 * Holds an account's names and email exactly as constructed; any of them may be null.
 */
public final class GoogleSignInAccount {
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String email;

    public GoogleSignInAccount(String displayName, String givenName, String familyName, String email) {
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }
}
