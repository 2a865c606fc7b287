/*
 * Supplies game statistics to the Statistics base through its number lists and a draw-info line
 * built from a localized label and the date timestamp.
 */
package com.dalvodex.mdjs.core.model.game;

import android.content.Context;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.DateFormatter;

import java.util.ArrayList;
import java.util.Date;

public class GameStatistics extends Statistics{

	private static final long serialVersionUID = -1135229541772924232L;

	public GameStats response;
	public String game;
	public ArrayList<StatisticsItem> numbers;
	public ArrayList<StatisticsItem> extra;
	public String descr;
	public long date;
	public long dateFrom;
	public long dateTo;
	public long id;
	public long name;
	
	
	
	@Override
	public ArrayList<StatisticsItem> getNumbers() {
		return numbers;
	}
	
	@Override
	public ArrayList<StatisticsItem> getExtraNumbers() {
		return extra;
	}
	
	@Override
	public String getDrawInfo(Context context) {
		// Formats date twice with the pattern dd/MM/yyyy HH:mm:ss, giving text of the form "label:
		// d - d"; context must be non-null to read the label.
		return String.format("%s: %s - %s",
				context.getString(R.string.draws_en),
				DateFormatter.parseTimestamp(new Date(date), "dd/MM/yyyy    HH:mm:ss"),
				DateFormatter.parseTimestamp(new Date(date), "dd/MM/yyyy    HH:mm:ss"));
	}
	
}
