/*
 * Covers each way a number-game coupon gets filled: manual balls, favourite numbers, statistics,
 * weather, quick pick and a saved favourite ticket. It also covers extra options that change the
 * cost, and submission as a logged-in user or a guest. Every test builds PlayNumberGameActivity
 * through play() with a LobbyGame from NumberGameFixture.lobbyGame, which stores rules and GUI
 * configuration and clears that game's draft coupon. Helper screens are reached with
 * NumberGameFixture.next. Once a helper finishes, the outcome is read from the play screen's
 * coupon. Costs and lists arrive asynchronously, so checks wait on a condition instead of
 * asserting at once.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.WalletBalanceResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Number;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NumberGameCouponTest {

    /**
     * Kept so a test can pause and resume the play screen while another screen is on top. Each
     * call to play() replaces it.
     */
    private ActivityController<PlayNumberGameActivity> playScreen;

    /** The screen NumberGameActivity's Play entry opens. */
    private PlayNumberGameActivity play(LobbyGame game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayNumberGameActivity.class)
                .putExtra("lobby_game", game);
        playScreen = Robolectric.buildActivity(PlayNumberGameActivity.class, intent).setup();
        return playScreen.get();
    }

    /** The ball showing the number n inside the given board container. */
    static TextView ball(View view, int n) {
        // Depth-first search: a TextView whose text equals n is returned, and otherwise each child
        // of a group is searched in order, with the first match winning. For example,
        // ball(container, 15) returns the first view reading "15". Null means no match, and a
        // caller's performClick on it then throws NullPointerException.
        if (view instanceof TextView && String.valueOf(n).equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group simply
        // runs zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = ball(((ViewGroup) view).getChildAt(i), n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void manualColumnShowsCostFromRules() {
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5195));
        activity.findViewById(R.id.option_coupon).performClick();
        CouponPlayNumberGameActivity manual = NumberGameFixture.next(activity, CouponPlayNumberGameActivity.class).get();
        // Picks 5, 10, 15, 20, 25 and 30 (n * 5 for n from 1 to 6), six balls from the upper area.
        for (int n = 1; n <= 6; n++) {
            ball(manual.findViewById(R.id.upper_area_container), n * 5).performClick();
            TestBackend.waitFor(() -> true);
        }
        // For these six numbers, the cost summary is expected to read "2 dh" once it updates.
        TestBackend.waitFor(() -> "2 dh".equals(((TextView) manual.findViewById(R.id.cost_summary)).getText().toString()));

        manual.findViewById(R.id.option_done).performClick();
        TestBackend.waitFor(manual::isFinishing);
        // Done hands the column back, so the play screen's first column holds the six picked
        // numbers.
        assertEquals(6, activity.coupon.columns.get(0).numbers.size());
    }

    @Test
    public void favouriteNumbersPickMakesColumn() {
        LobbyGame game = NumberGameFixture.lobbyGame(5196);
        FavoriteNumbersActivity favourites = Robolectric.buildActivity(FavoriteNumbersActivity.class).setup().get();
        // Five numbers are stored as favourites first. Later the pick screen must list five rows,
        // and taking them in order 0 to 4 gives the column [3, 9, 14, 22, 30] with FAVORITES
        // origin.
        for (int n : new int[]{3, 9, 14, 22, 30}) {
            ball(favourites.findViewById(R.id.favorite_numbers_container), n).performClick();
        }
        favourites.findViewById(R.id.option_done).performClick();
        LobbyTile.logIn(favourites);

        PlayNumberGameActivity activity = play(game);
        activity.findViewById(R.id.option_favorites).performClick();
        FavoriteNumbersPickActivity pick = NumberGameFixture.next(activity, FavoriteNumbersPickActivity.class).get();
        RecyclerView list = pick.findViewById(R.id.favorite_numbers_recycler_container);
        TestBackend.waitFor(() -> list.getChildCount() == 5);
        for (int i = 0; i < 5; i++) {
            // The rows react to touches instead of click listeners, so tap sends a down and an up
            // event at each row's centre.
            NumberGameFixture.tap(list, i);
        }
        pick.findViewById(R.id.option_done).performClick();
        TestBackend.waitFor(pick::isFinishing);

        Column column = activity.coupon.columns.get(0);
        assertEquals(ColumnOriginType.FAVORITES, column.origin);
        assertEquals("[3, 9, 14, 22, 30]", column.getNumbersId().toString());
    }

    @Test
    public void statisticsPickCompletesAndAddsColumn() {
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5195));
        activity.findViewById(R.id.option_statistics).performClick();
        StatisticsNumberGameActivity stats = NumberGameFixture.next(activity, StatisticsNumberGameActivity.class).get();
        TestBackend.waitFor(() -> stats.statistics != null);
        View board = stats.findViewById(R.id.favorite_numbers_container);
        // The board's views are looked up by the numbers themselves as ids. Random then completes
        // the column to six numbers, and 7 and 19 are checked to still be among them.
        board.findViewById(7).performClick();
        board.findViewById(19).performClick();
        stats.findViewById(R.id.option_random).performClick();
        TestBackend.waitFor(() -> stats.playColumn.numbers.size() == 6);
        stats.findViewById(R.id.option_submit).performClick();
        TestBackend.waitFor(stats::isFinishing);

        Column column = activity.coupon.columns.get(0);
        assertEquals(ColumnOriginType.STATISTICS, column.origin);
        assertTrue(column.getNumbersId().containsAll(java.util.Arrays.asList(7, 19)));
    }

    @Test
    public void statisticsNotLoadedBeforeAPauseAreLoadedOnResume() {
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5195));
        activity.findViewById(R.id.option_statistics).performClick();
        // While this pattern is set, statistics requests are unavailable through creation and
        // pause. It is cleared before resume, so the statistics can only arrive from what happens
        // on resume.
        System.setProperty("lotteryBackend.unavailable", ".*/statistics/.*");
        ActivityController<StatisticsNumberGameActivity> stats =
                NumberGameFixture.next(activity, StatisticsNumberGameActivity.class).pause();
        System.clearProperty("lotteryBackend.unavailable");
        stats.resume();
        TestBackend.waitFor(() -> stats.get().statistics != null);
    }

    @Test
    public void moreOptionsChangeTheCost() {
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5196));
        TextView cost = activity.findViewById(R.id.cost);
        activity.findViewById(R.id.option_randompick).performClick();
        // One quick-pick column of game 5196 is expected to cost "1 dh".
        TestBackend.waitFor(() -> "1 dh".equals(cost.getText().toString()));

        activity.findViewById(R.id.option_more).performClick();
        // The play screen is paused while the options screen is in front and resumed after that
        // screen finishes, the way Android would order it.
        playScreen.pause();
        MoreOptionsNumberGameActivity options = NumberGameFixture.next(activity, MoreOptionsNumberGameActivity.class).get();
        // the third buttons: multiplier 2, two draws
        ((RadioButton) options.findViewById(R.id.multiplier_selector).findViewById(R.id.segmented_radio_2)).performClick();
        ((RadioButton) options.findViewById(R.id.multiple_draws_selector).findViewById(R.id.segmented_radio_2)).performClick();
        options.findViewById(R.id.option_back).performClick();
        assertTrue(options.isFinishing());

        playScreen.resume();
        // From 1 dh, multiplier 2 times two draws gives the expected 4 dh.
        TestBackend.waitFor(() -> "4 dh".equals(cost.getText().toString()));
    }

    @Test
    public void weatherPickAddsTickedValues() {
        // Started at most once per JVM: a set URL property makes later calls skip the start.
        NumberGameFixture.startWeatherService();
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5195));
        activity.findViewById(R.id.option_weather).performClick();
        WeatherActivity weather = NumberGameFixture.next(activity, WeatherActivity.class).get();
        weather.findViewById(R.id.tutorial_close).performClick();
        ((EditText) weather.findViewById(R.id.location)).setText("Casablanca");
        weather.findViewById(R.id.search_locaiton).performClick();
        TestBackend.waitFor(() -> weather.adapter != null);
        // populateItems on the ListView's shadow creates its rows, so getChildAt(0) and
        // getChildAt(1) return views whose check boxes can be ticked.
        shadowOf(weather.overviewList).populateItems();
        for (int i = 0; i < 2; i++) {
            weather.overviewList.getChildAt(i).findViewById(R.id.checked).performClick();
        }
        weather.findViewById(R.id.option_done).performClick();
        assertTrue(weather.isFinishing());

        Column column = activity.coupon.columns.get(0);
        assertEquals(ColumnOriginType.WEATHER, column.origin);
        assertEquals(6, column.numbers.size());
        // The values of both ticked rows must be in the column, which still holds six numbers.
        assertTrue(column.getNumbersId().containsAll(java.util.Arrays.asList(
                weather.adapter.getItem(0).port, weather.adapter.getItem(1).port)));
    }

    @Test
    public void savedFavouriteReplaysFromFavouriteTickets() {
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5195));
        activity.findViewById(R.id.option_randompick).performClick();
        TestBackend.waitFor(() -> activity.coupon.columns.size() == 1);
        // Kept as a set, so only membership is compared with the replay, not order.
        Set<Integer> numbers = new HashSet<>(activity.coupon.columns.get(0).getNumbersId());

        activity.findViewById(R.id.option_save).performClick();
        // Save opens the naming screen for a result. The test builds that screen from the request,
        // types "Lucky", and feeds its result code and intent back with receiveResult, as Android
        // would deliver it.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        FavoritesNameActivity naming = Robolectric.buildActivity(FavoritesNameActivity.class, request).setup().get();
        ((EditText) naming.findViewById(R.id.name)).setText("Lucky");
        naming.findViewById(R.id.ok).performClick();
        shadowOf(activity).receiveResult(request, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());

        FavoriteTicketsActivity tickets = Robolectric.buildActivity(FavoriteTicketsActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.listview_favorite_tickets);
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Clicking the one saved ticket shows an information dialog, and its OK button opens a
        // play screen with the saved coupon.
        NumberGameFixture.clickDialog(tickets, R.id.ok);
        PlayNumberGameActivity replay = NumberGameFixture.next(tickets, PlayNumberGameActivity.class).get();
        assertEquals("Lucky", replay.coupon.name);
        assertEquals(numbers, new HashSet<>(replay.coupon.columns.get(0).getNumbersId()));
    }

    @Test
    public void submitLoggedInPlaysCouponAndReducesBalance() {
        LobbyGame game = NumberGameFixture.lobbyGame(5195);
        // The login happens before the play screen is built, and the subtitle then greets the demo
        // user.
        NumberGameFixture.logInDemo();
        PlayNumberGameActivity activity = play(game);
        assertEquals("Welcome, Demo", ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
        activity.findViewById(R.id.option_randompick).performClick();
        TestBackend.waitFor(() -> activity.coupon.columns.size() == 1);
        RecyclerView columns = activity.findViewById(R.id.columns_overview);
        // Measure and layout give the list real rows, so findViewByPosition(0) returns the first
        // column, titled "A.".
        columns.measure(0, 0);
        columns.layout(0, 0, 1000, 5000);
        assertEquals("A.", ((TextView) columns.getLayoutManager().findViewByPosition(0).findViewById(R.id.column_title)).getText().toString());
        activity.findViewById(R.id.submit).performClick();

        VerifyTicketNumberGameActivity verify = NumberGameFixture.next(activity, VerifyTicketNumberGameActivity.class).get();
        // Waits until both the wallet balance and the coupon cost have loaded before reading them.
        TestBackend.waitFor(() -> verify.walletBalance != null && verify.couponCost > 0);
        assertEquals("2 dh", verify.costText.getText().toString());
        double before = verify.walletBalance.getCurrentBalance();
        verify.submitButton.performClick();

        Intent afterPlay = NumberGameFixture.next(verify, AfterPlayNumberGameActivity.class).getIntent();
        assertTrue(afterPlay.getStringExtra("coupon_barcode").startsWith("05195"));
        WalletBalanceResponse balance = (WalletBalanceResponse) TestBackend.answer(
                RequestManager.getInstance(activity)::getWalletBalance);
        // The balance read back must equal the earlier one minus the cost of 2, within 0.001 to
        // absorb double rounding.
        assertEquals(before - 2, balance.getResponse().getCurrentBalance(), 0.001);
    }

    @Test
    public void guestSubmitShowsQrCode() {
        // With no user logged in, submit leads to the after-play screen and then a QR screen, with
        // no verify step between.
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5196));
        activity.findViewById(R.id.option_randompick).performClick();
        TestBackend.waitFor(() -> activity.coupon.columns.size() == 1);
        activity.findViewById(R.id.submit).performClick();

        AfterPlayNumberGameActivity after = NumberGameFixture.next(activity, AfterPlayNumberGameActivity.class).get();
        QRCodeActivity qr = NumberGameFixture.next(after, QRCodeActivity.class).get();
        assertTrue(qr.getIntent().getStringExtra("qr").startsWith("@ID"));
        assertFalse(qr.isFinishing());
        // The QR image is set as the view's background, and the test expects it as a
        // BitmapDrawable.
        assertTrue(qr.findViewById(R.id.qr).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void quickPickFillsValidColumn() {
        PlayNumberGameActivity activity = play(NumberGameFixture.lobbyGame(5195));
        activity.findViewById(R.id.option_randompick).performClick();
        TestBackend.waitFor(() -> activity.coupon.columns.size() == 1
                && ((TextView) activity.findViewById(R.id.cost)).getText().toString().equals("2 dh"));

        Column column = activity.coupon.columns.get(0);
        Set<Long> ids = new HashSet<>();
        for (Number n : column.numbers) {
            // Every number must lie in 1 to 41. A set of six ids then shows the six numbers are
            // distinct.
            assertTrue(n.id >= 1 && n.id <= 41);
            ids.add(n.id);
        }
        assertEquals(6, ids.size());
    }
}
