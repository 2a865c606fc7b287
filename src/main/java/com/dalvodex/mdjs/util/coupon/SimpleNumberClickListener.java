package com.dalvodex.mdjs.util.coupon;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalvodex.mdjs.core.model.game.Number;

/**
 * Number click listener class for simple selections.
 * 
 * Toggles the selection of a single number and notifies the listener.
 *
 */
final class SimpleNumberClickListener implements OnClickListener {

	// Members
	
	private final TextView view;
	private final Number number;
	private final CouponViewFactory owner;
	
	// Constructor
	
	SimpleNumberClickListener(CouponViewFactory owner, TextView view, Number number) {
		this.owner 	= owner;
		this.view 	= view;
		this.number	= number;
	}

	@Override
	public final void onClick(View v) {
		
		// Toggles the view first, then copies its new state into the model, so the view is the
		// source of truth for the selection.
		this.view.setSelected(!this.view.isSelected());
		this.number.isSelected = this.view.isSelected();
		// The owner's listener is told on every click, both when a number is selected and when it
		// is deselected.
		this.owner.listener.onNumberSelected(this.number);
	}
}
