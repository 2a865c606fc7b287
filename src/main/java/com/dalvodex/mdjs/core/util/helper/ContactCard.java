/*
 * Collects candidate emails, names, phone numbers and one photo URI for a contact, added one at a
 * time. The adders drop null or empty strings and a null photo, so the lists hold only non-empty
 * values; duplicates are kept. The getters return the card's own lists, so changes a caller makes
 * to them show up in the card.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactCard {

	private List<String> mPossibleEmails 				= new ArrayList<String>();
	private List<String> mPossibleNames 				= new ArrayList<String>();
	private List<String> mPossiblePhoneNumbers 			= new ArrayList<String>();

	private Uri mPossiblePhoto;

	public void addPossibleEmail(String email) {
		if(!TextUtils.isEmpty(email)) {
			mPossibleEmails.add(email);
		}
	}

	public void addPossibleName(String name) {
		if(!TextUtils.isEmpty(name)) {
			mPossibleNames.add(name);
		}
	}
	
	public void addPossiblePhoneNumber(String phone) {
		if(!TextUtils.isEmpty(phone)) {
			mPossiblePhoneNumbers.add(phone);
		}
	}
	
	public void addPossiblePhoto(Uri photo) {
		if(photo != null) {
			// Each non-null photo replaces the one before, so the card keeps only the last photo
			// added.
			mPossiblePhoto = photo;
		}
	}
	
	public List<String> getPossibleEmails() {
		return mPossibleEmails;
	}

    public List<String> getPossibleNames() {
        return mPossibleNames;
    }
    
    public List<String> getPossiblePhoneNumbers() {
        return mPossiblePhoneNumbers;
    }
    
    public Uri getPossiblePhoto() {
        return mPossiblePhoto;
    }
}
