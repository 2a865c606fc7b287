/*
 * Runs the casino lobby screen. onCreate binds the views and requests every category behind a
 * loading dialog, and onCategoriesLoaded then fills the category list and asks for the first page
 * of the first category. Category taps, the favourites button and the keyboard search action each
 * start their own request under a loading dialog, passing this activity to a callback object. The
 * package-visible fields (allCategories, searchResult, games, searchGames) and the display methods
 * are what those callbacks can reach, and showList points the pager and the game button at one
 * list through shownGames. onPause cancels every request by tag, and reloadCategories and
 * loadingCategory tell onResume what to ask for again.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.casino.CasinoAllCategories;
import com.dalvodex.mdjs.core.model.casino.CasinoAvailableCategory;
import com.dalvodex.mdjs.core.model.casino.CasinoFavoriteGame;
import com.dalvodex.mdjs.core.model.casino.CasinoGame;
import com.dalvodex.mdjs.core.model.casino.CasinoGamesForCategory;
import com.dalvodex.mdjs.core.model.casino.CasinoSearch;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.CasinoPagerAdapter;
import com.dalvodex.mdjs.util.adapter.CategoryAdapter;
import com.dalvodex.mdjs.util.adapter.CategoryClickListener;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Casino lobby: lists the categories, pages through the games of the chosen category, shows the
 * user's favourite games and searches games by name. The shown game opens its details screen.
 */
