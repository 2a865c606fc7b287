/*
 * Holds a status string and a selected flag, and can be written to and rebuilt from an Android
 * Parcel. writeToParcel writes the string and then the flag as one byte; the Parcel constructor
 * reads them back in that same order, and both must keep it.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusFilter implements Parcelable
{
    private String status;
    private boolean isSelected;

    public StatusFilter(String status, boolean isSelected)
    {
        this.status = status;
        this.isSelected = isSelected;
    }

    /**
     * Methods
     */

    public String getStatus()
    {
        return status;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    /**
     * Parcelable Implementation
     */

    public static final Parcelable.Creator<StatusFilter> CREATOR = new Parcelable.Creator<StatusFilter>()
    {
        // Android calls this to rebuild an instance from a parcel; it hands off to the protected
        // constructor.
        public StatusFilter createFromParcel(Parcel in)
        {
            return new StatusFilter(in);
        }

        // Returns a typed array of the requested size with every slot null.
        public StatusFilter[] newArray(int size)
        {
            return new StatusFilter[size];
        }
    };

    protected StatusFilter(Parcel in)
    {
        this.status = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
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
        dest.writeString(this.status);
        // One byte per flag keeps this in step with the readByte call on the read side.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
