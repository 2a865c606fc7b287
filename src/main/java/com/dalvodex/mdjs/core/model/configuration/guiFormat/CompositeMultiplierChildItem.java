/*
 * Pairs a selected flag with an integer cost value. The no-argument constructor leaves it
 * unselected with cost 0, and setters can change both fields afterwards.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

public class CompositeMultiplierChildItem{

	public CompositeMultiplierChildItem() {
	}
	
	
	private boolean isSelected = false;
	private int costValue;
	public CompositeMultiplierChildItem (boolean _isSelected, int _costValue){
		isSelected = _isSelected;
		costValue = _costValue;
	}
	
	public boolean isSelected(){
		return isSelected;
	}
	public void setSelected(boolean _isSelected){
		isSelected = _isSelected;
	}
	public int getCostValue(){
		return costValue;
	}
	public void setCostValue(int _costValue){
		costValue = _costValue;
	}
}
