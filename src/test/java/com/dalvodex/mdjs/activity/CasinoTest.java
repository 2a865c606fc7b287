/*
 * Robolectric tests run the casino screens against TestBackend: the home list with its search,
 * reloading pages after a pause, game details with a favourite that needs a login, and demo play.
 * Views fill in after backend replies, so each assertion on loaded data is preceded by
 * TestBackend.waitFor on a matching condition. Screens are chained by taking the intent one
 * activity started through its shadow and building the next activity from it.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CasinoTest {

    @Before
    public void setUp() {
        // Runs before every test, because each screen built below loads its data from this
        // backend.
        TestBackend.start();
    }

    @Test
    public void homeListsCategoriesPagesGamesAndSearches() {
        CasinoHomeActivity home = Robolectric.buildActivity(CasinoHomeActivity.class,
                LobbyTile.open("mlchileurl://CasinoListVC")).setup().get();
        ViewPager games = home.findViewById(R.id.casino_games_pager);
        // The pager has no adapter until the games arrive, so reading counts before this wait
        // would fail on null.
        TestBackend.waitFor(() -> games.getAdapter() != null);
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.casino_categories_list)).getAdapter().getItemCount());
        assertEquals("Slots", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertEquals(6, games.getAdapter().getCount()); // two pages of 4

        EditText search = home.findViewById(R.id.casino_search);
        // Searching for "golden" must narrow the pager to 4 pages, and its first game, id "100",
        // is what the open button sends to the details screen.
        search.setText("golden");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> games.getAdapter().getCount() == 4);
        home.findViewById(R.id.casino_game_open).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("100", details.getStringExtra("casino_game_id"));

        // A search with no matches must show the empty view and hide the pager entirely.
        search.setText("nothing like this");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> home.findViewById(R.id.casino_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, games.getVisibility());
    }

    @Test
    public void categoryPagesNotLoadedBeforeAPauseAreLoadedOnResume() {
        ActivityController<CasinoHomeActivity> controller = Robolectric.buildActivity(CasinoHomeActivity.class).setup();
        // Pausing right after the categories arrive checks that pages still missing at that moment
        // are loaded on resume, reaching the same 6 pages.
        TestBackend.waitFor(() -> controller.get().allCategories != null);
        ViewPager games = controller.pause().resume().get().findViewById(R.id.casino_games_pager);
        TestBackend.waitFor(() -> games.getAdapter() != null && games.getAdapter().getCount() == 6);
    }

    @Test
    public void detailsShowInfoAndAFavouriteOnceLoggedInIsListedOnHome() {
        CasinoDetailsActivity details = details("101");
        TestBackend.waitFor(() -> "Lucky Reels".equals(details.titleText.getText().toString()));
        // The info text reaches the WebView through loadDataWithBaseURL, so the shadow's last data
        // is searched for the game's description.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.info_details)).getLastLoadDataWithBaseURL().data
                .contains("Lucky Reels is a slots game."));

        // While logged out, the favourite click shows an information dialog, and its OK button
        // starts LoginActivity instead of saving.
        details.findViewById(R.id.option_favorite).performClick();
        TestBackend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("informationDialogFragment") != null);
        ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("informationDialogFragment"))
                .getDialog().findViewById(R.id.ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        LobbyTile.logIn(details);
        details.findViewById(R.id.option_favorite).performClick();
        TestBackend.waitFor(() -> details.favorite);

        // A fresh home screen filtered to favourites must list exactly game 101, so the favourite
        // outlives the details screen that set it.
        CasinoHomeActivity home = Robolectric.buildActivity(CasinoHomeActivity.class).setup().get();
        home.findViewById(R.id.casino_favorites).performClick();
        TestBackend.waitFor(() -> home.games.size() == 1 && "101".equals(home.games.get(0).getGameId()));
    }

    @Test
    public void demoPlayOpensThePlayScreenOnTheGamePage() {
        CasinoDetailsActivity details = details("102");
        details.findViewById(R.id.casino_demo_text).performClick();
        // The play screen may start after a delay, so peek waits without taking the intent, and
        // get then takes it.
        TestBackend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent play = shadowOf(details).getNextStartedActivity();
        // The expected URL is the backend address from the system property followed by
        // casino/play/, the game id and mode=demo.
        assertEquals(System.getProperty("mdjs.backend.url") + "casino/play/102?mode=demo", play.getStringExtra("url"));

        CasinoPlayActivity screen = Robolectric.buildActivity(CasinoPlayActivity.class, play).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(play.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("casinoHandler"));
        // Feeding this link to the WebView client must finish the play screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "CASINO_POLLA://LobbyVC");
        assertTrue(screen.isFinishing());
    }

    /**
     * CasinoDetailsActivity.show needs a host activity, so a bare FragmentActivity is built, the
     * game id is passed for both arguments, and the intent it starts becomes the details screen.
     */
    private static CasinoDetailsActivity details(String gameId) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CasinoDetailsActivity.show(home, gameId, gameId);
        return Robolectric.buildActivity(CasinoDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
