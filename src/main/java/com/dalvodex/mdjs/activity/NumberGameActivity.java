/*
 * Builds the lobby of one game from a PageTile passed in the intent. It looks up the tile's
 * LobbyGame and game rules in the stored configuration and closes at once if any of the three is
 * missing. onCreate places the promo and results tiles and routes their buttons to onClick, which
 * dispatches on the view id. Each onResume shows the lobby tutorial if it has not been closed yet
 * and requests the current and last draws, and onPause cancels that request by its tag.
 * initializeDraw fills the tiles and sets currentDraw, which the details and share actions need;
 * it and hideProgressDialog are not called inside this class.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.DrawCurrentLast;
import com.dalvodex.mdjs.core.model.game.MLDraw;
import com.dalvodex.mdjs.core.model.game.MLNextDraw;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.TutorialPagerAdapter;
import com.dalvodex.mdjs.util.coupon.GameLobbyViewFactory;
import com.dalvodex.mdjs.util.draw.ColumnViewFactory;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ShareUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The lobby of one number game: the next draw with its jackpot and a Play button on top, the last
 * draw's results below, and sidebars that lead to the past draws, the draw details, sharing, the
 * extra results, the game information and the statistics pick.
 */
public class NumberGameActivity extends FragmentActivity implements DialogActionListener, View.OnClickListener {

	private static final String TAG = NumberGameActivity.class.getSimpleName();

	NetworkStatus activityHelper = NetworkStatus.createInstance(this);
	SmoothProgressBar progressBar;

	/**
	 * Both are set in onCreate, and once onCreate has passed its checks both are non-null;
	 * onResume, onPause and onClick use them without checking.
	 */
	LobbyGame lobbyGame;
	GameRulesConfiguration gameRules;
	/** The latest held draw, shown in the results tile. */
	MLDraw currentDraw;

	private PageTile pageTile;
	/**
	 * This may stay null when the configuration has no winning numbers for the game;
	 * initializeDraw checks it before each use.
	 */
	private WinningNumber winningNumber;
	private View promoView;
	private View resultsView;
	private View tutorialView;
	private ViewPager tutorialViewPager;
	private CirclePageIndicator tutorialPageIndicator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		// Without the tile the game cannot be resolved, so the lobby closes before any view is
		// built.
		pageTile = (PageTile) getIntent().getSerializableExtra("page_tile");
		if (pageTile == null) {
			finish();
			return;
		}

