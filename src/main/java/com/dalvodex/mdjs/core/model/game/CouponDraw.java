/*
 * Holds one draw's data (id, draw number, column price, date, status, sales window, winners-loaded
 * flag and results) in public fields, with getters and setters alongside. Implementing Parcelable
 * lets Android pass instances between components. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order and types. Android rebuilds instances through
 * CREATOR.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponDraw implements Parcelable {

    public long id;
    public int drawNumber;
    public int columnPrice;
    public long drawDate;
    public int status;
    public int salesStart;
    public int salesEnd;
    public boolean winnersLoaded;
    /**
     * Sent with writeValue, so it must hold a type that Parcel.writeValue supports, or writing
     * throws; setResults stores a String here.
     */
    public Object results;

    public long getId() {
        return id;
    }

    public void setId(long drawId) {
        this.id = drawId;
    }

    public int getDrawNumber() {
        return drawNumber;
    }

    public void setDrawNumber(int drawNumber) {
        this.drawNumber = drawNumber;
    }

    public int getColumnPrice() {
        return columnPrice;
    }

    public void setColumnPrice(int columnPrice) {
        this.columnPrice = columnPrice;
    }

    public long getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(long drawDate) {
        this.drawDate = drawDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSalesStart() {
        return salesStart;
    }

    public void setSalesStart(int salesStart) {
        this.salesStart = salesStart;
    }

    public int getSalesEnd() {
        return salesEnd;
    }

    public void setSalesEnd(int salesEnd) {
        this.salesEnd = salesEnd;
    }

    public boolean isWinnersLoaded() {
        return winnersLoaded;
    }

    public void setWinnersLoaded(boolean winnersLoaded) {
        this.winnersLoaded = winnersLoaded;
    }

    public Object getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    /**
     * Reads must mirror the order and types in writeToParcel exactly; one mismatch shifts every
     * field read after it.
     */
    protected CouponDraw(Parcel in) {
        id = in.readLong();
        drawNumber = in.readInt();
        columnPrice = in.readInt();
        drawDate = in.readLong();
        status = in.readInt();
        salesStart = in.readInt();
        salesEnd = in.readInt();
        // The boolean travels as a byte: 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        winnersLoaded = in.readByte() != 0;
        // The class loader lets readValue resolve Parcelable or Serializable classes stored in
        // results.
        results = in.readValue(CouponDraw.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(drawNumber);
        dest.writeInt(columnPrice);
        dest.writeLong(drawDate);
        dest.writeInt(status);
        dest.writeInt(salesStart);
        dest.writeInt(salesEnd);
        dest.writeByte((byte) (winnersLoaded ? 1 : 0));
        dest.writeValue(results);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an empty typed array of the
     * given size.
     */
    public static final Creator<CouponDraw> CREATOR = new Creator<CouponDraw>() {
        @Override
        public CouponDraw createFromParcel(Parcel in) {
            return new CouponDraw(in);
        }

        @Override
        public CouponDraw[] newArray(int size) {
            return new CouponDraw[size];
        }
    };

    public String getChileLotoResults() {
        return "";
    }

    public ArrayList<Number> getResultsAsNumbers() {
        return null;
    }

    public ArrayList<Number> getResultsAsNumbersForFavorites(int indexOfBoard) {
        return null;
    }

}
