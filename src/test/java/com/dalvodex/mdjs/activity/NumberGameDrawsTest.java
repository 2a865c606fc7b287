/*
 * Robolectric tests drive the number game lobby and the screens it opens: last and next draw, the
 * past-draws list with search by number and by date, prize details with sharing, naming a draw as
 * a favourite, and extra results. Before each test the splash screen loads the GUI configuration
 * from TestBackend, and the page tile for the game is passed to AppLinkHandler. The intent that
 * starts becomes the lobby, and the test waits until its currentDraw has loaded. Most assertions
 * compare screen text with that draw, and each further screen is built from the intent captured
 * after clicking a view.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.util.helpers.AppLinkHandler;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

/** The number game screens as the operator lobby's tile of Loto Chile (5271) leads to them. */
@RunWith(RobolectricTestRunner.class)
public class NumberGameDrawsTest {

    /**
     * Game id used to look up the page tile and to read the per-game tutorial flag.
     */
    private static final int GAME = 5271;
    /**
     * Built afresh in setUp for every test, and its loaded currentDraw is the reference data each
     * test checks against.
     */
    private NumberGameActivity lobby;

    @Before
    public void openGameLobbyFromItsTile() {
        TestBackend.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The configuration is only available once the splash screen has fetched it, so the tile
        // lookup must wait for it.
        TestBackend.waitFor(() -> AppPreferences.getGUIFormatConfiguration(splash) != null);
        AppLinkHandler.handleAppLink(splash, AppPreferences.getGUIFormatConfiguration(splash).getPageTileByGameId(GAME));
        lobby = Robolectric.buildActivity(NumberGameActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> lobby.currentDraw != null);
    }