		GUIFormat guiFormat = AppPreferences.getGUIFormatConfiguration(this);
		// The tile's game id selects the lobby game, and the lobby game's id then selects the
		// rules and the winning numbers.
		lobbyGame = guiFormat.getLobbyGameByGameId(pageTile.getTileGameId());
		if (lobbyGame == null) {
			finish();
			return;
		}
		gameRules = AppPreferences.getGameRulesConfiguration(getApplicationContext())
				.getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
		if (gameRules == null) {
			finish();
			return;
		}
		if (gameRules.getGameName() != null) {
			// The upper-cased game name fills the %s of the screen name pattern.
			AnalyticsHelper.logScreenWithExtra(this, "GAME_LOBBY.%s", gameRules.getGameName().toUpperCase());
		}
		winningNumber = guiFormat.getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());

		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_number_game);

		// A colour that will not parse keeps the layout colours.
		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
		try {
			findViewById(R.id.container).setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
			progressBar.setSmoothProgressDrawableColor(Color.parseColor(lobbyGame.getLobbyBackgroundSecondaryColor()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		ImageView backButton = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);

		ImageView logo = (ImageView) findViewById(R.id.title);
		// The logo is looked up by the tile's game id and loaded as a drawable resource id.
		Glide.with(this).load(Integer.valueOf(ViewUtils.getGameLogo(pageTile.getTileGameId()))).into(logo);

		GameLobbyViewFactory lobbyViewFactory = new GameLobbyViewFactory(this);
		// The promo tile goes into the first slot and the results tile into the second. Both must
		// exist before the listeners below are attached and before initializeDraw writes into
		// them.
		promoView = lobbyViewFactory.createPromoView(lobbyGame);
		((FrameLayout) findViewById(R.id.tile_position_1)).addView(promoView);
		resultsView = lobbyViewFactory.createResultsView(lobbyGame, guiFormat);
		((FrameLayout) findViewById(R.id.tile_position_2)).addView(resultsView);

		// These buttons all share this activity's onClick.
		promoView.findViewById(R.id.play_now_container).setOnClickListener(this);
		promoView.findViewById(R.id.option_more_promo_sidebar).setOnClickListener(this);
		promoView.findViewById(R.id.option_INFO).setOnClickListener(this);
		promoView.findViewById(R.id.option_STATISTICS).setOnClickListener(this);
		resultsView.findViewById(R.id.option_more_results_sidebar).setOnClickListener(this);
		resultsView.findViewById(R.id.option_ALL).setOnClickListener(this);
		resultsView.findViewById(R.id.option_DETAILS).setOnClickListener(this);
		resultsView.findViewById(R.id.option_SHARE).setOnClickListener(this);
		// The more-results control has its own listener instead of going through onClick.
		resultsView.findViewById(R.id.past_draw_more).setOnClickListener(new PastDrawMoreClickListener(this));

		tutorialView = findViewById(R.id.tutorial);
		TextView gotIt = (TextView) tutorialView.findViewById(R.id.tutorial_close);
		gotIt.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		gotIt.setText(R.string.got_it_en);
		gotIt.setOnClickListener(new NumberGameTutorialCloseListener(this));
		// The pager gets its adapter only in showTutorial, once the tutorial type is known.
		tutorialViewPager = (ViewPager) tutorialView.findViewById(R.id.tutorial_view_pager);
		tutorialPageIndicator = (CirclePageIndicator) tutorialView.findViewById(R.id.tutorial_view_pager_indicator);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d(TAG, "onResume");

		// The flag is stored per game id, so each game's lobby shows its tutorial until it is
		// closed there.
		if (!AppPreferences.getPresentedGameLobbyTutorial(this, lobbyGame.getLobbyGameId())) {
			showTutorial(TutorialType.GAME_LOBBY);
		}

		// The draws are reloaded on every return, e.g. after playing.
		runOnUiThread(new NumberGameShowProgressRunnable(this));
		// onPause cancels this request by the tag GET_DRAW_CURRENT_LAST_ followed by the game id,
		// so that tag must match the one RequestManager gives this request.
		RequestManager.getInstance(this).getDrawCurrentLast(lobbyGame.getLobbyGameId(), new NumberGameLastDrawCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
		// Open dialogs are dismissed so none stays on a paused screen.
		DialogUtils.hideDialogs(this);
		RequestManager.getInstance(this).cancelRequest(String.format("GET_DRAW_CURRENT_LAST_%s", lobbyGame.getLobbyGameId()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// The window uses the 16-bit RGB_565 format, and dithering softens the colour banding that
		// this format causes.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	/**
	 * Shows the next draw (date and jackpot) and the latest held draw (number, date, results).
	 */
	void initializeDraw(DrawCurrentLast drawCurrentLast) {
		if (drawCurrentLast == null) {
			return;
		}

		MLNextDraw nextDraw = drawCurrentLast.getCurrent();
		if (nextDraw != null) {
			// Amounts arrive in cents.
			((TextView) promoView.findViewById(R.id.promo_title)).setText(AmountFormatter.formatAmount(nextDraw.getJackpot() / 100.0));
			((TextView) promoView.findViewById(R.id.promo_subtitle)).setText(getString(R.string.draw_en) + ' ' + nextDraw.getDrawNumber());
			((TextView) promoView.findViewById(R.id.next_draw_date)).setText(DateFormatter.parseTimestamp(new Date(nextDraw.getDrawDate()), "dd/MM/yyyy - HH:mm"));
		}

		// With no last draw, currentDraw keeps the value from an earlier load, so details and
		// share still act on that draw.
		if (drawCurrentLast.getLast() != null && !drawCurrentLast.getLast().isEmpty()) {
			// The list is newest first.
			currentDraw = drawCurrentLast.getLast().get(0);
			((TextView) resultsView.findViewById(R.id.draw_number)).setText(getString(R.string.draw_en) + ' ' + currentDraw.getDrawNumber());
			((TextView) resultsView.findViewById(R.id.draw_date)).setText(DateFormatter.parseTimestamp(new Date(currentDraw.getDrawDate()), "dd/MM/yyyy - HH:mm"));

			LinearLayout numbersContainer = (LinearLayout) resultsView.findViewById(R.id.past_draw_numbers_container);
			// The container is emptied first so a repeated load replaces the column instead of
			// adding a second one.
			numbersContainer.removeAllViews();
			if (winningNumber != null && winningNumber.getBalls() != null && currentDraw.getResultsAsNumbers() != null) {
				// The ball count passed is capped at 10: a game with 6 balls passes 6 and one with
				// 12 passes 10.
				numbersContainer.addView(new ColumnViewFactory(this).createColumnView(winningNumber, currentDraw.getResultsAsNumbers(),
						Math.min(winningNumber.getBalls().size(), 10)));
			}

			// The extra results exist only for games whose winning numbers have extra categories.
			boolean hasExtraResults = winningNumber != null && winningNumber.getAdditionalCategories() != null
					&& !winningNumber.getAdditionalCategories().isEmpty();
			// GONE hides the control and also frees its space in the layout.
			resultsView.findViewById(R.id.past_draw_more).setVisibility(hasExtraResults ? View.VISIBLE : View.GONE);
		}
	}

	void hideProgressDialog() {
		// Posting to the UI thread lets callers on other threads use this; on the UI thread the
		// runnable runs at once.
		runOnUiThread(new NumberGameHideProgressRunnable(this));
	}

	/**
	 * Hides the tutorial; closing the lobby tutorial is remembered per game.
	 */
	void onTutorialClosed(TutorialType type) {
		tutorialView.setVisibility(View.GONE);
		// Only the lobby tutorial is remembered; closing the INFO tutorial stores nothing, so it
		// can be opened again.
		if (type == TutorialType.GAME_LOBBY) {
			AppPreferences.setPresentedGameLobbyTutorial(this, true, lobbyGame.getLobbyGameId());
		}
	}

	private void showTutorial(TutorialType type) {
		// A new adapter is built on each call, so the pages follow the requested type.
		tutorialViewPager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager(), lobbyGame, type));
		tutorialPageIndicator.setViewPager(tutorialViewPager);
		tutorialView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.play_now_container:
				PlayNumberGameActivity.show(this, lobbyGame);
				break;
			case R.id.option_more_promo_sidebar:
				toggleSidebar(promoView, R.id.sidebar_other_options);
				break;
			case R.id.option_more_results_sidebar:
				toggleSidebar(resultsView, R.id.sidebar_results_options);
				break;
			case R.id.option_INFO:
				showTutorial(TutorialType.INFO);
				break;
			case R.id.option_STATISTICS:
				// The statistics pick adds its column to the game's draft coupon.
				if (MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId()) == null) {
					// A draft is created only when none exists, so a coupon already in progress
					// keeps its columns.
					MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), new Coupon(gameRules));
				}
				StatisticsNumberGameActivity.show(this, lobbyGame);
				break;
			case R.id.option_ALL:
				PastDrawsNumberGameActivity.show(this, lobbyGame);
				break;
			case R.id.option_DETAILS:
				// currentDraw stays null until a last draw has arrived, so before that the details
				// and share buttons do nothing.
				if (currentDraw != null) {
					PastDrawNumberGameActivity.show(this, lobbyGame, currentDraw, currentDraw.getDrawNumber());
				}
				break;
			case R.id.option_SHARE:
				if (currentDraw != null) {
					// Same message as the draw details share, e.g. "05/03/2020; 21H30".
					String drawDate = new SimpleDateFormat("dd/MM/yyyy; kk'H'mm").format(new Date(currentDraw.getDrawDate()));
					// The share text takes the draw number, the date and the results, in that
					// order.
					String shareMessage = String.format(getString(R.string.share_draw_en), currentDraw.getDrawNumber(), drawDate, currentDraw.getResultsToShare());
					ShareUtils.shareTextInformation(this, getString(R.string.share_en), shareMessage);
				}
				break;
			default:
				break;
		}
	}

	private static void toggleSidebar(View tile, int sidebarId) {
		// A tile whose root is not a DrawerLayout has no sidebar to toggle, so the click is
		// ignored.
		if (!(tile instanceof DrawerLayout)) {
			return;
		}
		DrawerLayout drawer = (DrawerLayout) tile;
		View sidebar = tile.findViewById(sidebarId);
		if (drawer.isDrawerOpen(sidebar)) {
			drawer.closeDrawer(sidebar);
		} else {
			drawer.openDrawer(sidebar);
		}
	}

	/**
	 * Public, with a single View parameter, which is the signature an android:onClick layout
	 * attribute needs.
	 */
	public void onBtnBackClicked(View v) {
		finish();
	}

	@Override
	public void onActionClicked(DialogAction dialogAction) {
		switch (dialogAction) {
			case SETTINGS:
				// The settings action opens the system Wi-Fi settings; every other action is
				// ignored.
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the lobby of the tile's game.
	 */
	public static void show(Context context, PageTile pageTile) {
		Intent intent = new Intent(context, NumberGameActivity.class);
		// The key page_tile must match the one onCreate reads, and the tile travels as a
		// Serializable extra.
		intent.putExtra("page_tile", pageTile);
		context.startActivity(intent);
	}

	/**
	 * Returns to the lobby of the game, closing the screens opened above it.
	 */
	public static void showAndClearStack(Context context, int gameId) {
		Intent intent = new Intent(context, NumberGameActivity.class);
		// With CLEAR_TOP, an existing lobby in the task closes the screens above it. With the
		// standard launch mode, that lobby is also recreated, so onCreate reads the new tile.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// If no tile exists for the id, the extra is null and onCreate finishes at once.
		intent.putExtra("page_tile", AppPreferences.getGUIFormatConfiguration(context).getPageTileByGameId(gameId));
		context.startActivity(intent);
	}
}
