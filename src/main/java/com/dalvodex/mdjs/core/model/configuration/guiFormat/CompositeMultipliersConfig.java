/*
 * Holds the list of CompositeMultiplier entries and finds one by game id.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.util.ArrayList;

public class CompositeMultipliersConfig {
	private ArrayList<CompositeMultiplier> compositeMultipliers = new ArrayList<CompositeMultiplier>();

	public ArrayList<CompositeMultiplier> getCompositeMultipliers() {
		return compositeMultipliers;
	}

	public void setCompositeMultipliers(ArrayList<CompositeMultiplier> compositeMultipliers) {
		this.compositeMultipliers = compositeMultipliers;
	}

	/**
	 * Linear scan that returns the first entry whose getGameId matches, so later entries with a
	 * duplicate id are never reached. Returns null when nothing matches, and throws if the list
	 * was set to null.
	 */
	public CompositeMultiplier getCompositeMultipliersByGameLobbyID(int _selectedGameId) {
		for (int i = 0; i < compositeMultipliers.size(); i++) {
			if (compositeMultipliers.get(i).getGameId() == _selectedGameId) {
				return compositeMultipliers.get(i);
			}
		}
		return null;
	}

}
