/*
 * Holds one voucher deposit result (an amount, an external reference and a success flag) and lets
 * Android pass it between components as a Parcel. The writer and the reader handle the three
 * fields in one fixed order.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherDeposit implements Parcelable {
    public static final Parcelable.Creator<VoucherDeposit> CREATOR = new Parcelable.Creator<VoucherDeposit>() {
        @Override
        public VoucherDeposit createFromParcel(Parcel source) {
            return new VoucherDeposit(source);
        }

        @Override
        public VoucherDeposit[] newArray(int size) {
            return new VoucherDeposit[size];
        }
    };
    private long amount;
    private String externalReference;
    private boolean isSuccess;

    public long getAmount() {
        // Divides the stored value by 100 as a double, then casts back to long, which truncates
        // toward zero: a stored 250 returns 2, -250 returns -2, and any value from -99 to 99
        // returns 0.
        return (long)(amount / 100D);
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, string, byte must match the Parcel constructor exactly, or each read
        // picks up another field's bytes.
        dest.writeLong(this.amount);
        dest.writeString(this.externalReference);
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public VoucherDeposit() {
    }

    protected VoucherDeposit(Parcel in) {
        this.amount = in.readLong();
        this.externalReference = in.readString();
        this.isSuccess = in.readByte() != 0;
    }
}
