/*
 * Holds three text values mapped from the JSON keys r1t1, r2t1 and r2t2. Each is exposed through a
 * plain getter and setter, with no parsing or checks.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoTile {

    @SerializedName("r1t1")
    private String mR1t1;

    @SerializedName("r2t1")
    private String mR2t1;

    @SerializedName("r2t2")
    private String mR2t2;

    public String getR1t1() {
        return mR1t1;
    }

    public void setR1t1(String r1t1) {
        this.mR1t1 = r1t1;
    }

    public String getR2t1() {
        return mR2t1;
    }

    public void setR2t1(String r2t1) {
        this.mR2t1 = r2t1;
    }

    public String getR2t2() {
        return mR2t2;
    }

    public void setR2t2(String r2t2) {
        this.mR2t2 = r2t2;
    }

}
