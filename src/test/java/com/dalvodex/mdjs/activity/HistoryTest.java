/*
 * Tests the history screen over data made on the test backend. setUp runs the splash screen until
 * the GUI format and game rules configurations are stored, logs in, deposits 500 and plays one
 * coupon of game 5195. Each test therefore starts with one e-ticket and two wallet rows, the
 * deposit at position 1. open(), shown() and list() share one HistoryActivity per test and read
 * the list of whichever pager page is current. filter() walks the filter screens and feeds each
 * result back into the screen that asked for it.
 */
package com.dalvodex.mdjs.activity;

import static com.dalvodex.mdjs.activity.WalletTestSupport.call;
import static com.dalvodex.mdjs.activity.WalletTestSupport.clickText;
import static com.dalvodex.mdjs.activity.WalletTestSupport.deposit;
import static com.dalvodex.mdjs.activity.WalletTestSupport.login;
import static com.dalvodex.mdjs.activity.WalletTestSupport.next;
import static com.dalvodex.mdjs.activity.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private Application app;
    private RequestManager requests;
    private HistoryActivity history;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Later screens read both configurations, so setUp waits until the splash screen has
        // fetched and stored them.
        TestBackend.waitFor(() -> AppPreferences.getGUIFormatConfiguration(app) != null
                && AppPreferences.getGameRulesConfiguration(app) != null);
        requests = login(app);
        deposit(requests, 500);
        play(5195, 1, 2, 3, 4, 5, 6);
    }

    private void play(int game, Integer... numbers) throws JSONException {
        // One game, one group and one board with id 1 hold the numbers; gameStateId carries the
        // game id.
        JSONObject board = new JSONObject().put("boardId", 1).put("numbers", new JSONArray(numbers));
        JSONObject coupon = new JSONObject().put("games", new JSONArray().put(new JSONObject().put("gameStateId", game)
                .put("groups", new JSONArray().put(new JSONObject().put("boards", new JSONArray().put(board))))));
        call(cb -> requests.playCoupon(coupon, cb));
    }

    /** History as the account hub opens it; tab 0 = e-tickets, 1 = wallet. Returns the tab's rows. */
    private RecyclerView open(int tab, int rows) {
        // Built once and reused, so filter results and tab switches act on the same screen.
        if (history == null) {
            history = Robolectric.buildActivity(HistoryActivity.class, new Intent(app, HistoryActivity.class)).setup().get();
        }
        // Tab 0 is shown by default; the wallet tab is reached by clicking its title text.
        if (tab == 1) {
            clickText(history, app.getString(R.string.wallet_title));
        }
        return shown(rows);
    }

    private RecyclerView shown(int rows) {
        // Waits until the current page's adapter holds exactly the expected count. It then waits
        // again until the last row is laid out, so row() can find views by position.
        TestBackend.waitFor(() -> list() != null && list().getAdapter() != null
                && list().getAdapter().getItemCount() == rows);
        TestBackend.waitFor(() -> list().getLayoutManager().findViewByPosition(rows - 1) != null);
        return list();
    }

    /** The list of the open tab (the pager adds its pages in tab order). */
    private RecyclerView list() {
        ViewPager pager = history.findViewById(R.id.history);
        // Relies on the pager's children being in tab order; it returns null until the current
        // page is attached.
        View page = pager.getChildAt(pager.getCurrentItem());
        return page == null ? null : page.findViewById(R.id.recyclerview_history);
    }

    private static String row(RecyclerView list, int position, int view) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(view)).getText().toString();
    }

    private ETicketDetailsActivity openPlayedCoupon() {
        // Clicking the only e-ticket row opens its details, which show the numbers once the server
        // answers.
        open(0, 1).getLayoutManager().findViewByPosition(0).performClick();
        ETicketDetailsActivity details = next(history, ETicketDetailsActivity.class);
        TestBackend.waitFor(() -> text(details, R.id.txt_numbers).contains("1, 2, 3, 4, 5, 6"));
        return details;
    }

    @Test
    public void eTicketHistoryListsThePlayedCouponAndOpensItsDetails() {
        assertEquals(app.getString(R.string.coupon_status_PLAYED), row(open(0, 1), 0, R.id.txtv_status));

        ETicketDetailsActivity details = openPlayedCoupon();
        assertEquals("Waiting for the draw", text(details, R.id.txtv_status));
        RecyclerView participations = details.findViewById(R.id.participation_recycler);
        assertTrue(participations.getAdapter().getItemCount() > 0);
        // The list is measured unbounded and laid out at 1000x5000, so its first row exists before
        // it is read.
        participations.measure(0, 0);
        participations.layout(0, 0, 1000, 5000);
        View first = participations.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) first.findViewById(R.id.draw_text_view)).getText().toString().matches("Draw \\d+"));
        assertEquals("Status: Waiting for the draw", ((TextView) first.findViewById(R.id.status_text_view)).getText().toString());
    }

    @Test
    public void eTicketDetailsSavesTheCouponAsFavouriteAndReplaysIt() {
        ETicketDetailsActivity details = openPlayedCoupon();
        details.findViewById(R.id.option_favorites_add).performClick();
        ShadowActivity shadow = shadowOf(details);
        // The add-to-favourites button starts a naming screen. Its result, named "Mine", makes the
        // details screen store one favourite coupon.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("name", "Mine"));
        assertEquals(1, FavoritesRepository.getFavoriteCoupons(app).size());

        clickText(details, app.getString(R.string.eticket_replay));
        Intent replay = shadow.getNextStartedActivity();
        assertEquals(VerifyTicketNumberGameActivity.class.getName(), replay.getComponent().getClassName());
        // The replay intent carries the coupon as a string that includes the game id 5195.
        assertTrue(replay.getStringExtra("coupon").contains("5195"));
    }

    @Test
    public void walletHistoryListsTheDeposit() {
        RecyclerView wallet = open(1, 2);
        assertEquals(app.getString(R.string.Online_Deposit), row(wallet, 1, R.id.txtv_status));
        assertEquals("500 dh", row(wallet, 1, R.id.txtv_cost));
    }

    @Test
    public void walletFilterAppliedBeforeTheWalletTabWasOpenedKeepsTheScreen() {
        open(0, 1);
        clickText(history, app.getString(R.string.history_filters));
        // A wallet filter of 1 arrives while only the e-ticket tab has been opened. The wallet tab
        // must still open with both rows.
        shadowOf(history).receiveResult(shadowOf(history).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("history_filters", 1));
        assertEquals(app.getString(R.string.Online_Deposit), row(open(1, 2), 1, R.id.txtv_status));
    }

    /** Filters -> the picker -> the choice toggled -> back -> apply, each screen answering the one before. */
    private void filter(String picker, String choice) throws ClassNotFoundException {
        clickText(history, app.getString(R.string.history_filters));
        FilterActivity filters = next(history, FilterActivity.class);
        clickText(filters, picker);
        Intent pick = shadowOf(filters).getNextStartedActivity();
        // The chooser class is taken from the intent that the filter screen started.
        Activity chooser = Robolectric.buildActivity(classOf(pick), pick).setup().get();
        clickText(chooser, choice);
        chooser.onBackPressed();
        // The chooser's result, read after back is pressed, is passed to the filter screen under
        // the intent that started the chooser.
        shadowOf(filters).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        clickText(filters, app.getString(R.string.filter_apply));
        // The filter screen was built from the intent that the history started, so its own intent
        // is what the history's pending request matches.
        shadowOf(history).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(),
                shadowOf(filters).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void filtersNarrowBothLists() throws Exception {
        // A second coupon, of game 5196, makes two e-tickets and three wallet rows. Each filter is
        // expected to leave a single row.
        play(5196, 1, 2, 3, 4, 5);
        open(0, 2);
        filter(app.getString(R.string.filter_game_types), "Loto");
        assertEquals(app.getString(R.string.coupon_status_PLAYED), row(shown(1), 0, R.id.txtv_status));

        open(1, 3);
        filter(app.getString(R.string.filter_transaction_types), app.getString(R.string.Online_Deposit));
        assertEquals(app.getString(R.string.Online_Deposit), row(shown(1), 0, R.id.txtv_status));
    }
}
