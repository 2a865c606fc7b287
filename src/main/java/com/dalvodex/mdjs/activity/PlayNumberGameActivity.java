/*
 * Shows the draft coupon of one lobby game as a list of columns and lets the user add columns by
 * quick pick, shake, the manual coupon screen or favorites, clear them, save the coupon as a
 * favorite, or submit it. The coupon object is shared with MemoryCache as the game's draft and is
 * changed in place, so every screen reading that draft sees the same columns. onCreate loads the
 * game, its rules and GUI configuration and gets or creates the draft, and onResume calls
 * updateViews, which re-reads the draft, rebuilds the adapter and swipe handler and starts an
 * evaluation for the cost. Evaluations run through JsCouponEvaluator with callback objects, and
 * the static methods at the end forward into the activity's instance methods. dialogPending is set
 * while an error dialog is open and cleared by onActionClicked, and hearShake ignores shakes in
 * the meantime.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.ObjectClickListener;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.ManualPickGameScreen;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.PlayNumberGameAdapter;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.util.helpers.GameCodeUtils;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ResourceType;
import com.dalvodex.mdjs.util.helpers.ShakeDetector;
import com.dalvodex.mdjs.util.helpers.ShakeListener;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.SwipeDismissCallback;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

public class PlayNumberGameActivity extends FragmentActivity implements DialogActionListener,
		ShakeListener {

	private static final String logTag = PlayNumberGameActivity.class.getSimpleName();
	LobbyGame lobbyGame;
	private ManualPickGameScreen manualPickScreen;
	GameRulesConfiguration gameRules;
	ImageView favoritesButton;
	ImageView randomPickButton;
	ImageView couponButton;
	ImageView weatherButton;
	ImageView statisticsButton;
	private RecyclerView columnsView;
	private View columnsOverviewContainer;
	Coupon coupon;
	TextView costView;
	PlayNumberGameAdapter columnsAdapter;
	private ImageView clearButton;
	private TextView subtitleView;
	private View emptyContainer;
	private RelativeLayout jokerContainer;
	private CheckBox jokerCheckBox;
	private WinningNumber winningNumber;
	private SensorManager sensorManager;
	private ShakeDetector shakeDetector;
	private Vibrator vibrator;
	/**
	 * Set to true when the limit or minimum-columns dialog is shown and reset by any dialog
	 * action; while true, a shake adds no column.
	 */
	private boolean dialogPending = false;
	private Gson gson=new Gson();
	private ItemTouchHelper itemTouchHelper;

	/**
	 * The game travels as a Serializable extra under "lobby_game"; onCreate finishes at once when
	 * it is missing.
	 */
	public static void show(Context context, LobbyGame selectedGame) {
		Intent startActivity = new Intent(context, PlayNumberGameActivity.class);
		startActivity.putExtra("lobby_game", selectedGame);
		context.startActivity(startActivity);
	}

	/**
	 * Also passes the "comes_from" flag, which onCreate reads with a default of false and which a
	 * submit without a logged-in user hands on to AfterPlayNumberGameActivity.
	 */
	public static void show(Context context, LobbyGame selectedGame, Boolean comesFrom) {
		Intent startActivity = new Intent(context, PlayNumberGameActivity.class);
		startActivity.putExtra("lobby_game", selectedGame);
		startActivity.putExtra("comes_from", comesFrom);
		context.startActivity(startActivity);
	}

	Boolean comesFrom=false;
	/**
	 * Checked before opening the statistics, favorites and weather screens; offline, a settings
	 * dialog is shown instead.
	 */
	private NetworkStatus networkMonitor = NetworkStatus.createInstance(this);
	private boolean resumed = true;

	/**
	 * Handed to every PlayNumberGameAdapter built here, both in onCreate and in updateViews.
	 */
	ObjectClickListener columnChangeListener = new ColumnClickListener(this);

	/**
	 * Guard for showProgress: while true, further showProgress calls post nothing, and
	 * refreshButtonStates sets it back to false.
	 */
	boolean progressShowing = false;
	boolean buttonsEnabled = true;
	/**
	 * hearShake returns at once while this is false.
	 */
	boolean shakeEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(logTag, "onCreate");
		shakeDetector = new ShakeDetector(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		Intent i = getIntent();
		lobbyGame = (LobbyGame) i.getSerializableExtra("lobby_game");
		comesFrom = i.getBooleanExtra("comes_from",false);
		if (lobbyGame == null) {
			finish();
			return;
		}
		manualPickScreen = AppPreferences.getGUIFormatConfiguration(PlayNumberGameActivity.this)
				.getManualPickGameScreenByGameId(lobbyGame.getLobbyGameId());

		gameRules = AppPreferences.getGameRulesConfiguration(getApplicationContext())
				.getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());

		// Rules are needed to build a coupon, to cost columns and to check the column limits, so
		// the screen cannot work without them.
		if (gameRules == null) {
			finish();
			return;
		}
		// Reusing the cached draft keeps the columns when the user leaves and comes back; a new
		// coupon is stored as the draft so that updateViews, which re-reads the cache, gets this
		// same object.
		coupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());

		if (coupon == null) {
			coupon = new Coupon(gameRules);
			MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), coupon);
		}
		winningNumber = AppPreferences.getGUIFormatConfiguration(this)
				.getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());
		if (gameRules != null && gameRules.getGameName() != null) {
			AnalyticsHelper.logScreenWithExtra(PlayNumberGameActivity.this,
					"PLAY.CREATE_COUPON_FOR.%s", gameRules.getGameName().toUpperCase()
					);
		}
		setContentView(R.layout.activity_play_number_game);

		ImageView buttonBack = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(this.getResources(), buttonBack,
				R.color.app_main, R.color.app_secondary);

		favoritesButton = (ImageView) findViewById(R.id.option_favorites);
		randomPickButton = (ImageView) findViewById(R.id.option_randompick);
		couponButton = (ImageView) findViewById(R.id.option_coupon);
		weatherButton = (ImageView) findViewById(R.id.option_weather);
		statisticsButton = (ImageView) findViewById(R.id.option_statistics);

		// Each play option button is made visible and tinted only when its flag is exactly 1; any
		// other value keeps the visibility set in the layout.
		if (lobbyGame.getLobbyPlayOptions().getFavorites() == 1) {
			favoritesButton.setVisibility(View.VISIBLE);
			ViewUtils.applyColorToImageViewViaHEXFormat(favoritesButton,
					lobbyGame.getLobbyBackgroundSecondaryColor(),
					lobbyGame.getLobbyBackgroundColor());
		}
		if (lobbyGame.getLobbyPlayOptions().getQuickPick() == 1) {
			randomPickButton.setVisibility(View.VISIBLE);
			ViewUtils.applyColorToImageViewViaHEXFormat(randomPickButton,
					lobbyGame.getLobbyBackgroundSecondaryColor(),
					lobbyGame.getLobbyBackgroundColor());
		}
		if (lobbyGame.getLobbyPlayOptions().getManualPick() == 1) {
			couponButton.setVisibility(View.VISIBLE);
			ViewUtils.applyColorToImageViewViaHEXFormat(couponButton,
					lobbyGame.getLobbyBackgroundSecondaryColor(),
					lobbyGame.getLobbyBackgroundColor());
		}
		if (lobbyGame.getLobbyPlayOptions().getWeather() == 1) {
			weatherButton.setVisibility(View.VISIBLE);
			ViewUtils.applyColorToImageViewViaHEXFormat(weatherButton,
					lobbyGame.getLobbyBackgroundSecondaryColor(),
					lobbyGame.getLobbyBackgroundColor());
		}
		if (lobbyGame.getLobbyPlayOptions().getStatistics() == 1) {
			statisticsButton.setVisibility(View.VISIBLE);
			ViewUtils.applyColorToImageViewViaHEXFormat(statisticsButton,
					lobbyGame.getLobbyBackgroundSecondaryColor(),
					lobbyGame.getLobbyBackgroundColor());
		}

		// Color.parseColor throws IllegalArgumentException on a malformed color string; catching
		// it lets the screen open with the layout's background.
		try {
			View rootView = findViewById(R.id.container);
			rootView.setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		columnsView = (RecyclerView) findViewById(R.id.columns_overview);
		if (lobbyGame != null) {
			try {
				columnsView.setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		columnsView.setLayoutManager(new LinearLayoutManager(this));
		DividerItemDecoration itemDecoration= new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		columnsView.addItemDecoration(itemDecoration);
		// An adapter is only set when the coupon has a column list; updateViews replaces it anyway
		// on every resume.
		if (this.coupon != null && this.coupon.columns != null) {
			columnsAdapter = new PlayNumberGameAdapter(this, coupon.columns,
					gameRules.getCostPerColumn(), columnChangeListener, this.coupon.multipleDraws,this.coupon.system,winningNumber);
			columnsView.setAdapter(columnsAdapter);
		}
		// Swipe-to-dismiss works on the adapter built above; updateViews attaches it again with
		// each new adapter it puts on the list.
		SwipeDismissCallback swipeDismissCallback=new SwipeDismissCallback(columnsAdapter);
		itemTouchHelper = new ItemTouchHelper(swipeDismissCallback);
		itemTouchHelper.attachToRecyclerView(columnsView);
		emptyContainer = findViewById(R.id.empty_container);
		((ImageView) emptyContainer.findViewById(R.id.image))
				.setImageResource(ViewUtils.getLocalizedResourceIdentifier(this,
						ResourceType.DRAWABLE, "kl_play_options_expl"));

		// The hand icon is forced to 64 dp square and bobs from 8 dp above to 8 dp below its place
		// over 1000 ms, reversing on each repeat without end.
		ImageView imageUp = (ImageView) emptyContainer.findViewById(R.id.image_up);
		imageUp.getLayoutParams().width = ViewUtils.dpToPx(getResources(), 64);
		imageUp.getLayoutParams().height = ViewUtils.dpToPx(getResources(), 64);
		imageUp.setImageResource(R.drawable.ic_hand);
		TranslateAnimation anim = new TranslateAnimation(0, 0,
				-ViewUtils.dpToPx(getResources(), 8), ViewUtils.dpToPx(getResources(), 8));
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setDuration(1000);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		imageUp.startAnimation(anim);

		TextView titleView = (TextView) emptyContainer.findViewById(R.id.title);
		titleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		subtitleView = (TextView) emptyContainer.findViewById(R.id.subtitle);
		subtitleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		TextView informationView = (TextView) emptyContainer.findViewById(R.id.information);
		informationView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		columnsOverviewContainer = findViewById(R.id.columns_overview_container);

		// The details text color of the winning number configuration tints the empty-state icon
		// and texts; one bad color string skips the remaining calls in the block, including the
		// list container background.
		if (winningNumber != null)
		{
			try {
				imageUp.setColorFilter(Color.parseColor(winningNumber.getDetailsTextColor()));
				titleView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
				subtitleView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
				informationView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
				columnsOverviewContainer.setBackgroundColor(Color.parseColor(lobbyGame
						.getLobbyBackgroundColor()));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		costView = (TextView) findViewById(R.id.cost);
		costView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		TextView submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		ViewUtils.applyColorToTextViewViaHEXFormat(submitButton,
				lobbyGame.getLobbyBackgroundSecondaryColor());
		clearButton = (ImageView) findViewById(R.id.option_clear);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(this.getResources(), clearButton,
				R.color.app_main, R.color.app_secondary);

		ImageView saveButton = (ImageView) findViewById(R.id.option_save);
		ViewUtils.applyColorToImageViewViaHEXFormat(saveButton,
				lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());

		ImageView btnMoreOptions = (ImageView) findViewById(R.id.option_more);
		ViewUtils.applyColorToImageViewViaHEXFormat(btnMoreOptions,
				lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());
		ViewUtils.applyColorToImageViewViaHEXFormat(btnMoreOptions,
				lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());

		// The more options button is hidden when the draw count cannot change: no listed
		// selections and a minimum equal to the maximum, e.g. both 1 with an empty list.
		if (gameRules != null
				&& gameRules.getMultipleDraws() != null
				&& gameRules.getMultipleDraws().getAvailableSelections() != null
				&& gameRules.getMultipleDraws().getAvailableSelections().isEmpty()
				&& gameRules.getMultipleDraws().getMaximumValue() == gameRules.getMultipleDraws()
						.getMinimumValue()) {
			btnMoreOptions.setVisibility(View.GONE);
		}

		// Only game 5196 offers the joker option
		if(lobbyGame.getLobbyGameId()==Statics.CHRONO){
			// jokerContainer and jokerCheckBox are only assigned for this game and stay null
			// otherwise, which is why every later use checks them for null.
			jokerContainer=(RelativeLayout)findViewById(R.id.jokerContainer);
			jokerCheckBox=(CheckBox)findViewById(R.id.checkJoker);
			TextView textView = (TextView) findViewById(R.id.joker);
			textView.setText(gameRules.getSystemRules().getAdditionalGamesTypesHashMap().title);
			// After its title has been read, the additional games types map is set to null on the
			// rules object.
			gameRules.getSystemRules().setAdditionalGamesTypesMap(null);
			// The box starts checked only when the draft's multiFactor is exactly 1, so a restored
			// draft shows its earlier choice.
			jokerCheckBox.setChecked(coupon !=null && coupon.multiFactor==1 );
			jokerCheckBox.setOnCheckedChangeListener(new MultiFactorCheckListener(this));
		}


		// Used in onResume to start the shake detector, which onPause stops again.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(logTag, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(logTag, "onResume");
		updateViews(false);
		if (shakeDetector != null && sensorManager != null) {
			shakeDetector.start(sensorManager);
		}
		Logger.debug("QUCK", new Gson().toJson(coupon));
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(logTag, "onPause");
		if (shakeDetector != null) {
			shakeDetector.stop();
		}
		DialogUtils.hideDialogs(this);
		RequestManager.getInstance(this).cancelRequest("SAVE_COUPON_FAVORITES");
		RequestManager.getInstance(this).cancelRequest("RAFFLES");
		resumed = false;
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
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			if (resultCode == RESULT_OK) {
				coupon.name = data.getStringExtra("name");
				coupon.calculatedCost = data.getDoubleExtra("cost", 0);
				coupon.multiFactor= data.getBooleanExtra("multiFactor", false)?1:0;
				for (Column column : coupon.columns) {
					column.multiplier = data.getIntExtra("multiplier", 1);
				}

				FavoritesRepository.addFavoriteCoupon(this,
						GameCodeUtils.getGameTypeByGameCode(lobbyGame.getLobbyGameId()),
						coupon.toJSONObjectForFavorite(), coupon.id);
				DialogButton positiveButton = new DialogButton();
				positiveButton.text = getString(R.string.ok);
				positiveButton.action = DialogAction.OK_FINISH;
				DialogUtils.showInformationDialog(this, this,
						getString(R.string.success_en),
						getString(R.string.successful_save_favorite_en), null, positiveButton);
			}
		}
	}

	/**
	 * Re-reads the draft from MemoryCache and shows either the column list or the empty state.
	 * With clearOnEmpty false the list scrolls to its last column; with it true an empty coupon
	 * also has its multiplier and draw count reset.
	 */
	public void updateViews(boolean clearOnEmpty) {
		ViewUtils.applyColorToImageViewViaResourceIdentifier(this.getResources(), clearButton,
				R.color.app_main, R.color.app_secondary);
		this.coupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());


		if (coupon != null && coupon.columns != null &&coupon.columns.size() > 0) {
			emptyContainer.setVisibility(View.GONE);

			// The coupon multiplier is copied onto every column when above 1, e.g. 3 makes every
			// column 3; a value of 0 or 1 sets every column to 1.
			if(coupon.multiplier>1)
				{
					for (Column column : coupon.columns) {
						column.multiplier = coupon.multiplier;
					}
				}else{
					for (Column column : coupon.columns) {
						column.multiplier = 1;
					}
				}
			// Evaluation runs before the new adapter is set and shows its cost through updateCost.
			evaluateDraft();
			columnsView.setVisibility(View.VISIBLE);
			if(!clearOnEmpty)
				columnsView.scrollToPosition(coupon.columns.size()-1);
			columnsAdapter = new PlayNumberGameAdapter(this,coupon.columns, gameRules.getCostPerColumn(),columnChangeListener,coupon.multipleDraws,coupon.system,winningNumber);
			columnsView.setAdapter(columnsAdapter);
			// The old helper is detached before the new one is attached, so only one swipe
			// handler, bound to the current adapter, acts on the list.
			if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
			itemTouchHelper = new ItemTouchHelper(new SwipeDismissCallback(columnsAdapter));
			itemTouchHelper.attachToRecyclerView(columnsView);
			if(jokerContainer != null)jokerContainer.setVisibility(View.VISIBLE);
		}
		else {
			if (coupon != null) {
				// An empty coupon has its additional games map set to an empty string.
				coupon.setAdditionalGamesMap("");
			}
			columnsView.setVisibility(View.GONE);
			if(lobbyGame.getLobbyGameId()==Statics.LOTO && jokerContainer != null)jokerContainer.setVisibility(View.GONE);
			costView.setText(AmountFormatter.formatAmount(0));

			// The subtitle greets the logged-in user by first name, or shows a generic welcome
			// when no user is active.
			if (UserPreferences.getActiveUserInformation(this) != null) {
				subtitleView.setText(String.format(getString(R.string.welcome_user_en),
						UserPreferences.getActiveUserInformation(this).getFirstName()));
			} else {
				subtitleView.setText(R.string.welcome_en);
			}

			emptyContainer.setVisibility(View.VISIBLE);
			if(jokerContainer != null)jokerContainer.setVisibility(View.GONE);
			if(jokerCheckBox != null)jokerCheckBox.setChecked(false);

		}

		if (clearOnEmpty){
			// This reads coupon.columns directly, so it relies on a draft being in the cache.
			int columnsCount=coupon.columns.size();
			Logger.debug("ClearOnEmpty","Columns: " + String.valueOf(columnsCount));
			if(columnsCount==0){
				coupon.multiplier=1;
				// The first available multiple-draws selection, if any, is the default restored when
				// the coupon becomes empty.
				if (!gameRules.getMultipleDraws().getAvailableSelections().isEmpty())
					coupon.multipleDraws=gameRules.getMultipleDraws().getAvailableSelections().get(0);
			}
		}
	}

	/** Called when button back is clicked. */
	public void onBtnBackClicked(View view) {
		finish();
	}

	/** Called when button more is clicked. */
	public void onBtnMoreClicked(View view) {
		// Opens the more options screen; the draft changes made there are picked up by updateViews
		// on return.
		MoreOptionsNumberGameActivity.show(PlayNumberGameActivity.this, lobbyGame);
	}

	/** Called when button statistics is clicked. */
	public void onBtnStatisticsClicked(View view) {
		// On the UI thread runOnUiThread runs the runnable at once, so showProgress(false) then
		// showProgress(true) wraps the launch; the second call is dropped unless progressShowing
		// was reset after the first.
		if(!isCouponFull()) {
			showProgress(false);
			if(networkMonitor.isOnline()) {
				StatisticsNumberGameActivity.show(PlayNumberGameActivity.this, lobbyGame);
			} else {
				DialogUtils.showInformationSettingsDialog(PlayNumberGameActivity.this);
			}
			showProgress(true);
		} else {
			showMaxPlaysDialog();
		}
	}

	/** Called when button clear is clicked. */
	public void onBtnClearClicked(View view) {
		// Nothing happens for an empty coupon; otherwise a confirmation with CANCEL and OK_DELETE
		// actions is shown, and OK_DELETE clears the columns in onActionClicked.
		if (coupon == null || coupon.columns == null || coupon.columns.size() <= 0) {
			return;
		}
		DialogUtils.showInformationMessageDialogType(this,
				getString(R.string.information_delete_all_columns),
				getString(R.string.subscription_title), getString(R.string.no),
				getString(R.string.yes), DialogAction.CANCEL, DialogAction.OK_DELETE, true);

	}

	/** Called when button coupon is clicked. */
	public void onBtnCouponClicked(View view) {
		if(!isCouponFull()) {
				// Opens the manual pick screen, passing the coupon's available game type, unless
				// the column limit is reached.
				CouponPlayNumberGameActivity.show(PlayNumberGameActivity.this, lobbyGame, null,
						true,coupon.availableGameType);
		} else {
			showMaxPlaysDialog();
		}
	}

	/** Called when button random pick is clicked. */
	public void onBtnRandomPickClicked(View view) {
		if(!isCouponFull()) {
			showProgress(false);
			// The coupon multiplier is set on the rules before the Column is built from them.
			Logger.debug("ProgressMultiplier =",""+coupon.multiplier);
			gameRules.setMultiplier(coupon.multiplier);
			Column column = new Column(gameRules, ColumnOriginType.QUICK_PICK);
			// The new column is inserted at the top of the list and then handed to quickPick
			// together with an empty list of numbers.
			coupon.columns.add(0, column);
			JsCouponEvaluator.getInstance(this).quickPick(coupon, gameRules,
					new ArrayList<Integer>(), new QuickPickResultCallback(this, column));
			// Once quickPick returns, a column still in the list is taken out again and the
			// adapter is refreshed.
			if (coupon.columns.contains(column)) {
				coupon.columns.remove(column);
				columnsAdapter.notifyDataSetChanged();
			}
		} else {
			showMaxPlaysDialog();
		}
	}

	/** Called when button favorites is clicked. */
	public void onBtnFavoritesClicked(View view) {
		// Favorites need a logged-in user; otherwise a dialog offers a cancel button carrying
		// OK_FAILURE and a login button carrying OK_SUCCESS, which onActionClicked turns into the
		// login screen.
		if(UserPreferences.getActiveUserInformation(this)!=null) {
			if(!isCouponFull()) {
				showProgress(false);
				if(networkMonitor.isOnline()) {
					FavoriteNumbersPickActivity.show(PlayNumberGameActivity.this, lobbyGame);
				} else {
					DialogUtils.showInformationSettingsDialog(PlayNumberGameActivity.this);
				}
				showProgress(true);
			} else {
				showMaxPlaysDialog();
			}
		} else {
			DialogButton dialogButtonOK = new DialogButton();
			dialogButtonOK.text = getString(R.string.cancel_en);
			dialogButtonOK.action = DialogAction.OK_FAILURE;
			DialogButton dialogButtonCancel = new DialogButton();
			dialogButtonCancel.text = getString(R.string.login_en);
			dialogButtonCancel.action = DialogAction.OK_SUCCESS;
			DialogUtils.showInformationDialog(PlayNumberGameActivity.this,
					PlayNumberGameActivity.this, getString(R.string.error_en),
					getString(R.string.information_login_required_en), dialogButtonOK,
					dialogButtonCancel);
		}
	}

	/** Called when button weather is clicked. */
	public void onBtnWeatherClicked(View view) {
		// Same pattern as statistics: limit check first, then the weather screen when online or
		// the settings dialog when not.
		if (!isCouponFull()) {
			showProgress(false);
			if (networkMonitor.isOnline()) {
				WeatherActivity.show(PlayNumberGameActivity.this, lobbyGame);
			} else {
				DialogUtils.showInformationSettingsDialog(PlayNumberGameActivity.this);
			}
			showProgress(true);
		} else {
			showMaxPlaysDialog();
		}
	}

	/** Called when button save is clicked. */
	public void onBtnSaveClicked(View view) {
		// An empty coupon shows an error; otherwise it is evaluated with the save flag set.
		if (this.coupon == null || this.coupon.columns.size() == 0) {
			DialogUtils.showInformationMessageDialog(this,
					getString(R.string.empty_coupon_en),
					getString(R.string.error_en));
			return;
		}
		evaluateCoupon(false, true);
	}

	public void onBtnSubmitClicked(View view) {
		// A missing coupon is replaced by a new one, which is not stored in the cache here.
		if (this.coupon == null) {
			this.coupon = new Coupon(gameRules);
		}
		// A coupon below the rules' minimum, e.g. 1 column with a minimum of 2, shows an error
		// naming that minimum instead of submitting.
		if (this.coupon.columns.size() < this.gameRules.getMinNumberOfPanels()) {
			int columns = this.gameRules.getMinNumberOfPanels();
			dialogPending = true;
			DialogButton positiveButton = new DialogButton();
			positiveButton.text = getString(R.string.ok);
			positiveButton.action = DialogAction.OK_FAILURE;
			DialogUtils.showInformationDialog(this, this, getString(R.string.error_en),
					"Vous devez jouer au moins " + columns + " grille", null,
					positiveButton);
			return;
		}

		// A logged-in user's coupon is evaluated with the submit flag; without a user the
		// after-play screen is opened with an empty string and this activity finishes.
		if (UserPreferences.getActiveUserInformation(this) != null) {
			evaluateCoupon(true, false);
			return;
		}
		AfterPlayNumberGameActivity.show(this, lobbyGame, true, "", false, comesFrom);
		finish();

	}

	/**
	 * Builds the coupon's validation object and hands coupon, rules and a callback carrying both
	 * flags to the evaluator; the callers use (false, false) for a cost refresh, (false, true) for
	 * saving and (true, false) for submitting.
	 */
	private void evaluateCoupon(boolean dynamicReturnBoolean, boolean dynamicReturnBooleanTwo) {
		CouponObjectValidation dynamicValidation = coupon
				.createCouponObjectValidation(false);
		JsCouponEvaluator.getInstance(this).evaluate(coupon, gameRules,
				new PlayNumberGameValidationCallback(this, dynamicValidation, dynamicReturnBoolean,
						dynamicReturnBooleanTwo));
	}

	@Override
	public void hearShake() {
		if (dialogPending || !shakeEnabled) {
			return;
		}
		vibrator.vibrate(250);
		this.onBtnRandomPickClicked(null);
	}

	@Override
	public void onActionClicked(DialogAction action) {
		// Any dialog action ends the pending state, so shakes work again.
		dialogPending = false;
		switch (action) {
			case OK_DELETE:
				if (coupon != null) {
					// Deleting all columns also resets the multiplier to 1 and the draw count to
					// the first available selection, if any, then stores the same coupon back as the
					// draft.
					coupon.columns.clear();
					coupon.multiplier=1;
					if (!gameRules.getMultipleDraws().getAvailableSelections().isEmpty())
						coupon.multipleDraws= gameRules.getMultipleDraws().getAvailableSelections().get(0);
					MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId()
								, coupon);
					if (jokerCheckBox != null) {
						jokerCheckBox.setChecked(false);
					}
					updateViews(false);
				}
			break;
			case OK_FINISH:
				break;
			case OK_SUCCESS:
				LoginActivity.show(PlayNumberGameActivity.this);
				break;
			case OK_FAILURE:
				break;
			case CANCEL:
				Logger.debug("CANCEL","CANCEL");
				break;
			case SETTINGS:
				// SETTINGS opens the system Wi-Fi settings screen.
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				break;
		default:
			break;
		}
	}

	/**
	 * Creates and caches an empty draft when there is none, so callers can use coupon afterwards.
	 * Full means the column count has reached the rules' maximum, e.g. 10 columns with a maximum
	 * of 10.
	 */
	private boolean isCouponFull() {
		if (coupon == null) {
			coupon = new Coupon(gameRules);
			MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), coupon);
		}
		return coupon.columns.size() >= gameRules.getMaxNumberOfPanels();
	}

	private void showMaxPlaysDialog() {
		// Marks a dialog as pending so shakes cannot add columns while it is open; the message
		// includes the maximum number of columns.
		dialogPending = true;
		DialogButton positiveButton = new DialogButton();
		positiveButton.text = getString(R.string.ok);
		positiveButton.action = DialogAction.OK_FAILURE;
		DialogUtils.showInformationDialog(
				this,
				this,
				getString(R.string.error_en),
				getString(R.string.information_maximum_number_of_plays_reached_en,
						gameRules.getMaxNumberOfPanels()), null, positiveButton);
	}

	final void evaluateDraft() {
		// Unlike isCouponFull, a coupon created here is not put in the cache.
		if (this.coupon == null) {
			this.coupon = new Coupon(gameRules);
		}
		evaluateCoupon(false, false);
	}

	/**
	 * Posts a progress update to the UI thread unless one is already pending.
	 */
	final void showProgress(boolean isCurrentUI) {
		// The flag is set before posting, so later calls post nothing until refreshButtonStates
		// clears it.
		if(!progressShowing) {
			progressShowing = true;
			runOnUiThread(new ActivateButtonsRunnable(this, isCurrentUI));
		}
	}

	/** Opens the screen for naming the coupon as a favorite. */
	void openFavoritesName() {
		Intent intent = new Intent(this, FavoritesNameActivity.class);
		intent.putExtra("name", coupon.name);
		intent.putExtra("cost", coupon.calculatedCost);
		// The multiplier of the first column is sent, or 1 for an empty coupon, along with
		// multiFactor as a boolean; onActivityResult reads these same keys back.
		intent.putExtra("multiplier", coupon.columns.size() > 0 ? coupon.columns.get(0).multiplier : 1);
		intent.putExtra("multiFactor", coupon.multiFactor == 1);
		startActivityForResult(intent, 1000);
	}

	/** Shows the cost from an evaluation result of the form "OK,cost", doubled when the multi factor is on. */
	void updateCost(String result) {
		// A result like "OK,12.5" takes the second comma field as the cost and stores it in
		// calculatedCost; with multiFactor 1 the display shows 25.0 while calculatedCost stays
		// 12.5. A null, empty or non-"OK," result shows 0 and leaves calculatedCost unchanged.
		boolean empty = DateUtils.isEmpty(result);
		double cost;
		if (!empty && result.startsWith("OK,")) {
			String costValue = result.split(",")[1];
			cost = Double.parseDouble(costValue);
			if (coupon != null) {
				coupon.calculatedCost = Double.parseDouble(costValue);
			}
		} else {
			cost = 0.0;
		}
		double factor = coupon != null && coupon.multiFactor == 1 ? 2 : 1;
		costView.setText(AmountFormatter.formatAmount(cost * factor));
	}

	/**
	 * Runs after the buttons were switched on or off; the queued progress update is done, so the
	 * next showProgress call may post again.
	 */
	static void refreshButtonStates(PlayNumberGameActivity activity) {
		// Clearing the flag lets the next showProgress call post an update again.
		activity.progressShowing = false;
	}

	/** Ends a quick pick by switching the buttons back on. */
	static void finishQuickPick(PlayNumberGameActivity activity) {
		// Has an effect only when progressShowing is false at the time of the call.
		activity.showProgress(true);
	}

	/** A coupon validated for saving goes on to be named as a favorite. */
	static void finishCouponValidation(PlayNumberGameActivity activity) {
		activity.openFavoritesName();
	}

	/** A coupon validated without submitting shows its evaluated cost. */
	static void submitCoupon(PlayNumberGameActivity activity, String result) {
		activity.updateCost(result);
	}
}
