/*
 * Shows the full result of one past draw: the main numbers, then Revancha, Desquite, Ahora and one
 * or more Jubilazo columns, and an optional Multiplicador column. show() puts the lobby game and
 * the draw into an Intent. onCreate reads them back, uses the lobby game id to look up the game's
 * rules and winning-number layout, inflates the screen and calls populateResultColumns. That
 * method cuts the draw's flat result list into ranges given by the layout's additional categories
 * and passes the part after the fourth category to addJubilazoColumns. onResume shows an
 * empty-state panel when no draw was passed.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.MLDraw;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.util.draw.ColumnViewFactory;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Date;

public class PastDrawMoreNumberGameActivity extends FragmentActivity {

	/**
	 * Number of balls drawn in the first column: the layout's ball count capped at 10, and left at
	 * 0 when the layout or its ball list is missing.
	 */
	private int visibleBallCount;
	private LinearLayout drawNumbersContainer;
	private ColumnViewFactory columnViewBuilder;

	private GameRulesConfiguration gameRulesConfiguration;

	/**
	 * Draw read from the intent in onCreate. It stays null when the extra is absent or can't be
	 * read; then onResume shows the empty state and no result columns are built.
	 */
	private MLDraw draw;
	private LobbyGame lobbyGame;
	/**
	 * Winning-number layout for this game: its ball list sizes the first column, and additional
	 * categories 0 to 4 give the start position and length of each extra column.
	 */
	private WinningNumber winningNumber;

	private static final String logTag = PastDrawMoreNumberGameActivity.class.getSimpleName();

	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(logTag, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(logTag, "onResume");
	
		// if no draw, display "information not available"
		if(draw==null){
			
			// onCreate has already set the content view by now, so layout_empty can be found.
			findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
						
			// set background color
			if(lobbyGame.getLobbyBackgroundColor()!=null && !lobbyGame.getLobbyBackgroundColor().isEmpty()){							
				// The color is applied only when non-empty, because Color.parseColor throws on a
				// string it cannot parse.
				findViewById(R.id.layout_empty).setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));							
			}
			
			TextView mTitle = (TextView) findViewById(R.id.layout_empty).findViewById(R.id.empty_title);
			mTitle.setTypeface(TypefaceCache.get(this,"fonts/RobotoCondensed-Light.ttf"));
			mTitle.setText(getString(R.string.information_no_data_available));
			
			ImageView mImage = (ImageView) findViewById(R.id.layout_empty).findViewById(R.id.empty_image);
			mImage.setImageResource(R.drawable.ic_transparent_history);		
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(logTag, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(logTag, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(logTag, "onDestroy");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(logTag, "onCreate");
		
		// Analytics - Log Screen
		if(gameRulesConfiguration!=null&&gameRulesConfiguration.getGameName()!=null){
		AnalyticsHelper.logScreenWithExtra(
				this, 
				"DRAWS.MORE_DETAILS_FOR.%s", 
				gameRulesConfiguration.getGameName().toUpperCase());
		}
		
		// Initialize children
		
		Intent intent = getIntent();
		
		if(intent!=null){
			// The lobby game is the Serializable extra added by show(), and its id keys both the
			// rules lookup and the layout lookup below.
			lobbyGame = (LobbyGame) intent.getSerializableExtra("lobby_game");
		}
		
		// finish() does not stop onCreate, so return right after it when lobbyGame is null.
		if (lobbyGame == null) {
			finish();
			return;
		}
		
		gameRulesConfiguration = AppPreferences.getGameRulesConfiguration(getApplicationContext()).getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());

		if (gameRulesConfiguration == null) {
			finish();
		}
		
		try{
			// The read is wrapped so that a failure leaves draw null and onCreate continues to the
			// empty-state path.
			draw = (MLDraw) intent.getParcelableExtra("single_draw");
		}catch(Exception e){
			e.printStackTrace();
		}
		

		winningNumber = AppPreferences.getGUIFormatConfiguration(this).getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());
		
		columnViewBuilder = new ColumnViewFactory(this);

		if (winningNumber != null && winningNumber.getBalls()!=null) {
			// For example, a layout with 6 balls gives 6, and one with 12 balls gives 10.
			visibleBallCount = Math.min(winningNumber.getBalls().size(),10);
		}

		// The content view must be set before any findViewById call that follows.
		setContentView(R.layout.activity_past_draw_more_number_game);
		
		// Title
		TextView navigationTitle = (TextView) findViewById(R.id.navigationTitle);
		navigationTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		// Back Button
		ImageView imgBtnBack = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(this.getResources(), imgBtnBack, R.color.app_main, R.color.app_secondary);

		// Background color
		try{
			// A null or malformed color string throws inside parseColor, and the layout's default
			// background stays.
			findViewById(R.id.root).setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));	
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
		TextView date = (TextView) findViewById(R.id.date);
		date.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		drawNumbersContainer = (LinearLayout) findViewById(R.id.past_draw_numbers_container);
		
		if(draw!=null){
			String titleTxt = new StringBuilder()
			.append(getString(R.string.draw_en	)).append(" ")
			.append(draw.getDrawNumber()).toString();
		
			title.setText(titleTxt);
		
			// getDrawDate is used as epoch milliseconds, and the text is a leading dash followed
			// by the date and time in the given pattern.
			String formatedDate = "-" + DateFormatter.parseTimestamp(new Date(draw.getDrawDate()), "dd/MM/yyyy - HH:mm");
		
			date.setText(formatedDate);
		}
		
		try{
			// Exceptions are caught here, so any columns added before a failure stay in the
			// container.
			populateResultColumns();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/*
	 * Callbacks
	 */
	
	 public void onBtnBackClicked(View target) {
		finish();
	}

	/*
	 * Custom methods
	 */

	private void populateResultColumns() {

		// The container is cleared first so that calling this again does not stack duplicate
		// columns.
		drawNumbersContainer.removeAllViews();				
		
		ArrayList<Number> firstColumnNumbers = new ArrayList<Number>();
		ArrayList<Number> revanchaColumnNumbers = new ArrayList<Number>();
		ArrayList<Number> desquiteColumnNumbers = new ArrayList<Number>();
		ArrayList<Number> ahoraColumnNumbers = new ArrayList<Number>();
		ArrayList<Number> jubilazoColumnNumbers = new ArrayList<Number>();
		
		if(draw!=null){					
			
			ArrayList<Number> numbers = draw.getResultsAsNumbers();
			
			if(numbers!=null){
		
				// Create first column view
				for (int i = 0; i < winningNumber.getBalls().size(); i++) {
					if(i< numbers.size()){
					firstColumnNumbers.add(numbers.get(i));
					}
				}
				
				drawNumbersContainer.addView(columnViewBuilder.createColumnView(winningNumber, firstColumnNumbers, visibleBallCount));
				
				// Revancha
				int revanchaEnd = winningNumber.getAdditionalCategories().get(0).getStartPosition()+winningNumber.getAdditionalCategories().get(0).getLength();
		
				// Each extra category covers the half-open range from start to start plus length;
				// for example, start 6 and length 6 give indices 6 to 11. Indices past the end of
				// the results are dropped, so a short result list gives a short column, while the
				// category length is still passed as the column size.
				for (int i = winningNumber.getAdditionalCategories().get(0).getStartPosition(); i < revanchaEnd; i++) {
					if(i< numbers.size()){
						revanchaColumnNumbers.add(numbers.get(i));
					}
				}
				
				drawNumbersContainer.addView(columnViewBuilder.createExtraForLotoColumnView(winningNumber, revanchaColumnNumbers,winningNumber.getAdditionalCategories().get(0).getLength(), getString(R.string.extra_game_revancha)));
				
				// Desquite
				int desquiteEnd = winningNumber.getAdditionalCategories().get(1).getStartPosition()+winningNumber.getAdditionalCategories().get(1).getLength();
		
				// Categories 1, 2 and 3 are read in that order for Desquite, Ahora and Jubilazo,
				// and addJubilazoColumns also reads category 4, so the layout needs at least five
				// categories.
				for (int i = winningNumber.getAdditionalCategories().get(1).getStartPosition(); i < desquiteEnd; i++) {
					if(i< numbers.size()){
						desquiteColumnNumbers.add(numbers.get(i));
					}
				}
				
				drawNumbersContainer.addView(columnViewBuilder.createExtraForLotoColumnView(winningNumber, desquiteColumnNumbers, winningNumber.getAdditionalCategories().get(1).getLength(),getString(R.string.extra_game_desquite)));
				
				// Ahora
				int ahoraEnd = winningNumber.getAdditionalCategories().get(2).getStartPosition()+winningNumber.getAdditionalCategories().get(2).getLength();
		
				for (int i = winningNumber.getAdditionalCategories().get(2).getStartPosition(); i < ahoraEnd; i++) {
					if(i<numbers.size()){
						ahoraColumnNumbers.add(numbers.get(i));
					}
				}
				
				drawNumbersContainer.addView(columnViewBuilder.createExtraForLotoColumnView(winningNumber, ahoraColumnNumbers,winningNumber.getAdditionalCategories().get(2).getLength(), getString(R.string.extra_game_ahora)));
				
				// Jubilazo
				int jubilazoEnd = winningNumber.getAdditionalCategories().get(3).getStartPosition()+winningNumber.getAdditionalCategories().get(3).getLength();
		
				for (int i = winningNumber.getAdditionalCategories().get(3).getStartPosition(); i < jubilazoEnd; i++) {
					if(i<numbers.size()){
						jubilazoColumnNumbers.add(numbers.get(i));
					}
				}
				
				// This first Jubilazo column is labelled draw 1, and addJubilazoColumns numbers
				// the later ones from 2.
				drawNumbersContainer.addView(columnViewBuilder.createExtraForLotoColumnView(winningNumber, jubilazoColumnNumbers,winningNumber.getAdditionalCategories().get(3).getLength(), getString(R.string.extra_game_jubilazo) + " (" + getString(R.string.extra_game_jubilazo_draw) + " 1)"));
			
				//add Jubilazo columns
				addJubilazoColumns(jubilazoEnd, drawNumbersContainer, numbers);
			}
		}
	}


	/**
	 * Adds further Jubilazo draw columns for the results after the given index,
	 * and a Multiplicador column when a single number is left.
	 */

	private void addJubilazoColumns(int lastJubilazoDrawIndex, LinearLayout drawNumbersContainer, ArrayList<Number> results) {
		
		if(results!=null){
		
			ArrayList<Number> remainedNumbers = new ArrayList<Number>();
			ArrayList<Number> jubilazoColumnNumbers = new ArrayList<Number>();
	
			int remainedSize = 0;
	
			// This copies the tail of the results, and remainedSize only decides whether the loop
			// below runs.
			for (int i = lastJubilazoDrawIndex; i < results.size(); i++) {
				remainedNumbers.add(results.get(i));
				remainedSize++;
			}
	
			// add extra Jubilazo columns
			int jubilazoDrawNumber = 2;
			if (remainedSize > 1) {
				// Trace with jubilazoEnd 30, category length 6 and 43 results: 13 numbers remain,
				// so draw 2 takes indices 30 to 35. Then 7 remain and draw 3 takes indices 36 to
				// 41. Then 1 remains and the loop stops.
				while(remainedNumbers.size()>1 ){
					
				
					// add Jubilazo draws while more than one number is left
	
					for (int i = 0; i < winningNumber.getAdditionalCategories().get(3).getLength(); i++) {
						// Each pass reads the first category-length entries, so every remaining
						// group must hold at least that many numbers.
						jubilazoColumnNumbers.add(remainedNumbers.get(i));
					}
	
					drawNumbersContainer.addView(columnViewBuilder.createExtraForLotoColumnView(winningNumber, jubilazoColumnNumbers, winningNumber.getAdditionalCategories().get(3).getLength(), "Jubilazo"	+ " (" + getString(R.string.extra_game_jubilazo_draw) + " " + jubilazoDrawNumber + ")"));
	
					jubilazoDrawNumber++;
					
					// Both lists are reused on every pass, so they are cleared before the next
					// group is collected.
					jubilazoColumnNumbers.clear();
					remainedNumbers.clear();
					
					// The index moves forward by a fixed 6, and the remaining list is rebuilt from
					// that index to the end.
					lastJubilazoDrawIndex += 6;
	
					for (int i = lastJubilazoDrawIndex; i < results.size(); i++) {
						remainedNumbers.add(results.get(i));
					}
	
				}
			}
		
	
			// add multiplier if one number left
			if (remainedNumbers.size() == 1 && draw!=null) {
				
				// The multiplier column shows the draw's last result, which is the single leftover
				// number when one remains, and category 4's length is passed as its size.
				drawNumbersContainer.addView(columnViewBuilder.createMultiplicadorForLotoColumnView(
						winningNumber, 
						draw.getResultsAsNumbers().get((draw.getResultsAsNumbers().size() - 1)), 
						winningNumber.getAdditionalCategories().get(4).getLength(),
						getString(R.string.extra_game_multiplicador)));
			}
	
		}
	}
	
	// ########## STATIC ##########	

	public static void show(Context context, LobbyGame lobbyGame, MLDraw draw) {
		// The extra keys here must match the ones onCreate reads, which are lobby_game and
		// single_draw.
		Intent intent = new Intent(context, PastDrawMoreNumberGameActivity.class);
		intent.putExtra("lobby_game", lobbyGame);
		intent.putExtra("single_draw", draw);
		context.startActivity(intent);
	}
}
