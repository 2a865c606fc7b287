/*
 * Groups layout numbers, color sets and the option lists for the play, summary and sidebar
 * screens.
 */
package com.dalvodex.mdjs.core.model.setup;

import java.util.ArrayList;

public class PresentationInterface {
	public Structure structure;
	public NumberColors numberColors;
	public GameColors gameColors;
	public ArrayList<PlayManualOption> playManualOptions;
	public ArrayList<PlayOption> playOptions;
	public ArrayList<PlaySummaryOption> playSummaryOptions;
	public ArrayList<SidebarResultsOption> sidebarResultsOptions;
	public ArrayList<SidebarOtherOption> sidebarOtherOptions;

	/**
	 * Returns the first option with isDefault set, in list order, so if several are flagged only
	 * the earliest wins; returns null if none is flagged, and playManualOptions must be non-null.
	 */
	public PlayManualOption getDefaultPlayManualOption() {
		for (PlayManualOption option : this.playManualOptions) {
			if (option.isDefault) {
				return option;
			}
		}
		return null;
	}
}
