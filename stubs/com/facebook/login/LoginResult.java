// Stand-in for the Facebook SDK (login): the result of a successful stand-in login.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a login's token and its granted permissions, copied into an ordered, unmodifiable set.
 */
public class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> grantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> grantedPermissions) {
        this.accessToken = accessToken;
        this.grantedPermissions = Collections.unmodifiableSet(new LinkedHashSet<>(grantedPermissions));
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return grantedPermissions;
    }

    @Override
    public String toString() {
        return "LoginResult{token=" + accessToken + ", granted=" + grantedPermissions + "}";
    }
}
