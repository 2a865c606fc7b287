/*
 * Holds one game's statistics as public fields and exposes its number lists through the Statistics
 * base methods.
 */
package com.dalvodex.mdjs.core.model.game;

import android.content.Context;

import java.util.ArrayList;

public class GameStats extends Statistics {
	
	public int id;
	public String descr;
	public String game;
	public String name;
	public ArrayList<StatisticsItem> numbers;
	public ArrayList<StatisticsItem> extra;
	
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
		// Always returns null, so callers must handle a missing draw line.
		return null;
	}
	
}
