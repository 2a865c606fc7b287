/*
 * Checks core pieces without the screens. It covers the JSONResponse factories on malformed input,
 * saving and removing favourites through FavoritesRepository, and the MemoryCache draft coupon
 * against game rules. The context is the Robolectric application, so the database and preferences
 * belong to that test app. rulesFromBackend gets the rules the way the splash does: a
 * RequestManager fetch from TestBackend, then JsonParser.
 */
package com.dalvodex.mdjs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.ConfigurationMobileLotteryResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.WithdrawAmountResponse;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.model.game.Store;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.core.util.parser.JsonParser;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void guardedFactoriesSwallowBadShapesAndUnguardedOnesThrow() throws Exception {
        // "response" is a string where the factories expect an object, which is the bad shape both
        // are given.
        JSONObject wrongShape = new JSONObject("{\"date\":1,\"response\":\"not an object\"}");
        // The withdraw factory gives a response whose data is null instead of throwing.
        assertNull(((WithdrawAmountResponse) JSONResponse.createJSONResponseForPostWithdraw(wrongShape)).getWithdrawResponseData());
        try {
            // The balance factory lets Gson's JsonSyntaxException escape; reaching fail means it
            // parsed without error.
            JSONResponse.createJSONResponseForGetWalletBalance(wrongShape);
            fail("the wallet balance factory does not guard its parse");
        } catch (JsonSyntaxException expected) {
        }
    }

    @Test
    public void favouriteStoreAndCouponRoundTripThroughTheDatabase() throws Exception {
        // The coordinates are strings in the JSON; getLongitudeAsDouble must turn "-7.6" into
        // -7.6, checked within 0.0001.
        Store store = Store.fromJSONObject(new JSONObject(
                "{\"id\":7,\"description\":\"Kiosk\",\"latitude\":\"33.5\",\"longitude\":\"-7.6\"}"));
        assertTrue(FavoritesRepository.addFavoriteStore(context, store));
        Store stored = FavoritesRepository.getFavoriteStore(context);
        assertEquals(7, stored.getId());
        assertEquals(-7.6, stored.getLongitudeAsDouble(), 0.0001);
        // Deleting by id 7 leaves no favourite store, so the lookup then gives null.
        assertTrue(FavoritesRepository.deleteFavoriteStore(context, 7));
        assertNull(FavoritesRepository.getFavoriteStore(context));

        JSONObject favourite = new JSONObject("{\"coupons\":[{\"games\":[]}]}");
        assertTrue(FavoritesRepository.addFavoriteCoupon(context, GameType.KENO, favourite, "column"));
        // The coupon is compared as text because JSONObject does not define value equality.
        assertEquals(favourite.toString(), FavoritesRepository.getFavoriteCoupons(context).get(0).toString());
        assertTrue(FavoritesRepository.deleteFavoriteCoupon(context, favourite));
        assertTrue(FavoritesRepository.getFavoriteCoupons(context).isEmpty());
    }

    @Test
    public void draftCouponKeepsColumnsUpToTheRulesMaximumAndBuildsItsValidationObject() {
        GameRulesConfiguration rules = rulesFromBackend(1116);
        MemoryCache cache = MemoryCache.getInstance();
        // The cache comes from getInstance and may still hold a draft from an earlier test, so it
        // is cleared first.
        cache.clearDraftCoupon(rules.getGameId());
        // Fills the draft exactly to the limit; with a maximum of 10, additions one to ten return
        // true and the eleventh returns false.
        for (int i = 0; i < rules.getMaxNumberOfPanels(); i++) {
            assertTrue(cache.addColumnToDraftCoupon(rules, new Column()));
        }
        assertFalse(cache.addColumnToDraftCoupon(rules, new Column()));

        CouponObjectValidation validation = cache.getDraftCoupon(rules.getGameId()).createCouponObjectValidation(false);
        // The validation object has one panel per added column. Each panel has as many boards as
        // the rules give the first panel.
        assertEquals(rules.getMaxNumberOfPanels(), validation.getPanels().size());
        assertEquals(rules.getPanels().get(0).getNumberOfBoards(), validation.getPanels().get(0).getBoards().size());
        cache.clearDraftCoupon(rules.getGameId());
        // Clearing removes the draft itself, not just its columns.
        assertNull(cache.getDraftCoupon(rules.getGameId()));
    }

    /** The rules as the splash screen gets them: through RequestManager and JsonParser. */
    private GameRulesConfiguration rulesFromBackend(final int gameId) {
        TestBackend.start();
        final String[] raw = new String[1];
        // Fetches the configuration for game 1116, which GameTextRulesTest names as keno.
        RequestManager.getInstance(context).getMobileLotteryConfiguration(String.valueOf(gameId), "en", "1.0",
                new APICallback() {
                    @Override
                    public void onSuccess(JSONResponse response) {
                        raw[0] = ((ConfigurationMobileLotteryResponse) response).mobileLotteryConfiguration;
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // A failure also fills the slot so the wait below ends.
                        raw[0] = "";
                    }
                });
        TestBackend.waitFor(() -> raw[0] != null);
        // Picks this game's rules out of everything the configuration parsed into.
        return JsonParser.parseGameRules(raw[0]).getGameRulesConfig().getGameRulesConfigurationByGameId(gameId);
    }
}
