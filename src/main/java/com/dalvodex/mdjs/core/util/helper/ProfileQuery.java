/*
 * Lists the columns read from contact profile data rows. Its constants give each column's position
 * in that list, for reading Cursor values by index.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.provider.ContactsContract;

interface ProfileQuery {
    String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Photo.PHOTO_URI,
            ContactsContract.Contacts.Data.MIMETYPE,
    };

    /**
     * Each index must match the PROJECTION order: reordering the array without updating these
     * reads the wrong column.
     */
    int EMAIL = 0;
    int FAMILY_NAME = 1;
    int GIVEN_NAME = 2;
    int PHONE_NUMBER = 3;
    int PHOTO = 4;
    int MIME_TYPE = 5;
}
