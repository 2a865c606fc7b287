package com.dalvodex.mdjs.core.util.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactCardHelper {

	/**
	 * Runs a content-provider query, so it should be called off the UI thread; the loader does
	 * this.
	 */
	public static ContactCard getContactCard(Context context) {
		return getContactCardOnIcsDevice(context);
	}
	
	/**
	 * Reads the device owner's profile data rows for email, name, phone and photo.
	 */
	private static ContactCard getContactCardOnIcsDevice(Context context) {
		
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
		
		while (cursor.moveToNext()) {
			String mimeType = cursor.getString(ProfileQuery.MIME_TYPE);
			if(mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)){
				contactCard.addPossibleEmail(cursor.getString(ProfileQuery.EMAIL));
			} else if(mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))  {
				// A missing given or family name is concatenated as the text "null".
				contactCard.addPossibleName(cursor.getString(ProfileQuery.GIVEN_NAME) + " " +  cursor.getString(ProfileQuery.FAMILY_NAME));
			} else if(mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE))  {
				contactCard.addPossiblePhoneNumber(cursor.getString(ProfileQuery.PHONE_NUMBER));
			} else if(mimeType.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE))  {
				// Uri.parse is given the photo column directly, so a row with no photo URI reaches
				// parse with null.
				contactCard.addPossiblePhoto(Uri.parse(cursor.getString(ProfileQuery.PHOTO)));
			}
		}

		cursor.close();
		
		return contactCard;
	}
}
