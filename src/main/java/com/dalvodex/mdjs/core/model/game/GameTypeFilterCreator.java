/*
 * Rebuilds GameTypeFilter instances from a Parcel through the protected constructor, which this
 * same-package class can call, and allocates typed arrays.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class GameTypeFilterCreator
implements Parcelable.Creator<GameTypeFilter> {
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
	 */
	@Override
	public final GameTypeFilter createFromParcel(Parcel source) {
		return new GameTypeFilter(source);
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable.Creator#newArray(int)
	 */
	@Override
	public final GameTypeFilter[] newArray(int size) {
		// Returns an array of nulls for the parcel framework to fill.
		return new GameTypeFilter[size];
	}

}
