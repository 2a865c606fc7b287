/*
 * Holds a transaction type string and a selected flag, and can be written to and rebuilt from an
 * Android Parcel. The write order, string first and then one byte for the flag, must match the
 * read order in the Parcel constructor, or the values would be read into the wrong fields.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionTypeFilter implements Parcelable
{
    private String transactionType;
    private boolean isSelected;

    public TransactionTypeFilter(String transactionType, boolean isSelected)
    {
        this.transactionType = transactionType;
        this.isSelected = isSelected;
    }

    /**
     * Methods
     */

    public String getTransactionType()
    {
        return transactionType;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    /**
     * Parcelable Implementation
     */

    public static final Parcelable.Creator<TransactionTypeFilter> CREATOR = new Parcelable.Creator<TransactionTypeFilter>()
    {
        // Android calls this to rebuild an instance from a parcel; it delegates to the protected
        // constructor.
        public TransactionTypeFilter createFromParcel(Parcel in)
        {
            return new TransactionTypeFilter(in);
        }

        // Returns a typed array of the given size with all slots null.
        public TransactionTypeFilter[] newArray(int size)
        {
            return new TransactionTypeFilter[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel wrote them.
     */
    protected TransactionTypeFilter(Parcel in)
    {
        this.transactionType = in.readString();
        // Any non-zero byte reads as true; the writer only uses 1 or 0.
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents()
    {
        // 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.transactionType);
        // Booleans go out as a single byte because the read side uses readByte.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
