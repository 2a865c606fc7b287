/*
 * Handles a tap on a number view inside a coupon column, choosing the rule by the board's type,
 * matched ignoring case. Normal and Additional boards cap the number of selected views, Fraction
 * boards replace any earlier choice of the same board in the column, Pick boards keep one number
 * per index and HiLow boards keep one value. Each branch ends by toggling the tapped view, copying
 * its state to the Number and reporting that Number to the owner's listener.
 */
package com.dalvodex.mdjs.util.coupon;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Number;

import java.util.ArrayList;

/**
 * ColumnSelection OnClick Listener. Handles number selection for a column,
 * depending on the board type (normal, additional, fraction, pick, hi-low).
 *
 */
final class ColumnSelectionClickListener implements OnClickListener {

	// Members
	
	private final Board board;
	private final TextView view;
	private final Number number;
	private final Column column;
	private final CouponViewFactory owner;
	
	// Constructor
	
	ColumnSelectionClickListener(CouponViewFactory owner, Board board, TextView view, Number number, Column column) {
		this.owner 	= owner;
		this.board 	= board;
		this.view 	= view;
		this.number	= number;		
		this.column	= column;
	}

	@Override
	public final void onClick(View v) {
		
		// Normal and Additional click
		if("Normal".equalsIgnoreCase(this.board.getBoardType()) || "Additional".equalsIgnoreCase(this.board.getBoardType())) {
		
			// Deselection is never capped.
			if(!this.view.isSelected()) {
				
				int counter = 0;
		       	 
		    	ArrayList<TextView> textViews = owner.textViewsByBoard.get(this.board.getBoardId());
		    	for(TextView textView : textViews) {			
		    		if(textView.isSelected()) {
		    			counter++;
		    		}
		    	}
		    	
		    	// The cap is owner.position when non-zero, else the board maximum; with a maximum
		    	// of 5 and five views already selected, the tap returns without toggling.
		    	if(counter >= ((owner.position != 0)?owner.position:this.board.getMaximumUserSelections())) {
		    		return;
		    	}		    	
			}
			
			this.view.setSelected(!this.view.isSelected());
			this.number.isSelected = this.view.isSelected();
			this.owner.listener.onNumberSelected(this.number);
		}
		
		// fractions
        if("Fraction".equalsIgnoreCase(this.board.getBoardType())) {	
        	
        	// Only picking a new fraction clears the old choice; tapping the selected view just
        	// toggles it off.
        	if(!this.view.isSelected()) {
        		
            	// Matches are collected first and removed in one call, so column.numbers is not
            	// changed while the loop below walks it.
            	ArrayList<Number> numbersToBeRemoved = new ArrayList<Number>();

            	// A null column or number list skips the removal, but the board's views are still
            	// cleared below.
            	if(this.column != null && this.column.numbers != null) {

                	// Get only the numbers to be removed.
            		for(Number loopNumber : this.column.numbers) {
                		// Only numbers of this board are dropped; numbers of other boards in the
                		// column stay.
                		if(loopNumber.boardId == this.board.getBoardId()) {
                			numbersToBeRemoved.add(loopNumber);
                		}
                	}

            		// Remove numbers which belong to the current board.
            		
                	this.column.numbers.removeAll(numbersToBeRemoved);
            	}
        		            	
            	// Deselect all numbers
            	ArrayList<TextView> textViews = owner.textViewsByBoard.get(this.board.getBoardId());
            	// After this loop no view of the board is selected, so the toggle below always
            	// selects the tapped view.
            	for(TextView textView : textViews) {
            		
            		if(textView.isSelected()) {
            			textView.setSelected(false);
            		}
            	}
        	}
        	
        	// Select current number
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
        		// another id are cleared, without updating their Number objects.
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
        		// Every view whose text differs from this value, ignoring case, is cleared.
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
