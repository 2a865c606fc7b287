/*
 * Builds and completes play columns of picked numbers. createQPColumn turns validated board
 * selections and multiplier values into a new Column, with options taken from AppPreferences by
 * game id. completeRandomColumn then walks the first panel's boards, trims each board to a
 * selection limit, and tops up Normal and Additional boards with random unpicked numbers through
 * getBoardNumbers and fillBoardWithRandomNumbers.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultipliersConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionTogglesConfig;
import com.dalvodex.mdjs.core.model.game.BoardObjectValidation;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.NumberObjectValidation;
import com.dalvodex.mdjs.core.model.game.XPickMultiplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class ColumnFactory {
	
	public static Column createQPColumn(ArrayList<BoardObjectValidation> joker,ArrayList<XPickMultiplier> xPickValue, Context context, GameRulesConfiguration gameInfo, ColumnOriginType origin){
		
		com.dalvodex.mdjs.core.model.game.Column column = 
				new com.dalvodex.mdjs.core.model.game.Column(gameInfo, origin);

		OptionTogglesConfig tempToggleOptions = AppPreferences.getDefaultOptionToggles(context);
		CompositeMultipliersConfig compositeOptions = AppPreferences.getCompositeMultipliers(context);
		
		// LOTO_CHILE and RACHA take option toggles and LOTO_3 takes composite multipliers; other
		// games keep whatever the Column constructor set up.
		if(gameInfo.getGameId() == Statics.LOTO_CHILE || gameInfo.getGameId() == Statics.RACHA){
			column.setOptions(tempToggleOptions.getOptionToggleByGameLobbyID(gameInfo.getGameId()).getOptions());
		}else if(gameInfo.getGameId() == Statics.LOTO_3){
			column.setMultiplierOptions(compositeOptions.getCompositeMultipliersByGameLobbyID(gameInfo.getGameId()).getMultiplierOptions());
		}
		
		// xPickValue is read by the same index as the multiplier options, so it needs at least as
		// many entries, or get throws IndexOutOfBoundsException.
		for(int i = 0; i < column.getMultiplierOptions().size(); i++){

			if( xPickValue.get(i).getValue() > 0){
				// A positive value is scaled by 100 both for the cost and for the child lookup, so
				// 2 becomes 200; a position of -1 means no child matched.
				column.getMultiplierOptions().get(i).setCost(xPickValue.get(i).getValue()*100);
				column.getMultiplierOptions().get(i).setEnabled(true);

				int optionPos = column.getMultiplierOptions().get(i).getPositionByValue(xPickValue.get(i).getValue()*100);

				if(optionPos != -1){
					column.getMultiplierOptions().get(i).getCompositeMultiplierChildItems().get(optionPos).setSelected(true);
				}
			}
		}
		

		int areaSize = 0;
		for(int i= 0; i< joker.size(); i++){
			
			areaSize = joker.get(i).getSelectedNumbers().size();
			for(int m= 0; m < areaSize ; m++){
				NumberObjectValidation currentNumber = joker.get(i).getSelectedNumbers().get(m);
				// For QUATRO the id is parsed from the number's text, so non-numeric text throws
				// NumberFormatException; boards typed Additional, in any letter case, give special
				// numbers, and the index is -1 outside QUATRO.
				com.dalvodex.mdjs.core.model.game.Number number =
						new com.dalvodex.mdjs.core.model.game.Number();
				
				/* BoardId */
				number.boardId = joker.get(i).getBoardId();
				
				/* Number */
				number.id = (gameInfo.getGameId() == Statics.QUATRO) ? Long.parseLong(currentNumber.getText()) : currentNumber.getNumber(); 
				
				/* isSelected? */
				number.isSelected = true; 
				
				/* isSpecial? */
				number.isSpecial = (joker.get(i).getBoardType().equalsIgnoreCase("Additional")) ? true : false;
				
				/* Quatro Index */
			
				int quatroIndex = (gameInfo.getGameId() == Statics.QUATRO) ? QuatroUtils.getQuatroIndex(currentNumber.getNumber()) : -1;
				number.index = quatroIndex;

				/* Text to display */
				number.value = ""+number.id;
				column.numbers.add(number);
				
			}
			
		}
	
		return column;
	}

	public static Column completeRandomColumn(GameRulesConfiguration gameInfo, Coupon coupon, Column column){
		
		// Only the first panel's boards are processed; a limit from the coupon's system type wins,
		// then a non-zero coupon game type, then the column's game type.
		for(Board area:gameInfo.getPanels().get(0).getBoards()){
			int cellLimit =0;
			
			if(coupon.system != null){
				cellLimit = coupon.system.getSystemType();
			}else if(coupon.availableGameType  != 0){
				cellLimit = coupon.availableGameType ;
			}else if(column.availableGameType  != null){
				cellLimit = column.availableGameType .getGameType();
			}
			
			// When no limit is found, a fixed-size board uses its minimum; otherwise the limit is
			// random within both bounds, so min 5 and max 8 give nextInt(4) + 5, which is 5 to 8.
			if(cellLimit == 0){
				if(area.getMinimumUserSelections()== area.getMaximumUserSelections()){
					cellLimit = area.getMinimumUserSelections();
				}else{
					Random xValue = new Random();
					cellLimit = xValue.nextInt((( area.getMaximumUserSelections() - area.getMinimumUserSelections())+ 1)) + area.getMinimumUserSelections();
				}
			}
				
			
			ArrayList<com.dalvodex.mdjs.core.model.game.Number> areaNumbers =	getBoardNumbers(column, area.getBoardId());
			// Extra numbers are removed only when a board holds more than its maximum, working
			// from the end back to index cellLimit, so 10 numbers with a limit of 6 keep the first
			// 6.
			if(areaNumbers.size()> area.getMaximumUserSelections()){
				for(int i = areaNumbers.size()-1; i>= cellLimit; i--){
					column.numbers.remove(areaNumbers.get(i));
				}
			}

			// fillBoardWithRandomNumbers adds to the same list and returns it, so the column gets
			// a fresh list holding those same elements.
			if("Normal".equalsIgnoreCase(area.getBoardType()) || "Additional".equalsIgnoreCase(area.getBoardType())){
				ArrayList<com.dalvodex.mdjs.core.model.game.Number> fixNumbers = fillBoardWithRandomNumbers(area, column.numbers, cellLimit);	
				column.numbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();
				column.numbers.addAll(fixNumbers);
			}
		}
		
		return column;
		
	}
	
	
	private static ArrayList<com.dalvodex.mdjs.core.model.game.Number> getBoardNumbers(com.dalvodex.mdjs.core.model.game.Column column, int boardId){
		ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();
		
		for(int i =0; i < column.numbers.size(); i++){
			if(column.numbers.get(i).boardId == boardId){
				numbers.add( column.numbers.get(i));
			}
		}
		return numbers;
	}
	
	private static ArrayList<com.dalvodex.mdjs.core.model.game.Number> fillBoardWithRandomNumbers(Board area, ArrayList<com.dalvodex.mdjs.core.model.game.Number> source,
			int availNums){
		int[] indexposition;
		boolean isSpecial = ("Additional".equalsIgnoreCase(area.getBoardType())) ? true : false;
		int localcounter = 0;
	
			
		// Numbers with board id 0 are claimed by this board before counting, so the first board
		// processed takes every unassigned number.
		for(com.dalvodex.mdjs.core.model.game.Number number:source){
			if(number.boardId == 0){
				number.boardId = area.getBoardId();
			}
			if(number.boardId == area.getBoardId()){
				localcounter++;
			}
		}
		
		// If the board is already at or above the limit, nothing is drawn and the list is returned
		// untouched.
		if (localcounter >= availNums) {
			return source;
		}

		// Create an array of ids not selected for current area
		ArrayList<com.dalvodex.mdjs.core.model.game.Number> unselectedNumberSource 
								= new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();

		// Candidates are ids 1 to getMaximumNumber that are not yet on this board; each is created
		// unselected and flagged special for Additional boards.
		for (int i = 0; i < area.getMaximumNumber(); i++) {
			boolean selectedNumber = false;
			for(com.dalvodex.mdjs.core.model.game.Number num:source){
				if (num.id == i + 1 && num.boardId == area.getBoardId()) {
					selectedNumber = true;
				}
			}
			if (!selectedNumber) {
				com.dalvodex.mdjs.core.model.game.Number number 
										= new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = area.getBoardId();
				number.id = i + 1;
				number.isSelected = false;
				number.isSpecial = isSpecial;
				unselectedNumberSource.add(number);

			}

		}

		// One slot per number still missing from the current area
		indexposition = new int[availNums - localcounter];

		// Randomly shuffle the array to get rid of any
		// patterns

		Collections.shuffle(unselectedNumberSource);
		Collections.shuffle(unselectedNumberSource);
		Collections.shuffle(unselectedNumberSource);

		// Add the first shuffled numbers, as many as are still missing
		for (int i = 0; i < indexposition.length; i++) {
			// With maximum 49, a limit of 6 and 2 already chosen, the first 4 of the 47 shuffled
			// candidates are appended; too few candidates make get throw
			// IndexOutOfBoundsException.
			source.add(unselectedNumberSource.get(i));
		}

		return source;
	
	}
	
	
	
	
}
