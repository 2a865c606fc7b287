/*
 * Describes one selectable game in a filter, with name, id, logo URL and a selection flag, and can
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package com.dalvodex.mdjs.core.model.game;

import android.os.Parcel;
import android.os.Parcelable;

public class GameTypeFilter implements Parcelable {
	
	private String gameName;
	private String gameLogo;
	private boolean isSelected;
	private String mGameId;


	/**
	 * The parameter order differs from the field order: the id comes second and the logo URL
	 * third.
	 */
	public GameTypeFilter(final String gameName, final String gameId,
						  final String gameLogoUrl, final boolean isSelected) {
		this.gameName = gameName;
		this.gameLogo = gameLogoUrl;
		this.isSelected = isSelected;
		this.mGameId = gameId;
	}

	public String getGameId() {
		return mGameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameLogo() {
		return gameLogo;
	}

	public void setGameLogo(String gameLogo) {
		this.gameLogo = gameLogo;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor exactly; the boolean travels as one byte,
		// 1 or 0.
		dest.writeString(this.gameName);
		dest.writeString(this.gameLogo);
		dest.writeByte((byte) (this.isSelected ? 1 : 0));
		dest.writeString(this.mGameId);
	}
	
	public static final Parcelable.Creator<GameTypeFilter> CREATOR = 
			new GameTypeFilterCreator();
	
	protected GameTypeFilter(Parcel in) {
		this.gameName = in.readString();
		this.gameLogo = in.readString();
		// Any nonzero byte reads back as selected.
		this.isSelected = in.readByte() != 0;
		this.mGameId = in.readString();
	}
}
