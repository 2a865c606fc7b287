/*
 * Lets the player pick from their stored favorite numbers and turn those picks into a new column
 * on the draft coupon of one lobby game. onCreate looks up the game's rules and the first board of
 * its first panel, styles the screen, and then calls callGetCouponFavoriteList. That method turns
 * the cached favorites into unselected Number items, sorts them, and hands them to a three-column
 * grid adapter. When Done is pressed, onBtnDoneClicked reads the selections back from that adapter
 * and builds a favorites column capped at the board's maximum. It then passes the column's number
 * ids to JsCouponEvaluator.quickPick, together with a new quick-pick column inserted at the front
 * of the draft coupon.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.NumberSelectedListener;
import com.dalvodex.mdjs.click.RecyclerTouchListener;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.ManualPickGameScreen;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.LotteryNumber;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.FavoriteNumbersAdapter;
import com.dalvodex.mdjs.core.model.game.Number.NumberComparator;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.BallViewStyler;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewSizeType;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collections;

public class FavoriteNumbersPickActivity extends FragmentActivity implements DialogActionListener, NumberSelectedListener {

	private static final String logTag = FavoriteNumbersPickActivity.class.getSimpleName();

	private NetworkStatus contextHelper = NetworkStatus.createInstance(this);
	RecyclerView numbersRecycler;
	private FavoriteNumbersAdapter numbersAdapter;
	SmoothProgressBar progressBar;
	private View emptyLayout;

	private TextView informationText;
	GameRulesConfiguration gameRulesConfiguration;
	LobbyGame lobbyGame;
	private ManualPickGameScreen manualPickScreen;
	Board board;
	int gameType;

	private ArrayList<LotteryNumber> favoriteNumbers = new ArrayList<>();
	ArrayList<Number> numbers;
	int selectionCount = 0;

	/**
	 * Starts the screen for one lobby game, which travels as a Serializable extra under
	 * "lobby_game", the same key onCreate reads back.
	 */
	public static void show(Context context, LobbyGame lobbyGame) {
		Intent intent = new Intent(context, FavoriteNumbersPickActivity.class);
		intent.putExtra("lobby_game", lobbyGame);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.debug(logTag,"onCreate");

		// Without a lobby game, or below without rules for its id, there is nothing to pick for,
		// so the activity closes before any layout is set.
		lobbyGame = (LobbyGame) getIntent().getSerializableExtra("lobby_game");
		if (lobbyGame == null) {
			finish();
			return;
		}

		GUIFormat guiFormatConfiguration = AppPreferences.getGUIFormatConfiguration(this);

		gameRulesConfiguration = AppPreferences.getGameRulesConfiguration(getApplicationContext()).getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
		if (gameRulesConfiguration == null) {
			finish();
			return;
		}
		// Only the first board of the first panel is used: the Done cap from
		// getMaximumUserSelections and the board id stamped on each Number both come from it.
		board = gameRulesConfiguration.getPanels().get(0).getBoards().get(0);

		//load manualpick screen
		if (guiFormatConfiguration != null) {
			manualPickScreen = guiFormatConfiguration.getManualPickGameScreenByGameId(lobbyGame.getLobbyGameId());
		}

		if(gameRulesConfiguration!=null && gameRulesConfiguration.getGameName()!=null)
			AnalyticsHelper.logScreenWithExtra(this, "PLAY.PICK_FAVORITES_FOR.%s", gameRulesConfiguration.getGameName().toUpperCase());

		setContentView(R.layout.activity_favorite_numbers_pick);

		RelativeLayout container = (RelativeLayout) findViewById(R.id.container);

		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView btnClose = (ImageView) findViewById(R.id.option_close);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), btnClose, R.color.app_main, R.color.app_secondary);

		ImageView doneButton = (ImageView) findViewById(R.id.option_done);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), doneButton, R.color.app_main, R.color.app_secondary);

		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);

		if (lobbyGame.getLobbyBackgroundSecondaryColor() != null) {
			try {
				// An unparsable color string throws, and the catch lets the progress bar keep its
				// default color instead of ending onCreate.
				progressBar.setSmoothProgressDrawableColor(Color.parseColor(lobbyGame.getLobbyBackgroundSecondaryColor()));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The game type starts from the draft coupon held in MemoryCache for this game; for CHRONO
		// a zero is replaced by the board's minimum selection count, e.g. 0 with a minimum of 5
		// gives 5.
		Coupon draftCoupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());
		gameType = draftCoupon.availableGameType;

		if (lobbyGame.getLobbyGameId() == Statics.CHRONO && gameType == 0) {
			gameType = board.getMinimumUserSelections();
		}

		//Setup Numbers Container
		numbersRecycler = (RecyclerView) findViewById(R.id.favorite_numbers_recycler_container);
		numbersRecycler.setHasFixedSize(true);
		// Favorites are shown three per row; taps reach a FavoriteNumberClickListener bound to
		// this activity through RecyclerTouchListener.
		numbersRecycler.setLayoutManager(new GridLayoutManager(this, 3));
		numbersRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new FavoriteNumberClickListener(this)));

		//Setup information text
		informationText = (TextView) findViewById(R.id.favorite_numbers_text_view);
		informationText.setText(R.string.information_favorite_numbers_text_view);
		BallViewStyler.setTextSize(this, informationText, ViewSizeType.OPTION);

		if (manualPickScreen != null) {
			try {
				container.setBackgroundColor(Color.parseColor(manualPickScreen.getMpBackgroundColor()));
				// The info strip takes the manual-pick background color passed through
				// convertHexToRGBDarkerByPercent with 0.1f; a bad color string is caught and both
				// views keep their layout colors.
				informationText.setBackgroundColor(ViewUtils.convertHexToRGBDarkerByPercent(
						manualPickScreen.getMpBackgroundColor(), 0.1f));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}


		//Load favorites numbers
		callGetCouponFavoriteList();
	}

	@Override
	protected void onStart() {
		super.onStart();

		Logger.debug(logTag,"onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();

		Logger.debug(logTag,"onResume");

		// The slide-up entry animation is applied on every resume; onPause sets the matching
		// slide-out exit.
		overridePendingTransition(R.anim.slide_up_in, R.anim.no_animation);
	}

	@Override
	protected void onPause() {
		super.onPause();

		Logger.debug(logTag,"onPause");

		overridePendingTransition(R.anim.no_animation, R.anim.slide_bottom_out);

		DialogUtils.hideDialogs(this);

		// Leaving the foreground cancels any request tagged COUPON_FAVORITE along with the open
		// dialogs.
		RequestManager.getInstance(this).cancelRequest("COUPON_FAVORITE");
	}

	@Override
	protected void onStop() {
		super.onStop();

		Logger.debug(logTag,"onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Logger.debug(logTag,"onDestroy");

		View root = findViewById(R.id.root);
		ViewUtils.unbindDrawables(root);

		ViewUtils.gc();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		// The window uses the 16-bit RGB_565 format, with dithering added to soften the color
		// banding that format produces.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	public void onBtnCloseClicked(View view) {
		finish();
	}

	public void callGetCouponFavoriteList() {

		// The progress bar is started on the UI thread here and stopped by hideProgress on both
		// branches below; the favorites come from AppPreferences, not from a network call.
		runOnUiThread(new ProgressStartRunnable(this));
		//call CACHED Objects
		favoriteNumbers = AppPreferences.getFavoriteNumbers(this);

		if (favoriteNumbers.size() > 0) {

			ArrayList<LotteryNumber> favoriteNumbers2 = this.favoriteNumbers;

			numbers = new ArrayList<>();

			if (favoriteNumbers2 != null) {
				for (LotteryNumber lotteryNumber : favoriteNumbers2) {

					// Each favorite becomes an unselected, non-special Number tied to this board;
					// onBtnDoneClicked later reads isSelected on the items it gets back from the
					// adapter.
					Number number = new Number();
					number.id = lotteryNumber.getNumber();
					number.isSelected = false;
					number.isSpecial = false;
					number.boardId = board.getBoardId();
					numbers.add(number);
				}
			}

			// Sorting with NumberComparator fixes the grid order, which is also the order in which
			// onBtnDoneClicked takes selections when it caps them.
			Collections.sort(numbers, new NumberComparator());

			numbersAdapter = new FavoriteNumbersAdapter(this, numbers, manualPickScreen, lobbyGame.getLobbyBackgroundSecondaryColor(), board);
			numbersRecycler.setAdapter(numbersAdapter);

			hideProgress();

		} else {

			hideProgress();

			// With no favorites, the empty layout gets its title, subtitle and icon; no adapter is
			// created, so numbersAdapter stays null and the Done button does nothing.
			emptyLayout = findViewById(R.id.layout_empty);

			TextView emptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
			emptyTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
			emptyTitle.setText(R.string.empty_favorite_numbers_title_en);
			emptyTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

			TextView emptySubtitle = (TextView) emptyLayout.findViewById(R.id.empty_subtitle);
			emptySubtitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
			emptySubtitle.setText(R.string.empty_favorite_numbers_info_en);
			emptySubtitle.setTextColor(ContextCompat.getColor(this, R.color.white));

			ImageView emptyImage = (ImageView) emptyLayout.findViewById(R.id.empty_image);
			emptyImage.setImageResource(R.drawable.ic_transparent_favorites);
		}
	}


	public void onBtnDoneClicked(View view) {

		if (numbersAdapter != null) {

			Coupon coupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());

			int multiplier = 1;
			// A column is only built while the draft coupon has fewer columns than
			// getMaxNumberOfPanels, e.g. a limit of 10 with 10 columns goes to the else branch.
			// The coupon's multiplier is copied into the rules before the Column is constructed
			// from them.
			if(coupon != null && gameRulesConfiguration != null && gameRulesConfiguration.getMaxNumberOfPanels() > coupon.columns.size()) {
				gameRulesConfiguration.setMultiplier(coupon.multiplier);
				Column columnToSend = new Column(gameRulesConfiguration, ColumnOriginType.FAVORITES);

				ArrayList<Option> optionsList = new ArrayList<Option>();

				// If the Column constructor left no options, each option of the rules is copied
				// into a fresh Option, with cost and id converted to strings by concatenation.
				if(columnToSend.getOptions().size()==0){
					//copy default
					for(int i=0;i<gameRulesConfiguration.getOptions().size();i++){
						Option option = new Option();
						option.setCost((gameRulesConfiguration.getOptions().get(i).getCost())+"");
						option.setEnabled((gameRulesConfiguration.getOptions().get(i).getEnabled()));
						option.setOptionId((gameRulesConfiguration.getOptions().get(i).getOptionId())+"");
						option.setOptionTitle(gameRulesConfiguration.getOptions().get(i).getOptionTitle());
						option.setSelected(gameRulesConfiguration.getOptions().get(i).getSelected());
						optionsList.add(option);
					}

					columnToSend.setOptions(optionsList);
				}

				for (int i = 0; i < numbersAdapter.getItemCount(); i++) {

					Number number = numbersAdapter.getItem(i);
					// Selected numbers are copied in grid order until the board's maximum is
					// reached; e.g. with a maximum of 6 and 8 selected, the first 6 in sorted
					// order are kept and the other 2 are dropped.
					if (number.isSelected && columnToSend.numbers.size() < board.getMaximumUserSelections()) {
						columnToSend.numbers.add(new Number(number.id, number.boardId, false, false));
					}

				}

				// For RACHA every option on the favorites column is switched on.
				if(lobbyGame.getLobbyGameId()==Statics.RACHA){
					for(int i=0;i< columnToSend.getOptions().size();i++){
						columnToSend.getOptions().get(i).setSelected(true);
					}
				}

				if(gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes()!=null && gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes().size()!=0) {

					// A Pick board always takes the first available game type; any other board
					// takes the entry at index count minus one, e.g. 4 numbers selects index 3.
					// With no numbers the type is left unset and the error dialog below follows.
					if (board.getBoardType().equalsIgnoreCase("Pick")) {
						columnToSend.availableGameType = gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes().get(0);
					} else {
						if (columnToSend.numbers.size() > 0) {
							columnToSend.availableGameType = gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes().get(columnToSend.numbers.size() - 1);
						}
					}
				}

				// An empty selection shows an error whose OK_FAILURE action does nothing in
				// onActionClicked, so the user stays on the screen to pick again.
				if (columnToSend.numbers.size() <= 0) {
					//error invalid otherwise

					DialogButton okButton = new DialogButton();
					okButton.text = getString(R.string.ok);
					okButton.action = DialogAction.OK_FAILURE;

					DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), getString(R.string.information_invalid_favorite_numbers_pick_en), null, okButton);

				} else {

					// The quick-pick column takes the first available multiplier of the first
					// panel, or keeps 1 when the panel has no multipliers.
					if (gameRulesConfiguration.getPanels().get(0).getMultipliers() != null) {
						multiplier = gameRulesConfiguration.getPanels().get(0).getMultipliers().getAvailableSelections().get(0);
					}

					Column column = new Column(gameRulesConfiguration, ColumnOriginType.QUICK_PICK);
					column.multiplier = multiplier;

					// The new quick-pick column goes to index 0 of the draft coupon before
					// quickPick runs; FavoriteColumnCallback receives that coupon and column.
					coupon.columns.add(0, column);

					JsCouponEvaluator.getInstance(this).quickPick(coupon, gameRulesConfiguration, columnToSend.getNumbersId(),new FavoriteColumnCallback(this, coupon, column));
				}

			} else {
				// Reaching the column limit shows a message with OK_FINISH, which closes this
				// screen through onActionClicked.
				DialogUtils.showInformationMessageDialogType(this, getString(R.string.information_maximum_number_of_plays_reached_en, gameRulesConfiguration.getMaxNumberOfPanels()), getString(R.string.error_en), DialogAction.OK_FINISH);
			}

		}
	}

	@Override
	public void onActionClicked(DialogAction action) {

		// Only OK_FINISH and SETTINGS act: the first closes the screen and the second opens the
		// system Wi-Fi settings; CANCEL, OK_SUCCESS and OK_FAILURE do nothing here.
		switch (action) {

			case CANCEL:

				break;

			case OK_SUCCESS:

				break;

			case OK_FAILURE:

				break;

			case OK_FINISH:

				finish();

				break;

			case SETTINGS:

				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

				break;
		}

	}


	@Override
	public void onNumberSelected(Number number) {
	}

	/**
	 * Stops the progress bar through runOnUiThread, so it can be called from a thread other than
	 * the UI thread.
	 */
	private void hideProgress() {
		runOnUiThread(new ProgressStopRunnable(this));
	}

}
