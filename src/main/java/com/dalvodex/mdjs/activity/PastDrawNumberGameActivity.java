/*
 * Shows one past draw of a number game: its result balls, date and prize tiers, with share and
 * save-to-favorites actions. onCreate reads the lobby game, draw and draw number from the intent
 * that show builds. It resolves the game rules and GUI format from AppPreferences, prepares the
 * views, then asks RequestManager for the draw's prizes through a callback that holds this
 * activity. updateDrawView fills the title, date and balls from draw and then calls
 * populatePrizes, which fills the tier table only once prizes has been set. Saving a favorite runs
 * from the button through FavoritesNameActivity (request code 1), then onActivityResult and
 * JsCouponEvaluator.quickPick, with saveFavoriteCoupon rejecting names already stored.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.enumeration.FavoritesType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.MLCoupon;
import com.dalvodex.mdjs.core.model.game.MLDraw;
import com.dalvodex.mdjs.core.model.game.Prize;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.WinningCategoriesAdapter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.util.helpers.GameCodeUtils;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ShareUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.util.draw.ColumnViewFactory;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the details of a past draw.
 */
public class PastDrawNumberGameActivity extends FragmentActivity implements DialogActionListener {
	/**
	 * Log tag passed to every Logger call in this activity.
	 */
	private static final String TAG = PastDrawNumberGameActivity.class.getSimpleName();

	NetworkStatus networkStatus = NetworkStatus.createInstance(this);
	/**
	 * Used by saveFavoriteCoupon to turn stored favorite coupon JSON back into MLCoupon objects so
	 * their descriptions can be compared.
	 */
	Gson gson = new Gson();

	/** Views. */
	private LinearLayout container;
	/**
	 * Recreated on each updateDrawView call that has results to draw.
	 */
	private ColumnViewFactory columnViewFactory;
	private LinearLayout numbersContainer;
	private RecyclerView winningCategoriesView;
	private TextView titleView;
	private TextView dateView;
	private ImageView shareButton;
	private ImageView favoritesAddButton;
	private View headerView;
	SmoothProgressBar progressBar;
	/**
	 * Taken from the "ml_draw" extra; read by updateDrawView, the share action and the favorites
	 * flow, and null if the extra was absent, which onBtnShareClicked checks.
	 */
	private MLDraw draw;

	/** Temp data. */
	private int drawNumber;
	/**
	 * Required extra; onCreate finishes the activity when it is missing.
	 */
	LobbyGame lobbyGame;
	WinningNumber winningNumber;
	/**
	 * Looked up by lobby game id in onCreate; a missing entry also finishes the activity.
	 */
	GameRulesConfiguration gameRules;
	Column column;
	/**
	 * Built once in onCreate and reused by every favorites result, each of which inserts another
	 * column at index 0.
	 */
	Coupon coupon;
	/**
	 * Stays null until set, and populatePrizes does nothing while it is null.
	 */
	ArrayList<Prize> prizes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.d(TAG, "onCreate");

		if (gameRules != null && gameRules.getGameName() != null) {
			AnalyticsHelper.logScreenWithExtra(this, "DRAWS.DETAILS_FOR.%s", gameRules.getGameName().toUpperCase());
		}

		// Extract extra.
		final Intent intent = this.getIntent();
		// Extra keys match those written by show.
		lobbyGame = (LobbyGame) intent.getSerializableExtra("lobby_game");
		draw = (MLDraw) intent.getParcelableExtra("ml_draw");
		// Returning right after finish matters because every later step dereferences lobbyGame.
		if (lobbyGame == null) {
			// activity cannot start without a lobby game.
			finish();
			return;
		}

		gameRules = AppPreferences.getGameRulesConfiguration(getApplicationContext()).getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
		if (gameRules == null) {
			finish();
			return;
		}

		// -1 is the default that marks a missing "draw_number" extra.
		drawNumber = intent.getIntExtra("draw_number", -1);
		if (drawNumber == -1) {
			finish();
		}

