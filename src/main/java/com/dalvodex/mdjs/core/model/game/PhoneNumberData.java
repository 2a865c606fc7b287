/*
 * Gson-mapped phone entry extending JSONResponse, with prefix, number, id and type strings plus
 * four Object-typed fields. Accessors exist only for the number and its id.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class PhoneNumberData extends JSONResponse
{
    @SerializedName("CountryPrefix")
    private String CountryPrefix;
    @SerializedName("MobilePrefix")
    private String MobilePrefix;
    @SerializedName("PhoneNumber")
    private String PhoneNumber;
    @SerializedName("PhoneNumberId")
    private String PhoneNumberId;
    @SerializedName("PhoneNumberType")
    private String PhoneNumberType;

    @SerializedName("ClientId")
    private Object clientId;
    @SerializedName("CountryPrefixId")
    private Object countryPrefixId;
    @SerializedName("MobilePrefixId")
    private Object mobilePrefixId;
    @SerializedName("DeletePhone")
    private Object deletePhone;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    /**
     * Parses the stored string on every call. "1234" gives 1234, while null, non-numeric or
     * out-of-range text makes parseLong throw, and the method returns 0.
     */
    public long getPhoneNumberId() {
        try {
            return Long.parseLong(PhoneNumberId);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Stores the raw string unparsed, so an id that cannot be parsed only shows up as 0 when it is
     * read.
     */
    public void setPhoneNumberId(String PhoneNumberId) {
        this.PhoneNumberId = PhoneNumberId;
    }
}
