/*
 * Builds a ContactCard from the device owner's profile in the contacts provider. One query reads
 * the profile's data rows of the email, structured-name, phone and photo types, with primary rows
 * first. Each row is sent by its MIME type to the matching ContactCard adder. Column positions
 * come from ProfileQuery, so its projection and index constants must stay in step.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactCardHelper {

	public static ContactCard getContactCard(Context context) {
		return getContactCardOnIcsDevice(context);
	}
	
	private static ContactCard getContactCardOnIcsDevice(Context context) {
		
		// These are bound in order to the four ? placeholders of the selection below.
		String[] selectionArgs = new String[] { 
				ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, 
				ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE };
		
		Cursor cursor = context.getContentResolver().query(
				Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, 	ContactsContract.Contacts.Data.CONTENT_DIRECTORY), 
				ProfileQuery.PROJECTION, 
				ContactsContract.Contacts.Data.MIMETYPE 	+ "=? OR " 
				+ ContactsContract.Contacts.Data.MIMETYPE 	+ "=? OR " 
				+ ContactsContract.Contacts.Data.MIMETYPE 	+ "=? OR "
				+ ContactsContract.Contacts.Data.MIMETYPE 	+ "=?", 
				selectionArgs,
				ContactsContract.Contacts.Data.IS_PRIMARY	+ " DESC");
		
		ContactCard contactCard = new ContactCard();
		
		// Rows arrive sorted by IS_PRIMARY descending, so primary entries land first in each list.
		while (cursor.moveToNext()) {
			String mimeType = cursor.getString(ProfileQuery.MIME_TYPE);
			if(mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)){
				contactCard.addPossibleEmail(cursor.getString(ProfileQuery.EMAIL));
			} else if(mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))  {
				// A missing given or family name is left out of the concatenation.
				String givenName = cursor.getString(ProfileQuery.GIVEN_NAME);
				String familyName = cursor.getString(ProfileQuery.FAMILY_NAME);
				// Given name "Ana" with no family name gives "Ana " and then "Ana" after trim.
				// With neither name the result is empty, and addPossibleName drops it.
				contactCard.addPossibleName(((givenName != null ? givenName : "") + " " + (familyName != null ? familyName : "")).trim());
			} else if(mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE))  {
				contactCard.addPossiblePhoneNumber(cursor.getString(ProfileQuery.PHONE_NUMBER));
			} else if(mimeType.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE))  {
				// Uri.parse is only given a non-null photo column; a row with no photo URI is
				// skipped.
				String photo = cursor.getString(ProfileQuery.PHOTO);
				if (photo != null) {
					// Because addPossiblePhoto overwrites, the card keeps the photo of the last
					// photo row read.
					contactCard.addPossiblePhoto(Uri.parse(photo));
				}
			}
		}

		cursor.close();
		
		return contactCard;
	}
}
