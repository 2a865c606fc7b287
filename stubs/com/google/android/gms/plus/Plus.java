// Stand-in for Google Play services (plus): the current person exists when stubs.google.email is set; image URL from stubs.google.photoUrl.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    public static final Api<Void> API = new Api<Void>("Plus.API");

    public static final People PeopleApi = new People() {
        /** Null when stubs.google.email is unset; otherwise a person whose image URL is stubs.google.photoUrl (may be null). */
        @Override
        public Person getCurrentPerson(GoogleApiClient client) {
            if (System.getProperty("stubs.google.email") == null) {
                return null;
            }
            final String url = System.getProperty("stubs.google.photoUrl");
            final Person.Image image = new Person.Image() {
                @Override
                public String getUrl() {
                    return url;
                }
            };
            return new Person() {
                @Override
                public Image getImage() {
                    return image;
                }
            };
        }
    };

    private Plus() {
    }
}