public class CasinoHomeActivity extends FragmentActivity implements DialogActionListener,
		CategoryClickListener, TextView.OnEditorActionListener {

	private static final String TAG = CasinoHomeActivity.class.getSimpleName();

	/** Games asked for per category page; CasinoCategoryCallback asks for the next page until the last. */
	private static final int PAGE_SIZE = 4;

	/* Helpers */
	NetworkStatus helper = NetworkStatus.createInstance(this);

	/* Data */
	CasinoAllCategories allCategories;
	/**
	 * Result of the last search. refreshScreen copies its games into searchGames; a null result or
	 * an empty game list gives the empty state instead.
	 */
	CasinoSearch searchResult;
	/** Favourite games, as loaded by id. */
	ArrayList<CasinoGame> games = new ArrayList<>();
	/** Games of the chosen category (all pages so far) or of the last search. */
	ArrayList<CasinoGame> searchGames = new ArrayList<>();
	ArrayList<CasinoFavoriteGame> favoriteGames;
	ArrayList<CasinoGamesForCategory> gamesForCategory;
	/** The list the pager currently shows. */
	private ArrayList<CasinoGame> shownGames;

	/* UI elements */
	EditText searchView;
	private TextView titleText;
	private RecyclerView categoriesList;
	private ViewPager gamesPager;
	/**
	 * Visible only while shownGames is non-null, so it can always resolve a game from the pager's
	 * position.
	 */
	private View gameButton;
	/**
	 * Shown in place of the pager and the game button by showEmptyState; showList hides it again.
	 */
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		AnalyticsHelper.logScreen(this, "CASINO");

		setContentView(R.layout.activity_casino_home);

		titleText = (TextView) findViewById(R.id.title);
		titleText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView backButton = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);

		searchView = (EditText) findViewById(R.id.casino_search);
		searchView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		searchView.setOnEditorActionListener(this);

		categoriesList = (RecyclerView) findViewById(R.id.casino_categories_list);
		categoriesList.setLayoutManager(new LinearLayoutManager(this));

		gamesPager = (ViewPager) findViewById(R.id.casino_games_pager);
		gameButton = findViewById(R.id.casino_game_open);
		emptyView = findViewById(R.id.casino_empty);

		// load the categories; the first one is shown when they arrive
		DialogUtils.showLoadingDialog(this);
		// The dialog shown above is hidden by onPause through hideDialogs, and by
		// onCategoriesLoaded when no category arrives.
		RequestManager.getInstance(this).casinoAllCategories(null, new CasinoCategoriesCallback(this));
	}

	/** True when the categories request was cancelled on pause before the categories were loaded. */
	private boolean reloadCategories;
	/** The category whose pages are being asked for; null once its last page or a failure came back. */
	String loadingCategory;

	@Override
	protected void onResume() {
		super.onResume();
		// Checked first: while the categories are still missing, the category request is sent
		// again instead of any page request.
		if (reloadCategories) {
			// Cleared before the request, so a later resume sends it again only if another pause
			// before loading sets it.
			reloadCategories = false;
			DialogUtils.showLoadingDialog(this);
			RequestManager.getInstance(this).casinoAllCategories(null, new CasinoCategoriesCallback(this));
		} else if (loadingCategory != null) {
			// its page request was cancelled on pause: the category is loaded again from its first page
			DialogUtils.showLoadingDialog(this);
			// Page 1 gives start offset "0", so any pages received before the pause are asked for
			// again from the start.
			getGamesForCategory(loadingCategory, 1, PAGE_SIZE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");

		DialogUtils.hideDialogs(this);
		// Only a missing category list is remembered here; a pending page request is remembered
		// through loadingCategory instead.
		if (allCategories == null) {
			reloadCategories = true;
		}
		// Cancelled by tag so no reply reaches the paused screen. onResume reissues only the
		// category and category-page requests, not favourites, games by id or search.
		RequestManager.getInstance(this).cancelRequest("CASINO_ALL_CATEGORIES");
		RequestManager.getInstance(this).cancelRequest("CASINO_GAMES_FOR_CATEGORY_PARAMETERS");
		RequestManager.getInstance(this).cancelRequest("CASINO_FAVORITE_GAMES");
		RequestManager.getInstance(this).cancelRequest("CASINO_GAMES_BY_ID");
		RequestManager.getInstance(this).cancelRequest("CASINO_SEARCH");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
	}

	// -------------------------------------------------------------------------
	//                                  Listeners
	// -------------------------------------------------------------------------

	public void onBtnBackClicked(View view) {
		finish();
	}

	/** Shows or hides the category list. */
	public void onBtnCategoriesClicked(View view) {
		// GONE rather than INVISIBLE, so the hidden list takes no layout space.
		categoriesList.setVisibility(categoriesList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** Favourites need a logged-in user. */
	public void onBtnFavoritesClicked(View view) {
		categoriesList.setVisibility(View.GONE);
		// A null active user means nobody is logged in. The dialog's actions come back through
		// onActionClicked, where OK_SUCCESS opens LoginActivity.
		if (UserPreferences.getActiveUserInformation(this) != null) {
			titleText.setText(R.string.casino_favorites);
			DialogUtils.showLoadingDialog(this);
			RequestManager.getInstance(this).getCasinoFavoriteGames(new CasinoFavoritesCallback(this));
		} else {
			DialogUtils.showInformationMessageDialogType(this,
					getString(R.string.information_login_required),
					getString(R.string.error_en),
					getString(R.string.cancel_en),
					getString(R.string.login_en),
					DialogAction.OK_FAILURE,
					DialogAction.OK_SUCCESS,
					true);
		}
	}

	/** Opens the details of the game the pager shows. */
	public void onBtnGameClicked(View view) {
		// Guards against a pager position past the list's end and against the empty state, where
		// shownGames is null.
		if (shownGames != null && gamesPager.getCurrentItem() < shownGames.size()) {
			CasinoGame game = shownGames.get(gamesPager.getCurrentItem());
			if (game != null) {
				CasinoDetailsActivity.show(this, game.getGameId(), game.getServiceRegisteredId());
			}
		}
	}

	@Override
	public void onCategoryClicked(String categoryName, String uniqueId) {
		categoriesList.setVisibility(View.GONE);
		titleText.setText(categoryName);
		DialogUtils.showLoadingDialog(this);
		// Page 1 with PAGE_SIZE 4 asks for start "0" and count "4", and replaces loadingCategory
		// with this key.
		getGamesForCategory(uniqueId, 1, PAGE_SIZE);
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// Trimmed, so a term made only of spaces sends no request.
			String term = searchView.getText().toString().trim();
			if (!DateUtils.isEmpty(term)) {
				categoriesList.setVisibility(View.GONE);
				titleText.setText(term);
				DialogUtils.showLoadingDialog(this);
				RequestManager.getInstance(this).casinoSearch(term, null, new CasinoSearchCallback(this));
			}
			// Any search action is consumed, even with an empty term; other action ids return
			// false and are left to the default handling.
			return true;
		}
		return false;
	}

	@Override
	public void onActionClicked(DialogAction action) {
		// SETTINGS opens the Wi-Fi settings; every other action, OK_FAILURE included, does nothing
		// here.
		switch (action) {
			case OK_SUCCESS:
				LoginActivity.show(this);
				break;
			case SETTINGS:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
			default:
				break;
		}
	}

	// -------------------------------------------------------------------------
	//                                  Requests
	// -------------------------------------------------------------------------

	/** Asks for one page (counted from 1) of a category; later pages are added to the list. */
	final void getGamesForCategory(String categoryKey, int page, int pageSize) {
		// Recorded before the request, so a pause and resume can ask for this category again.
		loadingCategory = categoryKey;
		// The start is (page - 1) * pageSize: page 3 with size 4 sends start "8" and count "4".
		// page > 1 flags every page after the first to the callback.
		RequestManager.getInstance(this).casinoGamesForCategoryParameters(categoryKey,
				String.valueOf((page - 1) * pageSize), String.valueOf(pageSize), null,
				new CasinoCategoryCallback(this, page > 1, page, categoryKey, pageSize));
	}

	final void getGamesById(List<String> ids) {
		JSONObject body = null;
		try {
			// JSONArray copies the ids in order, e.g. ids a and b give {"gameIds":["a","b"]}.
			body = new JSONObject().put("gameIds", new JSONArray(ids));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If building the JSON threw, body is still null here and the request is sent with it.
		RequestManager.getInstance(this).casinoGamesByIds(body, new CasinoGamesByIdCallback(this));
	}

	// -------------------------------------------------------------------------
	//                                  Display
	// -------------------------------------------------------------------------

	/** Shows the games of the last search. */
	final void refreshScreen() {
		// A null result, a null game list and an empty game list all end in the empty state.
		if (searchResult == null || searchResult.getGames() == null || searchResult.getGames().isEmpty()) {
			showEmptyState();
			return;
		}
		// Cleared and refilled rather than replaced, so searchGames stays the same list object
		// that shownGames may already point to.
		searchGames.clear();
		searchGames.addAll(searchResult.getGames());
		showGamesCategory();
	}

	final void showEmptyState() {
		// With shownGames null, onBtnGameClicked does nothing while the empty state shows.
		shownGames = null;
		gamesPager.setVisibility(View.GONE);
		gameButton.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	/** Shows the favourite games. */
	final void showGames() {
		showList(games);
	}

	/** Shows the category (or search) games. */
	final void showGamesCategory() {
		showList(searchGames);
	}

	private void showList(ArrayList<CasinoGame> list) {
		// An empty list never reaches the pager.
		if (list.isEmpty()) {
			showEmptyState();
			return;
		}
		// The same list object, not a copy, so later changes to games or searchGames are what
		// onBtnGameClicked reads.
		shownGames = list;
		// A new adapter on each call starts the pager again at its first item.
		gamesPager.setAdapter(new CasinoPagerAdapter(list));
		emptyView.setVisibility(View.GONE);
		gamesPager.setVisibility(View.VISIBLE);
		gameButton.setVisibility(View.VISIBLE);
	}

	/** Fills the category list and opens the first category. */
	static void onCategoriesLoaded(CasinoHomeActivity activity) {
		// A null allCategories is treated like a category list with no entries.
		ArrayList<CasinoAvailableCategory> categories = activity.allCategories != null
				? activity.allCategories.getAvailableCategories() : null;
		if (categories == null || categories.isEmpty()) {
			// Hidden only on this path; otherwise the dialog stays up while the first category
			// page loads.
			DialogUtils.hideDialogs(activity);
			activity.showEmptyState();
			return;
		}
		activity.categoriesList.setAdapter(new CategoryAdapter(activity, categories, activity));
		CasinoAvailableCategory first = categories.get(0);
		activity.titleText.setText(first.getName());
		// Starts the same way as a tap on the first category: its name becomes the title and page
		// 1 is asked for.
		activity.getGamesForCategory(first.getUniqId(), 1, PAGE_SIZE);
	}

	public static void show(Context context) {
		// A plain intent with no extras; the screen needs none.
		context.startActivity(new Intent(context, CasinoHomeActivity.class));
	}
}
