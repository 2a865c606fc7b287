/*
 * Holds Kino statistics as public lists and supplies the Statistics base with the main numbers and
 * a "last update" line built from drawTime.
 */
package com.dalvodex.mdjs.core.model.game;

import android.content.Context;

import com.dalvodex.mdjs.R;

import java.util.ArrayList;

public class KinoStatistics extends Statistics{
	
	private static final long serialVersionUID = 4607204999096645130L;

	public ArrayList<StatisticsItem> numbers;
	public ArrayList<PlaceInfo> placesInfo;
	public ArrayList<CategoryInfo> ctgsInfo;
	public ArrayList<CategoryInfo> ctgsInfoBonus;
	public ArrayList<MinuteInfo> minutesInfo;
	public ArrayList<WinnerInfo> winnersInfo;
	public ArrayList<StatisticsItem> numbersBonusRepeats;
	public ArrayList<StatisticsItem> numbersBonusDelays;
	public String drawTime;
	public long drawNumber;
	
	@Override
	public ArrayList<StatisticsItem> getNumbers() {
		return numbers;
	}
	
	@Override
	public String getDrawInfo(Context context) {
		String lastUpdatedText = context.getString(R.string.statistics_last_update_en);
		String dates = drawTime;
		
		try
		{
			// Drops the last three characters, so "12:30:45" becomes "12:30"; if drawTime is null
			// or shorter than three characters, the exception is printed and dates keeps the
			// original drawTime.
			int end = drawTime.length()-3;
			dates = dates.substring(0,end);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
			
		return String.format("%s: %s", lastUpdatedText, dates);
	}
	
	@Override
	public ArrayList<StatisticsItem> getExtraNumbers() {
		//DO NOTHING
		return null;
	}
}
