/*
 * Handles a tap on a number shown inside a statistics container, toggling it unless the board's
 * selection cap is already reached. Selected numbers are counted through the owner's
 * statisticsLayoutsByBoard map instead of a list of number views.
 */
package com.dalvodex.mdjs.util.coupon;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.game.Number;

import java.util.ArrayList;

/**
 * ContainerSelection OnClickListener class. Used under container selection purposes.
 * When a selection event is fired, we count the selected numbers in the board
 * and ignore the selection once the maximum is reached.
 *
 */
final class ContainerSelectionClickListener implements OnClickListener {

	// Members
	
	private final Board board;
	private final TextView view;
	private final Number number;
	private final CouponViewFactory owner;
	
	// Constructor
	
	ContainerSelectionClickListener(CouponViewFactory owner, TextView view, Board board, Number number) {
		this.owner 	= owner;
		this.view 	= view;
		this.board 	= board;
		this.number	= number;		
	}

	@Override
	public final void onClick(View v) {

		if(!this.view.isSelected()) {
			       	 
			int counter = 0;          
			ArrayList<LinearLayout> containersByBoard = this.owner.statisticsLayoutsByBoard.get(this.board.getBoardId());
			for(LinearLayout dataLayout : containersByBoard) {   
				
				// Each container's first child must be a RelativeLayout whose second child is the
				// number TextView; empty containers, or groups with fewer than two children, count
				// as unselected.
				if(dataLayout.getChildCount() > 0) {
					RelativeLayout group = (RelativeLayout) dataLayout.getChildAt(0);				
					
					if(group.getChildCount() > 1 && ((TextView) group.getChildAt(1)).isSelected()) {
						counter++;
					}
				}	                 	                 
			}
			
			// The cap is owner.position when non-zero, else the board maximum; deselecting skips
			// this check.
			if(counter >= ((this.owner.position != 0) ? this.owner.position: this.board.getMaximumUserSelections())) {
				return;
			}								
		}
		
		this.view.setSelected(!this.view.isSelected());
		this.number.isSelected = view.isSelected();
		this.owner.listener.onNumberSelected(this.number);
	}
}
