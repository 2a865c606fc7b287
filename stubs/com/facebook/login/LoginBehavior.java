// Stand-in for the Facebook SDK (login): how the login is shown; the stand-in login ignores it.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    WEB_VIEW_ONLY
}
