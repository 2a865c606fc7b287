/*
 * Handles a tap on one number view of a board, applying the rule for the board's type (matched
 * ignoring case) before toggling the view. Normal, Additional and Fraction boards cap how many
 * numbers may be selected, Pick boards keep one number per index, and HiLow boards keep one value.
 * Each branch copies the toggled state to the Number and reports that Number to the owner's
 * listener; the board's views come from the owner's textViewsByBoard map, keyed by board id.
 */
package com.dalvodex.mdjs.util.coupon;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.game.Number;

import java.util.ArrayList;

/**
 * Board selection OnClick listener class.
 * 
 * Used for number selecting purposes within boards.
 *
 */
final class BoardSelectionClickListener implements OnClickListener {

	// Members
	
	private final Board board;
	private final TextView view;
	private final Number number;
	private final CouponViewFactory owner;
	
	// Constructor
	
	BoardSelectionClickListener(CouponViewFactory owner, Board board, TextView view, Number number) {
		this.owner 	= owner;
		this.board 	= board;
		this.view 	= view;
		this.number	= number;		
	}

	@Override
	public final void onClick(View v) {
		
    	// Normal   	        	        	
		if("Normal".equalsIgnoreCase(this.board.getBoardType()) || "Additional".equalsIgnoreCase(this.board.getBoardType()) || "Fraction".equalsIgnoreCase(this.board.getBoardType())) {
			
        	// Only a new selection is capped, so deselecting always goes through.
        	if(!this.view.isSelected()) {
        		
            	int counter = 0;
		       	 
		    	ArrayList<TextView> textViews = owner.textViewsByBoard.get(this.board.getBoardId());
		    	for(TextView textView : textViews) {
		    		if(textView.isSelected()) {
		    			counter++;
		    		}
		    	}
		    	
		    	// The cap is the owner's position when non-zero, otherwise the board maximum: with
		    	// position 0 and a maximum of 6, five selected views let the tap through and six
		    	// make it return unchanged.
		    	if(counter >= ((owner.position != 0)?owner.position:this.board.getMaximumUserSelections())) {
		    		return;
		    	}
        	}
        	
        	this.view.setSelected(!this.view.isSelected());
        	this.number.isSelected = this.view.isSelected();
			this.owner.listener.onNumberSelected(this.number);
        }
        
        // Pick   	        	        	      	
        if("Pick".equalsIgnoreCase(this.board.getBoardType())) {
        	
			// Deselect others 
        	ArrayList<TextView> textViews = owner.textViewsByBoard.get(this.board.getBoardId());
        	for(TextView textView : textViews) {
        		
        		// Tags and texts must parse as integers; views at this number's index showing
        		// another id are cleared, without updating or reporting their Number objects.
        		if(Integer.parseInt(textView.getTag().toString()) == this.number.index && Integer.parseInt(textView.getText().toString()) != this.number.id) {
    				textView.setSelected(false);
        		}
        	}
        	
        	// Select this
        	this.view.setSelected(!this.view.isSelected());
        	this.number.isSelected = this.view.isSelected();
        	this.owner.listener.onNumberSelected(this.number);
        }
		        
        // hi-lo
        if("HiLow".equalsIgnoreCase(this.board.getBoardType())) {
        	
            // Deselect others 
        	ArrayList<TextView> textViews = owner.textViewsByBoard.get(this.board.getBoardId());
        	for(TextView textView : textViews) {
        		// Every view whose text differs from this number's value, ignoring case, is
        		// cleared before this one toggles.
        		if(!this.number.value.equalsIgnoreCase(textView.getText().toString())) {
        			textView.setSelected(false);
        		}
        	}
        	
        	// Select this
        	this.view.setSelected(!this.view.isSelected());
        	this.number.isSelected = this.view.isSelected();
			this.owner.listener.onNumberSelected(this.number);
        }
	}
}
