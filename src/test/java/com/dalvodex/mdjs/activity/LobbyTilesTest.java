/*
 * Drives four lobby tiles end to end against TestBackend: the stores map, the barcode ticket
 * checker, the promos list and the inbox. Tiles are opened with LobbyTile.open, which routes a
 * tile URL the way the lobby does and returns the started intent. That intent is then used to
 * build the target activity. Location and scanner input reach the screens through system
 * properties set inside tests and cleared in tearDown, so a value set by one test does not carry
 * into the next. Results that arrive later are awaited with TestBackend.waitFor instead of being
 * asserted at once.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.Store;
import com.dalvodex.mdjs.core.model.game.response.PlayCouponResponse;
import com.dalvodex.mdjs.core.util.database.DataSource;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.google.android.gms.maps.model.Marker;
import com.google.zxing.client.android.CaptureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lobby tiles of the stores map, the ticket checker, the promos, and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTilesTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // System.clearProperty on a key that was never set just returns null, so this works for
        // tests that set none of these properties.
        System.clearProperty("stubs.location.latitude");
        System.clearProperty("stubs.location.longitude");
        System.clearProperty(CaptureActivity.SCANNER_TEXT_PROPERTY);
    }

    @Test
    public void storesNearTheLocationBecomeMarkersAndAStoreCanBeCalledReachedAndKept() {
        // The position and the fine-location permission are both set before the stores activity is
        // built.
        System.setProperty("stubs.location.latitude", "-33.45");
        System.setProperty("stubs.location.longitude", "-70.66");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StoresActivity stores = Robolectric.buildActivity(StoresActivity.class,
                LobbyTile.open("mlchileurl://storesController")).setup().get();
        // Markers come in after setup, so the test waits until the map exists and holds at least
        // one. The bound of 50 is the only check on how many stores are placed.
        TestBackend.waitFor(() -> stores.map != null && !stores.map.getMarkers().isEmpty());
        assertTrue(stores.map.getMarkers().size() <= 50);

        Marker marker = stores.map.getMarkers().get(0);
        stores.map.performMarkerClick(marker);
        // markersById links a marker's id to an entry whose value is the store, so the clicked
        // marker can be traced back to its data.
        Store store = stores.markersById.get(marker.getId()).getValue();
        assertEquals(store.getDescription(), ((TextView) stores.findViewById(R.id.store_title)).getText().toString());

        stores.findViewById(R.id.store_call).performClick();
        // getNextStartedActivity consumes the intent it returns, so the later read sees the
        // directions intent and not the call. The data strings expected are "tel:" plus the phone
        // number, then a URL ending in daddr=latitude,longitude.
        assertEquals("tel:" + store.getPhoneNum(), shadowOf(stores).getNextStartedActivity().getDataString());
        stores.findViewById(R.id.store_directions).performClick();
        assertTrue(shadowOf(stores).getNextStartedActivity().getDataString().endsWith("daddr="
                + store.getLatitudeAsDouble() + "," + store.getLongitudeAsDouble()));
        stores.findViewById(R.id.store_favorites_add).performClick();
        assertEquals(store.getId(), FavoritesRepository.getFavoriteStore(stores).getId());
    }

    @Test
    public void scannedBarcodeOfAPlayedCouponShowsItsStatusAndAnUnknownOneTheError() throws Exception {
        // The GUI configuration is stored first. The demo user then plays a one-board coupon, so
        // the barcode scanned below is one the backend issued.
        LobbyTile.storeGuiConfiguration();
        RequestManager requests = RequestManager.getInstance(RuntimeEnvironment.getApplication());
        TestBackend.answer(c -> requests.authenticateLogin("demo", "demo1234", c));
        // The JSON uses unquoted keys, which org.json's tokenizer accepts.
        JSONObject coupon = new JSONObject("{games:[{gameId:5196,groups:[{boards:[{boardId:1,numbers:[1,2,3,4,5]}]}]}]}");
        String barcode = ((PlayCouponResponse) TestBackend.answer(c -> requests.playCoupon(coupon, c)))
                .getResponse().getBarcode();

        ScannedTicketDetailsActivity ticket = scan(barcode);
        // The status view becomes visible only once the result is in, so its text is read after
        // that.
        TestBackend.waitFor(() -> ticket.ticketStatus.getVisibility() == View.VISIBLE);
        assertEquals(ticket.getString(R.string.check_coupon_status_title_2_en), ticket.ticketStatus.getText().toString());
        // The scan is also expected to be saved in the local database, which is opened and closed
        // around this one lookup.
        DataSource db = new DataSource(ticket);
        db.open();
        assertNotNull(db.getScannedTicket(barcode));
        db.close();

        // A barcode that was never issued is expected to give the unknown status text and an
        // information dialog, which is found by its tag.
        ScannedTicketDetailsActivity unknown = scan("0000 0000 0000");
        TestBackend.waitFor(() -> unknown.ticketStatus.getVisibility() == View.VISIBLE);
        assertEquals(unknown.getString(R.string.coupon_status_UNKOWN), unknown.ticketStatus.getText().toString());
        assertNotNull(unknown.getSupportFragmentManager().findFragmentByTag("informationDialogFragment"));
    }

    @Test
    public void promosAreListedAndOneOpensItsStorePage() {
        LobbyTile.storeGuiConfiguration();
        PromosActivity promos = Robolectric.buildActivity(PromosActivity.class,
                LobbyTile.open("mlchileurl://PromosVC")).setup().get();
        RecyclerView list = promos.findViewById(R.id.promos_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView has no size in a test until it is measured and laid out.
        // findViewHolderForAdapterPosition returns null for a row that was never bound, so the
        // 480x800 layout is what makes row 0 clickable.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.get_app).performClick();
        assertEquals("market://details?id=com.dalvodex.scanner", shadowOf(promos).getNextStartedActivity().getDataString());
    }

    @Test
    public void inboxFromTheLobbyShowsItsEmptyState() {
        // The tutorial flag is stored before the lobby is built, so the lobby starts as one that
        // has already presented it.
        AppPreferences.setPresentedOperatorLobbyTutorial(RuntimeEnvironment.getApplication(), true);
        OperatorLobbyActivity lobby = Robolectric.buildActivity(OperatorLobbyActivity.class).setup().get();
        lobby.findViewById(R.id.option_inbox).performClick();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class,
                shadowOf(lobby).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(inbox.getString(R.string.empty_inbox_title_en),
                ((TextView) inbox.findViewById(R.id.empty_title)).getText().toString());
    }

    /** The ticket-checker tile, a scan of this text, and the ticket screen the scanner opens. */
    private static ScannedTicketDetailsActivity scan(String text) {
        // The text is handed over through the property CaptureActivity names, and it must be set
        // before the scanner is built for that build to see it.
        System.setProperty(CaptureActivity.SCANNER_TEXT_PROPERTY, text);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                LobbyTile.open("mlchileurl://ticketChecker")).setup().get();
        // The scanner has already started the ticket screen during setup, and that intent is
        // replayed to build ScannedTicketDetailsActivity.
        Intent next = shadowOf(scanner).getNextStartedActivity();
        return Robolectric.buildActivity(ScannedTicketDetailsActivity.class, next).setup().get();
    }
}
