// Stand-in for Google Play services (plus): a Google+ person with a profile image.
package com.google.android.gms.plus.model.people;

public interface Person {
    Image getImage();

    interface Image {
        String getUrl();
    }
}
