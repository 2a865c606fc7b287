/*
 * Holds a country's name, dialling code and ISO code and flattens them to and from a Parcel, so it
 * can pass between Android components. CREATOR rebuilds instances through the Parcel constructor,
 * and describeContents reports no special contents.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country with its dialling code; passed back from the country list as a Parcelable extra.
 */
public class CountryLocal implements Parcelable {

    private String name;
    private String dialCode;
    private String iso;

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getIso() {
        return iso;
    }

    public static final Parcelable.Creator<CountryLocal> CREATOR = new Parcelable.Creator<CountryLocal>() {
        public CountryLocal createFromParcel(Parcel in) {
            return new CountryLocal(in);
        }

        public CountryLocal[] newArray(int size) {
            return new CountryLocal[size];
        }
    };

    public CountryLocal() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, dialCode, iso. Reordering either side
     * swaps the values silently, with no error.
     */
    protected CountryLocal(Parcel in) {
        this.name = in.readString();
        this.dialCode = in.readString();
        this.iso = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.dialCode);
        dest.writeString(this.iso);
    }
}