    /** Clicks the view of the lobby and starts the screen it opens. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // getNextStartedActivity removes the captured intent, so each click can be opened only
        // once through this helper.
        from.findViewById(viewId).performClick();
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Waiting until the adapter holds more than position items ensures the requested row
        // exists before layout.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Robolectric does not lay out views by itself, and the RecyclerView creates row views
        // only during layout. Measuring and laying it out in a 1000 by 5000 box lets
        // findViewByPosition return the row instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void gameLobbyShowsTheLastAndNextDraw() {
        View screen = lobby.getWindow().getDecorView();
        assertEquals("Draw " + lobby.currentDraw.getDrawNumber(), text(screen, R.id.draw_number));
        assertEquals("Draw " + (lobby.currentDraw.getDrawNumber() + 1), text(screen, R.id.promo_subtitle));
        // The balls sit two LinearLayouts deep inside the container, with 7 of them, and the first
        // shows the first comma-separated value of the draw's results.
        LinearLayout balls = (LinearLayout) ((LinearLayout) ((LinearLayout) screen
                .findViewById(R.id.past_draw_numbers_container)).getChildAt(0)).getChildAt(0);
        assertEquals(7, balls.getChildCount());
        assertEquals(lobby.currentDraw.getResults().split(",")[0], ((TextView) balls.getChildAt(0)).getText());

        // Closing the tutorial must hide it and record in preferences that the tutorial for this
        // game was shown.
        screen.findViewById(R.id.tutorial_close).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tutorial).getVisibility());
        assertTrue(AppPreferences.getPresentedGameLobbyTutorial(lobby, GAME));
        // the info option opens the how-to-play guide, which the PDF view copies out of the assets to load
        screen.findViewById(R.id.option_INFO).performClick();
        File guides = new File(lobby.getCacheDir(), "tutorials");
        // Exactly one file must appear in the tutorials cache directory before the test moves on
        // to the play button.
        TestBackend.waitFor(() -> guides.list() != null && guides.list().length == 1);
        screen.findViewById(R.id.play_now_container).performClick();
        assertEquals(PlayNumberGameActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastDrawsListSearchByNumberAndByDate() {
        PastDrawsNumberGameActivity draws = open(lobby, R.id.option_ALL, PastDrawsNumberGameActivity.class);
        RecyclerView list = draws.findViewById(R.id.past_draws_overview);
        assertEquals("Draw " + lobby.currentDraw.getDrawNumber(), text(row(list, 0), R.id.title));

        // Searching for number 12 must leave a single row, titled "Draw 12".
        draws.drawNumberField.setText("12");
        draws.drawNumberField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Draw 12", text(row(list, 0), R.id.title));

        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(1577912400000L + 2 * 2880 * 60_000L); // draw 2
        draws.findViewById(R.id.option_calendar).performClick();
        TestBackend.waitFor(() -> draws.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) draws.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // Only year, month and day reach the picker, so the time of day in the computed instant
        // does not matter.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date reloads the list, and its first row must become draw 2.
        TestBackend.waitFor(() -> "Draw 2".equals(text(row(list, 0), R.id.title)));

        row(list, 0).performClick();
        assertEquals(PastDrawNumberGameActivity.class.getName(),
                shadowOf(draws).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawDetailsShowThePrizes() {
        PastDrawNumberGameActivity details = open(lobby, R.id.option_DETAILS, PastDrawNumberGameActivity.class);
        RecyclerView prizes = details.findViewById(R.id.past_draw_winning_categories_overview);
        // The first prize row has identifier "6" and shows the winner count of the activity's
        // first prize, with 4 prize rows in all.
        View top = row(prizes, 0);
        assertEquals("6", text(top, R.id.identifier));
        assertEquals(String.valueOf(details.prizes.get(0).getWinners()), text(top, R.id.number_of_winners));
        assertEquals(4, prizes.getAdapter().getItemCount());

        details.findViewById(R.id.option_share).performClick();
        // The started intent wraps the real share intent in EXTRA_INTENT, as a chooser intent
        // does, and its text starts with the current draw number.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Draw " + lobby.currentDraw.getDrawNumber() + " of "));
    }

    @Test
    public void savingADrawAsFavouriteStoresItOnceByName() throws Exception {
        PastDrawNumberGameActivity details = open(lobby, R.id.option_DETAILS, PastDrawNumberGameActivity.class);
        // Saving twice under the same name must leave one stored favourite after each pass, so a
        // duplicate name adds no entry.
        for (int i = 0; i < 2; i++) {
            details.findViewById(R.id.option_favorites_add).performClick();
            Intent ask = shadowOf(details).getNextStartedActivityForResult().intent;
            FavoritesNameActivity naming = Robolectric.buildActivity(FavoritesNameActivity.class, ask).setup().get();
            ((EditText) naming.findViewById(R.id.name)).setText("Lucky draw");
            naming.findViewById(R.id.ok).performClick();
            // The naming screen runs as its own activity here, so its result code and intent must
            // be handed back to the details screen by hand.
            shadowOf(details).receiveResult(ask, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
            TestBackend.waitFor(() -> FavoritesRepository.getFavoriteCoupons(details).size() == 1);
        }
        // After the repeated save, an information dialog is shown, and the count is checked again
        // once it appears.
        TestBackend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("informationDialogFragment") != null);
        assertEquals(1, FavoritesRepository.getFavoriteCoupons(details).size());
        JSONObject saved = FavoritesRepository.getFavoriteCoupons(details).get(0).getJSONArray("coupons").getJSONObject(0);
        assertEquals("Lucky draw", saved.getString("favoriteDescription"));
        // The saved coupon nests games, groups and boards, and the first number of the first board
        // must equal the first result of the current draw.
        JSONArray numbers = saved.getJSONArray("games").getJSONObject(0).getJSONArray("groups").getJSONObject(0)
                .getJSONArray("boards").getJSONObject(0).getJSONArray("numbers");
        assertEquals(lobby.currentDraw.getResults().split(",")[0], numbers.get(0).toString());

        FavoriteTicketsActivity tickets = Robolectric.buildActivity(FavoriteTicketsActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.listview_favorite_tickets);
        // A separate favourites screen must show exactly one row, reading the same stored coupon.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void extraResultsShow() {
        PastDrawMoreNumberGameActivity more = open(lobby, R.id.past_draw_more, PastDrawMoreNumberGameActivity.class);
        assertEquals("Draw " + lobby.currentDraw.getDrawNumber(), text(more.getWindow().getDecorView(), R.id.title));
        // The extra results screen is titled with the current draw and holds 6 children in its
        // numbers container.
        assertEquals(6, ((LinearLayout) more.findViewById(R.id.past_draw_numbers_container)).getChildCount());
    }
}
