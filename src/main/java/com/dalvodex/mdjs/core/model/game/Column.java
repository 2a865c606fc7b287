/*
 * Models one played line of a coupon: a list of Number picks plus column-level copies of the
 * game's options and multiplier options. The configuration constructor copies those options from a
 * GameRulesConfiguration, picks a random AvailableGameType from the first panel and flags
 * quick-pick origin. Picks change through addNumber and removeNumber, which match on id, isSpecial
 * and index. They are read back as ids, parsed values, per-board subsets or JSON arrays.
 * getNumberOfColumnsForFamilyOne counts combinations, and setCouponAdditionalGamesMap merges a
 * coupon's comma map with the selected options into additionalGamesMap.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.Gson;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableGameType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Panel;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultiplierChildItem;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.MultiplierOption;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;
import com.dalvodex.mdjs.core.model.setup.Content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.math3.util.ArithmeticUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class Column {

	public static final String COLUMN_ID_EXTRA = "column_id";
	public static final String COLUMN_NAME_EXTRA = "column_name";	
	public static final int GAME_TYPE_DEFAULT_VALUE = -1;
	public static final int GAME_TYPE_MUTLIPLE_CHOICES_VALUE = -100;
	public static final int SEQUENTIAL_NUMBERS_DEFAULT_VALUE = 1;
	public static final int GAME_TYPE_SYSTEM_DEFAULT_VALUE = 0;
	public String name;

	/**
	 * Filled with new Option objects by the configuration constructor, so selecting options here
	 * does not change the configuration's own Option instances.
	 */
	private ArrayList<Option> options = new ArrayList<Option>();
	private ArrayList<MultiplierOption> multiplierOptions = new ArrayList<MultiplierOption>();
	/**
	 * Working list of 0/1 slot flags; setCouponAdditionalGamesMap rebuilds it on every call and
	 * then renders it into additionalGamesMap.
	 */
	private ArrayList<Integer> optionsMap = new ArrayList<Integer>();

	/**
	 * Defaults to 1; the configuration constructor overwrites it with the configuration's
	 * multiplier.
	 */
	public int multiplier = 1;

	/**
	 * Comma-separated slot flags: empty by default, "1,1,1,1,1" after initAdditionalGamesMap, and
	 * rebuilt by setCouponAdditionalGamesMap.
	 */
	private String additionalGamesMap = "";

	/**
	 * Field initializer, so every new Column, whichever constructor runs, gets its own random UUID
	 * string.
	 */
	public String id = UUID.randomUUID().toString();
	public ArrayList<Number> numbers = new ArrayList<Number>();
	/**
	 * 1 when the configuration constructor sees QUICK_PICK origin, otherwise 0.
	 */
	public int quickpickSelection = 0;
	public ColumnOriginType origin;
	public AvailableGameType availableGameType;

	public Column() {
		super();
	}

	public String getAdditionalGamesMap() {
		return additionalGamesMap;
	}

	public void setAdditionalGamesMap(String additionalGamesMap) {
		this.additionalGamesMap = additionalGamesMap;
	}

	/**
	 * Marks all five slots as 1, overwriting any earlier map.
	 */
	public void initAdditionalGamesMap() {
		additionalGamesMap = "1,1,1,1,1";
	}

	/**
	 * Copies options and multiplier options from the configuration, picks an available game type
	 * and takes the configuration's multiplier.
	 */
	public Column( GameRulesConfiguration grConfig, ColumnOriginType origin ) {
		this();

		this.origin = origin;

		ArrayList<Option> mOptions = new ArrayList<Option>();

		//copy options from the game rules configuration
		for(int i = 0; i<grConfig.getOptions().size(); i++){
			// Each field is copied onto a fresh Option; cost and optionId are concatenated with ""
			// so they reach the setters as strings.
			Option option = new Option();
			option.setCost(grConfig.getOptions().get(i).getCost()+""); // Setting cost
			option.setEnabled(grConfig.getOptions().get(i).getEnabled()); // Setting enabled
			option.setOptionId(grConfig.getOptions().get(i).getOptionId()+""); // Setting Id
			option.setOptionTitle(grConfig.getOptions().get(i).getOptionTitle()); // Setting title
			option.setSelected(grConfig.getOptions().get(i).getSelected()); // Setting selected
			mOptions.add(option);
		}

		setOptions(mOptions);

		//create a new instance of MultiplierOption for each configured one and register it in the list of multiplierOptions
		ArrayList<MultiplierOption> mMultiplierOptions = new ArrayList<MultiplierOption>();

		// Builds new MultiplierOption and CompositeMultiplierChildItem objects rather than reusing
		// the configuration's list entries.
		for(int i = 0; i<grConfig.getMultiplierOptions().size(); i++){

			MultiplierOption multiplierOptions = new MultiplierOption();

			multiplierOptions.setCost(grConfig.getMultiplierOptions().get(i).getCost());
			multiplierOptions.setEnabled(grConfig.getMultiplierOptions().get(i).isEnabled());
			multiplierOptions.setOptionId(grConfig.getMultiplierOptions().get(i).getOptionId());
			multiplierOptions.setOptionName(grConfig.getMultiplierOptions().get(i).getOptionName());

			ArrayList<CompositeMultiplierChildItem> mCompositeMultiplierChildItems = new ArrayList<CompositeMultiplierChildItem>();

			for(int j = 0; j<grConfig.getMultiplierOptions().get(i).getCompositeMultiplierChildItems().size(); j++){
				// Each child item is rebuilt from only two values, its selected flag and its cost
				// value.
				CompositeMultiplierChildItem mCompositeMultiplierChildItem = new CompositeMultiplierChildItem(grConfig.getMultiplierOptions().get(i).getCompositeMultiplierChildItems().get(j).isSelected(), 
						grConfig.getMultiplierOptions().get(i).getCompositeMultiplierChildItems().get(j).getCostValue()
						);

				mCompositeMultiplierChildItems.add(mCompositeMultiplierChildItem);

			}

			multiplierOptions.setCompositeMultiplierChildItems(mCompositeMultiplierChildItems);//setting child items of multiplier

			mMultiplierOptions.add(multiplierOptions); 
		}

		//setting Multiplier options
		setMultiplierOptions(mMultiplierOptions);

		//set AvailableGameType
		ArrayList<AvailableGameType> mAvailableGameTypes = grConfig.getPanels().get(0).getAvailableGameTypes();

		// Only the first panel is read, so getPanels() must hold at least one panel or get(0)
		// throws. If that panel's list is null or empty, availableGameType stays null. With 3
		// types, nextInt(3) yields 0, 1 or 2, each equally likely.
		if(mAvailableGameTypes != null && mAvailableGameTypes.size() >0 ){

			Random random = new Random();
			int randomIndex = random.nextInt(mAvailableGameTypes.size());
			AvailableGameType mAvailableGameType = mAvailableGameTypes.get(randomIndex);

			availableGameType = mAvailableGameType;
		}


		// setting game multiplier
		multiplier = grConfig.getMultiplier();

		// Only QUICK_PICK origin sets the flag; any other origin leaves it at 0.
		if ( origin == ColumnOriginType.QUICK_PICK ) {
			quickpickSelection = 1;
		}
	}

	/**
	 * Linear scan that stops at the first match; a pick counts only when id, isSpecial and index
	 * all match.
	 */
	public boolean containsNumber( Number number ) {
		boolean found = false;

		for(Number n1 : numbers){
			if(n1.id == number.id && n1.isSpecial == number.isSpecial && n1.index == number.index){
				found = true;
				break;
			}
		}

		return found;
	}

	/**
	 * Casts each id to int and keeps the order of numbers.
	 */
	public ArrayList<Integer> getNumbersId() {
		ArrayList<Integer> ids = new ArrayList<Integer>();

		for(Number n: numbers){
			ids.add((int) n.id);
		}

		return ids;
	}

	/**
	 * QuickPick Special method to search numbers using only id value and isSpecial
	 * @param number the number to search in columns
	 */
	public boolean containsQPNumber(Number number) {
		// Because index is ignored, id 7 at index 0 matches a search for id 7 at index 3, provided
		// isSpecial agrees.
		boolean found = false;
		for(Number n1 : numbers){
			if(n1.id == number.id && n1.isSpecial == number.isSpecial){
				found = true;
				break;
			}
		}

		return found;
	}

	/*
	 * This methods uses the Gson library to create a JSON representation of the column.
	 */
	public String toJSONObject() {
		// Gson writes private and public instance fields alike, including numbers, options,
		// optionsMap and additionalGamesMap; static constants are left out.
		return new Gson().toJson( this );
	}

	/*
	 * This methods uses the Gson library to create a column from its JSON representation.
	 */
	public static Column fromJSONObject( String jsonString ) {		
		return new Gson().fromJson( jsonString, Column.class );
	}

	/**
	 * Each Number's own JSON form is added in list order; destringifyNumbers reads this shape
	 * back.
	 */
	public JSONArray stringifyNumbers() {
		JSONArray numbersJSON = new JSONArray(); 

		for( Number n : numbers ) {
			numbersJSON.put( n.toJSONObject() );
		}
		return numbersJSON;
	}

	/**
	 * Values that are null are skipped. A non-numeric value, such as "Hi" or "Lo" on a HiLow
	 * board, makes parseInt throw NumberFormatException.
	 */
	public ArrayList<Integer> getNumbersValue() {
		ArrayList<Integer> numbersValueList = new ArrayList<Integer>();

		for( Number n : numbers ) {
			if(n.value != null){
				numbersValueList.add(Integer.parseInt(n.value));
			}
		}
		return numbersValueList;
	}

	/**
	 * Expects a JSON array of Number objects and returns a new list.
	 */
	public static ArrayList<Number> destringifyNumbers( String jsonNumbersString ) {
		ArrayList<Number> cNumbers = new ArrayList<Number>();																

		try {
			JSONArray jsonNumbers = new JSONArray( jsonNumbersString );
			for( int iNum = 0; iNum < jsonNumbers.length(); iNum++ ) {
				Number tNumber = Number.fromJSONObject( jsonNumbers.getJSONObject( iNum ) );
				cNumbers.add( tNumber );
			}
		} catch (JSONException e) {		
			// On malformed input the error is only printed, and the numbers parsed before the
			// failure (possibly none) are returned instead of throwing.
			e.printStackTrace();
		}

		return cNumbers;
	}

	/**
	 * Each id is followed by a tab, so ids 3 and 17 give "3\t17\t".
	 */
	public String toPrettyString() {
		String result = "";
		for( Number n : numbers ) {
			result += n.id + "\t";
		}

		return result;
	}

	/**
	 * Appends without a duplicate check; containsNumber can be used first to test.
	 */
	public void addNumber( Number number ) {
		numbers.add( number );
	}

	/**
	 * Removes every matching entry, not just the first; Iterator.remove avoids
	 * ConcurrentModificationException while the list is being walked.
	 */
	public void removeNumber( Number number ) {	 
		for( Iterator<Number> i = numbers.iterator(); i.hasNext(); ) {
			Number tmp = i.next();
			if( (tmp.id == number.id) && (tmp.isSpecial == number.isSpecial) && (tmp.index == number.index) ) {
				i.remove();
			}
		}
	}

	/**
	 * For game family TWO, any pick in the same slot (same isSpecial and index) is dropped first,
	 * whatever its id. For example, id 5 at index 2 is replaced when id 8 at index 2 is added.
	 * Other families simply append.
	 */
	public void addNumber(Content mContent, Number number ) {
		switch( mContent.gameFamily ) {
		case TWO:
			for( Iterator<Number> i = numbers.iterator(); i.hasNext(); ) {
				Number tmp = i.next();
				if( (tmp.isSpecial == number.isSpecial) && (tmp.index == number.index) ) {
					i.remove();
				}
			}
			break;

		default:
			break;
		} 

		numbers.add( number );
	}

	/**
	 * Removes every number matching on id, isSpecial and index, whatever the game family.
	 */
	public void removeNumber( Content mContent, Number number ) {
		for( Iterator<Number> i = numbers.iterator(); i.hasNext(); ) {
			Number tmp = i.next();
			if( (tmp.id == number.id) && (tmp.isSpecial == number.isSpecial) && (tmp.index == number.index) ) {
				i.remove();
			}
		}
	}

	/**
	 * Returns a new list holding the same Number objects, in their original order, whose boardId
	 * matches.
	 */
	public ArrayList<Number> getNumbersForBoardId( int boardId ) {
		ArrayList<Number> boardNumbers = new ArrayList<Number>();

		for( Number n : numbers ) {
			if( n.boardId == boardId ) {
				boardNumbers.add( n );
			}
		}

		return boardNumbers;
	}

	/**
	 * Counts regular and special picks, then multiplies the binomial counts. For example, with 7
	 * regulars selected and regularPicked 6, plus 2 extras selected and extraPicked 1, the result
	 * is C(7,6)=7 times C(2,1)=2, which is 14.
	 */
	public int getNumberOfColumnsForFamilyOne( int regularPicked, int extraPicked ) {
		int selectedRegulars = 0;
		int selectedExtras = 0;

		for( Number n : numbers ) {
			if( n.isSpecial == false ) {
				selectedRegulars++;
			} else {
				selectedExtras++;
			}
		}

		int regulars = 0;
		// The guards keep k within 0 < k <= n for binomialCoefficient; too few regulars leaves
		// regulars at 0.
		if( (selectedRegulars >= regularPicked) && (regularPicked > 0)  ) {
			regulars = (int) ArithmeticUtils.binomialCoefficient( selectedRegulars, regularPicked );
		}

		int result = 0;
		// When extras are required, too few selected extras gives 0, and regulars of 0 also gives
		// 0. When both pick counts are 0, the result is 0.
		if( extraPicked > 0 ) { 
			result = regulars * ( (selectedExtras >= extraPicked) ? (int) ArithmeticUtils.binomialCoefficient( selectedExtras, extraPicked ) : 0 );
		} else if( regularPicked > 0 ) {
			result = regulars;
		}

		return result;
	}

	/**
	 * Returns a JSONArray of this board's picks, typed as Object.
	 */
	public Object getNummbersForBoardIdAsJSONArray( Board board ) {
		JSONArray tObj = new JSONArray();
		for( Number n : numbers ) {
			if( n.boardId == board.getBoardId() ) {
				// On HiLow boards (type compared case-insensitively), value "Hi" becomes 1 and
				// "Lo" becomes 2, and any other value is skipped. Other boards contribute the
				// Number's id.
				if(  "HiLow".equalsIgnoreCase(board.getBoardType()) ){
					if("Hi".equalsIgnoreCase(n.value)){								
						tObj.put( 1 );
					}else if( "Lo".equalsIgnoreCase(n.value) ){								
						tObj.put( 2 );
					}	
				}else{
					tObj.put( n.id );
				}
			}
		}			

		return tObj;
	}

	public ArrayList<Option> getOptions() {
		return options;
	}

	public void setOptions(ArrayList<Option> options) {
		this.options = options;
	}

	public ArrayList<MultiplierOption> getMultiplierOptions() {
		return multiplierOptions;
	}

	/**
	 * Returns the first option whose name equals optionName ignoring case, or null when none does.
	 */
	public MultiplierOption getMultiplierOptionsByName(String optionName){

		for (int indexOfOption = 0; indexOfOption < multiplierOptions.size(); indexOfOption++){

			if(multiplierOptions.get(indexOfOption).getOptionName().equalsIgnoreCase(optionName)){

				return multiplierOptions.get(indexOfOption);				 	
			}
		}

		return null;
	}

	public void setMultiplierOptions(ArrayList<MultiplierOption> multiplierOptions) {
		this.multiplierOptions = multiplierOptions;
	}

	/**
	 * Copies six fields into fresh Number objects, so later edits to the returned list or its
	 * entries do not touch this column's numbers.
	 */
	public ArrayList<Number> cloneNumbers() {
		ArrayList<Number> cNumbers = new ArrayList<Number>();																

		for( Number n : numbers ) {
			Number tNumber = new Number();
			tNumber.boardId = n.boardId;
			tNumber.index = n.index;
			tNumber.isSelected = n.isSelected;
			tNumber.isSpecial = n.isSpecial;
			tNumber.id = n.id;
			tNumber.value = n.value;

			cNumbers.add( tNumber );
		}

		return cNumbers;
	}

	//build the column's additional games map from the coupon's map and the selected options
	public void setCouponAdditionalGamesMap( Coupon coupon ){

		// With a null coupon nothing changes, and both maps keep their previous contents.
		if( coupon != null ){
			String[] additionalGamesMap = coupon.getAdditionalGamesMap().split(",");
			// The coupon's map is used only when it has at least one comma. A single value, or an
			// empty string that splits to one element, falls through to the five-zero default.
			if ( additionalGamesMap.length > 1 ){ //if we have data in additionalGamesMap
				optionsMap.clear();
				try {
					for (String idCod: additionalGamesMap) {
						optionsMap.add(Integer.parseInt(idCod));
					}
				}
				catch( Exception e ){
					// A non-numeric slot stops parsing here, leaving optionsMap holding only the
					// slots parsed so far.
					e.printStackTrace();
				}
			}else{ //if we do not have data in additionalGamesMap we add zero values
				// Replaces the list instance itself with a fresh list of five zeros.
				optionsMap = new ArrayList( Arrays.asList(0,0,0,0,0)); 
			}
			//clean additionalGamesMap
			setAdditionalGamesMap("");
			// add the selected additional games
			for(int index = 0; index < getOptions().size(); index++){
				// remove(int) plus add(int, value) replaces slot optionId-1 in place, so optionId
				// must lie between 1 and the map size. For example, "0,1,0,0,0" with option 3
				// selected and option 2 unselected becomes "0,0,1,0,0".
				optionsMap.remove(getOptions().get(index).getOptionId()-1);
				if( getOptions().get(index).getSelected() ){
					optionsMap.add(getOptions().get(index).getOptionId()-1, 1 );
				}else{
					optionsMap.add( getOptions().get(index).getOptionId()-1, 0 );
				};
			}
			// Joins the slots with commas and no trailing comma, appending to the map that was
			// cleared just before.
			for(int slot = 0; slot < optionsMap.size(); slot++){
				String comma = slot == optionsMap.size()-1? "" : ",";
				this.setAdditionalGamesMap(this.getAdditionalGamesMap()+optionsMap.get(slot)+comma);
			}
		}
	}




}
