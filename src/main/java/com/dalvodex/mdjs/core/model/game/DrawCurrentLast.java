/*
 * Pairs the current MLNextDraw with a list of past MLDraw entries; the fields are public, so the
 * accessors and direct access reach the same values.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class DrawCurrentLast {
	public MLNextDraw current;

	public ArrayList<MLDraw> last;

	public MLNextDraw getCurrent() {
		return current;
	}

	public void setCurrent(MLNextDraw current) {
		this.current = current;
	}

	public ArrayList<MLDraw> getLast() {
		return last;
	}

	public void setLast(ArrayList<MLDraw> last) {
		this.last = last;
	}
 }
