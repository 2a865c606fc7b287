/*
 * Gson-mapped wrapper, extending JSONResponse, around the list of phone entries found under the
 * JSON key PlayerPhoneNumber.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

import java.util.ArrayList;

public class PhoneNumber extends JSONResponse
{
    @SerializedName("PlayerPhoneNumber")
    private ArrayList<PhoneNumberData> phoneNumberDatas;

    public ArrayList<PhoneNumberData> getPhoneNumberData() {
        return phoneNumberDatas;
    }

    public void setPhoneNumberData(ArrayList<PhoneNumberData> phoneNumberDatas) {
        this.phoneNumberDatas = phoneNumberDatas;
    }

    /**
     * Stores the given list reference, which the getter returns as is. Changes made through either
     * holder show in both.
     */
    public PhoneNumber(ArrayList<PhoneNumberData> phoneNumberDatas)
    {
        this.phoneNumberDatas = phoneNumberDatas;
    }
}
