/*
 * Holds one draw: its id and number, column price, draw time and sales window as longs, status,
 * winner and column totals, jackpot, and a comma separated results string. Its methods reshape
 * results for display, sharing and favorites, splitting the string on commas on each call. The
 * class travels between Android components as a Parcelable through CREATOR, the Parcel constructor
 * and writeToParcel. Its fields are public and also have accessors.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.util.ArrayList;

public class MLDraw implements Parcelable {
    public String id;
    public int drawNumber;

    public int columnPrice;

    public long drawDate;

    public int status;

    public long salesStart;

    public long salesEnd;

    public boolean winnersLoaded;

    public long totalColumns;

    public long totalColumns1;

    public int jackpotAmount;

    public int specialDraw;

    public int virtualDrawNumber;

    /**
     * Every derived method splits this string again, so a value changed through setResults shows
     * on the next call.
     */
    public String results;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getSalesStart() {
        return salesStart;
    }

    public void setSalesStart(long salesStart) {
        this.salesStart = salesStart;
    }

    public long getSalesEnd() {
        return salesEnd;
    }

    public void setSalesEnd(long salesEnd) {
        this.salesEnd = salesEnd;
    }

    public boolean isWinnersLoaded() {
        return winnersLoaded;
    }

    public void setWinnersLoaded(boolean winnersLoaded) {
        this.winnersLoaded = winnersLoaded;
    }

    public long getTotalColumns() {
        return totalColumns;
    }

    public void setTotalColumns(long totalColumns) {
        this.totalColumns = totalColumns;
    }

    public long getTotalColumns1() {
        return totalColumns1;
    }

    public void setTotalColumns1(long totalColumns1) {
        this.totalColumns1 = totalColumns1;
    }

    public int getJackpotAmount() {
        return jackpotAmount;
    }

    public void setJackpotAmount(int jackpotAmount) {
        this.jackpotAmount = jackpotAmount;
    }

    public int getSpecialDraw() {
        return specialDraw;
    }

    public void setSpecialDraw(int specialDraw) {
        this.specialDraw = specialDraw;
    }

    public int getVirtualDrawNumber() {
        return virtualDrawNumber;
    }

    public void setVirtualDrawNumber(int virtualDrawNumber) {
        this.virtualDrawNumber = virtualDrawNumber;
    }

    public String getResults() {
        return results;
    }

    /**
     * Returns null when results is empty. Otherwise all but the last three values stay comma
     * joined, the third from last is followed by a space, the second from last follows ';', and
     * the last follows ';x'. Example: 1,2,3,4,5,6,7,8 gives 1,2,3,4,5,6 ;7 ;x8. With only one
     * value the output is ;x followed by that value.
     */
    public String getResultsToShare() {
        if (!DateUtils.isEmpty(results)) {
            String[] split = results.split(",");
            StringBuilder formattedResults = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (i < split.length - 3) {
                    formattedResults.append(split[i]);
                    formattedResults.append(",");
                }
                else if (i < split.length - 2) {
                    formattedResults.append(split[i]);
                    formattedResults.append(" ");
                }
                else if (i < split.length - 1) {
                    formattedResults.append(";");
                    formattedResults.append(split[i]);
                    formattedResults.append(" ");
                }
                else {
                    formattedResults.append(";x");
                    formattedResults.append(split[i]);
                }
            }
            return formattedResults.toString();
        }
        else {
            return null;
        }
    }

    /**
     * Keeps the first seven values joined by commas, with no comma after the seventh, and drops
     * the rest. Example: 1,2,3,4,5,6,7,8,9 gives 1,2,3,4,5,6,7. Empty results give an empty string
     * rather than null.
     */
    public String getChileLotoResults() {
        final String separator = ",";
        final int size = 7;
        StringBuilder  formattedResults= new StringBuilder("");
        
        if (!DateUtils.isEmpty(results)) {
            String[] split = results.split(separator);
            for (int i = 0; i < split.length; i++) {
            	if(i < size){
	                formattedResults.append(split[i]);
	                formattedResults.append(i == (size - 1) ? "" : separator);
            	}
            }
        }
        return formattedResults.toString();
	}

	public void setResults(String results) {
        this.results = results;
    }

    /**
     * Parses each comma separated value, in order, into a Number whose id holds it. Empty results
     * give null. A value that Long.parseLong can't read, such as one with spaces, throws
     * NumberFormatException.
     */
    public ArrayList<Number> getResultsAsNumbers() {
        if (!DateUtils.isEmpty(results)) {
            String[] split = results.split(",");
            ArrayList<Number> numbers = new ArrayList<Number>();
            for (int i = 0; i < split.length; i++) {
                Number number = new Number();
                number.id = Long.parseLong(split[i]);
                numbers.add(number);
            }

            return numbers;
        }
        else {
            return null;
        }
    }

    /**
     * Splits results into two boards at index splitSize, tagging each Number with boardId. The
     * first board gets values 0 to splitSize-1; otherwise the board gets the remaining values.
     * Example: with results 1,2,3,4,5,6 and splitSize 5, the first board gets 1 to 5 and the other
     * gets 6. A splitSize above the value count throws ArrayIndexOutOfBoundsException, and empty
     * results give null.
     */
    public ArrayList<Number> getResultsAsNumbersForFavorites(int splitSize, int boardId,
        boolean isFirstBoard) {
        if (!DateUtils.isEmpty(results)) {
            String[] split = results.split(",");
            ArrayList<Number> numbers = new ArrayList<Number>();
            if (isFirstBoard) {
                for (int i = 0; i < splitSize; i++) {
                    Number number = new Number();
                    number.id = Long.parseLong(split[i]);
                    number.boardId = boardId;
                    numbers.add(number);
                }
            }
            else {
                for (int i = splitSize; i < split.length; i++) {
                    Number number = new Number();
                    number.id = Long.parseLong(split[i]);
                    number.boardId = boardId;
                    numbers.add(number);
                }
            }

            return numbers;
        }
        else {
            return null;
        }
    }

    /* Parcelable impl */

    public static final Parcelable.Creator<MLDraw> CREATOR = new Parcelable.Creator<MLDraw>() {
        // Android rebuilds MLDraw instances from a Parcel through this creator, which hands off to
        // the protected Parcel constructor.
        @Override
        public final MLDraw createFromParcel(Parcel source) {
            return new MLDraw(source);
        }

        @Override
        public final MLDraw[] newArray(int size) {
            return new MLDraw[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * one field on only one side shifts every later read. The boolean travels as a byte, where any
     * nonzero value means true.
     */
    protected MLDraw(Parcel in) {
        this.id = in.readString();
        this.drawNumber = in.readInt();
        this.columnPrice = in.readInt();
        this.drawDate = in.readLong();
        this.status = in.readInt();
        this.salesStart = in.readLong();
        this.salesEnd = in.readLong();
        this.winnersLoaded = in.readByte() != 0;
        this.totalColumns = in.readLong();
        this.totalColumns1 = in.readLong();
        this.results = in.readString();
    }

    /**
     * Only the fields written here survive a parcel round trip; every other field comes back at
     * its Java default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.drawNumber);
        dest.writeInt(this.columnPrice);
        dest.writeLong(this.drawDate);
        dest.writeInt(this.status);
        dest.writeLong(this.salesStart);
        dest.writeLong(this.salesEnd);
        dest.writeByte((byte) (this.winnersLoaded ? 1 : 0));
        dest.writeLong(this.totalColumns);
        dest.writeLong(this.totalColumns1);
        dest.writeString(this.results);
    }

    /**
     * The parcel holds no special contents such as file descriptors, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
