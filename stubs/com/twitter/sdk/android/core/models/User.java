// Stand-in for the Twitter kit: the user profile fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {

    public final String idStr;
    public final String name;
    public final String screenName;
    public final String email;

    public User(String idStr, String name, String screenName, String email) {
        this.idStr = idStr;
        this.name = name;
        this.screenName = screenName;
        this.email = email;
    }
}
