/*
 * Holds one list of PlayerAttribute objects behind a getter and setter; the list has no
 * initializer, so it is null until the setter runs.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class Attributes {
	private ArrayList<PlayerAttribute> PlayerAttribute;

	public ArrayList<PlayerAttribute> getPlayerAttribute() {
		return PlayerAttribute;
	}

	public void setPlayerAttribute(ArrayList<PlayerAttribute> playerAttribute) {
		this.PlayerAttribute = playerAttribute;
	}
}