		coupon = new Coupon(gameRules);
		// May be null when the GUI format has no entry for this game; the colour code below checks
		// for that.
		winningNumber = AppPreferences.getGUIFormatConfiguration(this).getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());
		setContentView(R.layout.activity_past_draw_number_game);
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		container = (LinearLayout) findViewById(R.id.container);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		dateView = (TextView) findViewById(R.id.date);
		dateView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		final ImageView backButton = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);
		final ImageView refreshButton = (ImageView) findViewById(R.id.option_refresh);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), refreshButton, R.color.app_main, R.color.app_secondary);
		// The refresh button starts hidden; onBtnRefreshClicked only re-runs loadPrizes.
		refreshButton.setVisibility(View.GONE);
		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);

		// Colour strings come from the lobby configuration; if one fails to parse, the exception
		// is printed and the layout's default colours stay.
		try {
			container.setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
			progressBar.setSmoothProgressDrawableColor(Color.parseColor(lobbyGame.getLobbyBackgroundSecondaryColor()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		favoritesAddButton = (ImageView) findViewById(R.id.option_favorites_add);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), favoritesAddButton, R.color.app_main, R.color.app_secondary);
		// A live-draw flag of 1 hides the favorites button at start; updateDrawView sets it
		// visible again.
		if (lobbyGame.getLobbyLiveDraw() == 1) {
			favoritesAddButton.setVisibility(View.GONE);
		}
		shareButton = (ImageView) findViewById(R.id.option_share);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), shareButton, R.color.app_main, R.color.app_secondary);

		numbersContainer = (LinearLayout) findViewById(R.id.past_draw_numbers_container);

		winningCategoriesView = (RecyclerView) findViewById(R.id.past_draw_winning_categories_overview);
		winningCategoriesView.setLayoutManager(new LinearLayoutManager(this));
		RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		winningCategoriesView.addItemDecoration(itemDecoration);

		// Inflated without a parent so populatePrizes can insert it into container itself.
		headerView = li.inflate(R.layout.activity_past_draw_number_game_winning_category_header, null);

		final TextView identifier = (TextView) headerView.findViewById(R.id.identifier);
		identifier.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
		identifier.setTextColor(ContextCompat.getColor(this, R.color.white));
		identifier.setText(R.string.tier_level_en);

		final TextView numberOfWinners = (TextView) headerView.findViewById(R.id.number_of_winners);
		numberOfWinners.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		numberOfWinners.setTextColor(ContextCompat.getColor(this, R.color.white));
		numberOfWinners.setText(R.string.winners_en);

		final TextView amountPerWinner = (TextView) headerView.findViewById(R.id.amount_per_winner);
		amountPerWinner.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		amountPerWinner.setTextColor(ContextCompat.getColor(this, R.color.white));
		amountPerWinner.setText(R.string.shares_en);

		// The header text starts white and switches to the configured details colour when one
		// exists and parses.
		if (winningNumber != null) {
			try {
				identifier.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
				numberOfWinners.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
				amountPerWinner.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Requested last, after every view is bound, so the prize callback finds the views ready.
		loadPrizes();
	}

	@Override
	protected void onStart() {
		super.onStart();

		Logger.d(TAG, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();

		Logger.d(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
		DialogUtils.hideDialogs(this);
		// A pending draw request is cancelled when the screen leaves the foreground so that its
		// callback does not update a paused activity.
		RequestManager.getInstance(this).cancelRequest("GET_DRAW_BY_DRAW_NUMBER");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.d(TAG, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
		// The prize request is cancelled only when the screen is destroyed, as it is sent once,
		// from onCreate, and a pause must not lose it.
		RequestManager.getInstance(this).cancelRequest("GET_DRAW_PRIZES");
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		// Uses a 16-bit RGB_565 surface, with dithering turned on to soften colour banding.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Favorites.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// Returns quietly unless the rules have a first panel with at least one board, because
			// the steps below index panel 0 and board 0.
			if (gameRules == null || gameRules.getPanels() == null || gameRules.getPanels().isEmpty()) {
				return;
			}
			if (gameRules.getPanels().get(0) == null || gameRules.getPanels().get(0).getBoards() == null
					|| gameRules.getPanels().get(0).getBoards().isEmpty()) {
				return;
			}
			final ArrayList<com.dalvodex.mdjs.core.model.game.Number> permutatedNumbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();
			// Copies the coupon's multiplier onto the shared rules before the column is built from
			// them.
			gameRules.setMultiplier(coupon.multiplier);

			// Adds the draw results for the first board, passing true; results for a second board
			// follow only when the panel has one, passing false.
			permutatedNumbers.addAll(draw.getResultsAsNumbersForFavorites(gameRules.getPanels().get(0).getBoards().get(0)
					.getMinimumUserSelections(), gameRules.getPanels().get(0).getBoards().get(0).getBoardId(), true));

			if (gameRules.getPanels().get(0).getBoards().size() > 1) {
				permutatedNumbers.addAll(draw.getResultsAsNumbersForFavorites(gameRules.getPanels().get(0).getBoards().get(0)
						.getMinimumUserSelections(), gameRules.getPanels().get(0).getBoards().get(1).getBoardId(), false));
			}

			// The new column is created with the FAVORITES origin and put at the front of the
			// coupon's columns.
			column = new Column(gameRules, ColumnOriginType.FAVORITES);
			coupon.columns.add(0, column);
			coupon.gameType = GameCodeUtils.getGameTypeByGameCode(lobbyGame.getLobbyGameId());
			// Uses the name the user typed, returned in the "name" extra of FavoritesNameActivity.
			coupon.name = data.getStringExtra("name");
			coupon.calculatedCost = gameRules.getCostPerColumn();

			// quickPick takes plain integers, so each Number is reduced to its id cast to int, for
			// example ids 4, 19 and 33 become [4, 19, 33].
			ArrayList<Integer> permutatedNumbersIntegers = new ArrayList<Integer>();
			int i = 0;
			while (i < permutatedNumbers.size()) {
				permutatedNumbersIntegers.add((int) permutatedNumbers.get(i).id);
				i++;
			}

			// The evaluation result goes to FavoritesValidationCallback, which holds this
			// activity.
			JsCouponEvaluator.getInstance(this).quickPick(coupon, gameRules, permutatedNumbersIntegers, new FavoritesValidationCallback(this));
		}
	}

	// --------------------------------------------------------------------------------------------------------------------------------------------------
	// Private.
	// --------------------------------------------------------------------------------------------------------------------------------------------------

	final void updateDrawView() {
		// Share and favorites become available only once a draw is shown.
		favoritesAddButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		titleView.setText(getString(R.string.draw_en) + ' ' + draw.getDrawNumber());
		// getDrawDate is treated as epoch milliseconds and shown as day/month/year with a 24-hour
		// time.
		dateView.setText(DateFormatter.parseTimestamp(new Date(draw.getDrawDate()), "dd/MM/yyyy - HH:mm"));

		if (draw.getResultsAsNumbers() != null) {
			columnViewFactory = new ColumnViewFactory(this);
			// Caps the balls drawn at ten, so 6 configured balls give 6 while 12 give 10.
			int maxBalls = Math.min(winningNumber.getBalls().size(), 10);
			// Clearing first keeps repeated calls from stacking ball rows.
			numbersContainer.removeAllViews();
			numbersContainer.addView(columnViewFactory.createColumnView(winningNumber, draw.getResultsAsNumbers(), maxBalls));
		}
		populatePrizes();
	}

	void populatePrizes() {
		if (prizes != null) {
			// Removing before adding matters because adding a view that already has a parent
			// throws IllegalStateException, and index 2 puts the header at a fixed place in
			// container.
			container.removeView(headerView);
			container.addView(headerView, 2);

			// Stays empty when gameRules is null, so the adapter then gets prizes without any
			// division data.
			ArrayList divisions = new ArrayList();
			if (gameRules != null) {
				// With 14 divisions and 11 prizes, only divisions 0-8, 11 and 12 are shown.
				if (gameRules.getDivisions().size() == 14 && prizes.size() == 11) {
					for (int i = 0; i < 9; i++) {
						divisions.add(gameRules.getDivisions().get(i));
					}
					divisions.add(gameRules.getDivisions().get(11));
					divisions.add(gameRules.getDivisions().get(12));
				} else {
					divisions.addAll(gameRules.getDivisions());
				}
			}
			// A new adapter replaces any set by an earlier call.
			WinningCategoriesAdapter adapter = new WinningCategoriesAdapter(this, prizes, divisions, winningNumber);
			winningCategoriesView.setAdapter(adapter);
		}
	}

	// --------------------------------------------------------------------------------------------------------------------------------------------------
	// Click handlers.
	// --------------------------------------------------------------------------------------------------------------------------------------------------
	
	public void onBtnBackClicked(View v) {
		finish();
	}

	public void onBtnShareClicked(View v) {
		if (draw != null) {
			// kk gives hours 1–24 and 'H' is a literal, so 21:05 on 3 March 2021 becomes
			// "03/03/2021; 21H05".
			final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy; kk'H'mm");
			final String drawDate = sdf.format(new Date(draw.getDrawDate()));
			final String tpl = getString(R.string.share_draw_en);
			gameRules.getGameName();
			// The share_draw_en template gets the draw number, the formatted date and the
			// shareable results, in that order.
			final String shareMessage = String.format(tpl, draw.getDrawNumber(), drawDate, draw.getResultsToShare());
			ShareUtils.shareTextInformation(this, getString(R.string.share_en), shareMessage);
		}
	}

	public void onBtnFavoritesAddClicked(View v) {
		Intent intent = new Intent(this, FavoritesNameActivity.class);
		// The favorites type is passed under the FavoritesType class's simple name as key.
		intent.putExtra(FavoritesType.class.getSimpleName(), FavoritesType.COUPON.toString());
		// The name screen's answer comes back to onActivityResult with request code 1.
		startActivityForResult(intent, 1);
	}

	public void onBtnRefreshClicked(View v) {
		loadPrizes();
	}

	@Override
	public void onActionClicked(DialogAction dialogAction) {
		// Only OK_SUCCESS closes the screen and only SETTINGS opens Wi-Fi settings; CANCEL,
		// OK_FAILURE and any other action just let the dialog close.
		switch (dialogAction) {
			case OK_SUCCESS: {
				finish();
			}
				break;
			case CANCEL:
				break;
			case OK_FAILURE:
				break;
			case SETTINGS: {
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			}
				break;

			default:
				break;
		}
	}

	// --------------------------------------------------------------------------------------------------------------------------------------------------
	// Utility launcher.
	// --------------------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * Utility to launch this specific activity.
	 * 
	 * @param context
	 *            the context to use for the creating the intent of the activity to display.
	 */
	public static void show(Context context, final LobbyGame lobbyGame, final MLDraw draw, final int drawNumber) {
		// These extra keys are the ones onCreate reads; the draw must be Parcelable and the lobby
		// game Serializable for these putExtra calls to apply.
		final Intent intent = new Intent(context, PastDrawNumberGameActivity.class);
		intent.putExtra("lobby_game", lobbyGame);
		intent.putExtra("ml_draw", draw);
		intent.putExtra("draw_number", drawNumber);
		context.startActivity(intent);
	}

	// --------------------------------------------------------------------------------------------------------------------------------------------------
	// Callbacks.
	// --------------------------------------------------------------------------------------------------------------------------------------------------

	private void showLoading() {
		// Posted to the UI thread so it can be called from any thread.
		runOnUiThread(new PastDrawShowProgressRunnable(this));
	}

	private void loadPrizes() {
		showLoading();
		// The draw number is sent as a string, and the callback gets this activity.
		RequestManager.getInstance(this).getDrawPrizes(lobbyGame.getLobbyGameId(), String.valueOf(drawNumber), new PrizesLastDrawCallback(this));
	}

	/**
	 * Static and handed the activity explicitly, so it works on whichever instance is passed. It
	 * collects the favorite description of the first coupon in each stored entry, skipping entries
	 * whose "coupons" array is missing or empty.
	 */
	static void saveFavoriteCoupon(PastDrawNumberGameActivity activity, Coupon coupon) {
		ArrayList<JSONObject> favoriteCoupons = FavoritesRepository.getFavoriteCoupons(activity);
		ArrayList<String> existingNames = new ArrayList<String>();
		if (favoriteCoupons != null && favoriteCoupons.size() > 0) {
			for (int i = 0; i < favoriteCoupons.size(); i++) {
				JSONArray coupons = null;
				try {
					coupons = favoriteCoupons.get(i).getJSONArray("coupons");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (coupons != null && coupons.length() > 0) {
					try {
						existingNames.add(activity.gson.fromJson(coupons.get(0).toString(), MLCoupon.class).getFavoriteDescription());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Names match by exact, case-sensitive equality. A new name that is stored successfully
		// redraws the view; if storing fails, nothing is shown.
		if (!existingNames.contains(coupon.name)) {
			if (FavoritesRepository.addFavoriteCoupon(activity, GameCodeUtils.getGameTypeByGameCode(activity.lobbyGame.getLobbyGameId()),
					coupon.toJSONObjectForFavorite(), coupon.id)) {
				activity.updateDrawView();
				return;
			}
		} else {
			// The duplicate-name dialog uses OK_FAILURE, which onActionClicked ignores, so the
			// screen stays open.
			DialogUtils.showInformationMessageDialogType(activity, activity.getString(R.string.favorite_name_exists),
					activity.getString(R.string.error_en), DialogAction.OK_FAILURE);
		}
	}

	static void hideLoading(PastDrawNumberGameActivity activity) {
		// Posted to the UI thread like showLoading.
		activity.runOnUiThread(new PastDrawHideProgressRunnable(activity));
	}

	/**
	 * Changes views directly, so it must run on the UI thread.
	 */
	static void showEmptyView(PastDrawNumberGameActivity activity) {
		View emptyLayout = activity.findViewById(R.id.layout_empty);
		TextView emptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
		emptyTitle.setTypeface(TypefaceCache.get(activity, "fonts/RobotoCondensed-Light.ttf"));
		emptyTitle.setText(activity.getString(R.string.information_no_data_available));
		try {
			// The empty view takes the lobby background colour; a colour that fails to parse
			// leaves the defaults, while the image and visibility below are still applied.
			emptyLayout.setBackgroundColor(Color.parseColor(activity.lobbyGame.getLobbyBackgroundColor()));
			if (activity.winningNumber != null) {
				emptyTitle.setTextColor(Color.parseColor(activity.winningNumber.getDetailsTextColor()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		((ImageView) emptyLayout.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_transparent_history);
		emptyLayout.setVisibility(View.VISIBLE);
	}

}
