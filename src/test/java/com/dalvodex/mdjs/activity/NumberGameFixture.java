package com.dalvodex.mdjs.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.ConfigurationGUIResponse;
import com.dalvodex.mdjs.core.io.response.ConfigurationMobileLotteryResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.core.util.parser.JsonParser;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Rules and GUI configuration from the backend stand-in, stored as the splash screen stores them. */
final class NumberGameFixture {

    static LobbyGame lobbyGame(int gameId) {
        TestBackend.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final JSONResponse[] answers = new JSONResponse[2];
        RequestManager requests = RequestManager.getInstance(host);
        requests.getMobileLotteryConfiguration("mdjs", "en", "1", callback(answers, 0));
        requests.getMobileLotteryGUIConfiguration("mdjs", "en", "1", callback(answers, 1));
        TestBackend.waitFor(() -> answers[0] != null && answers[1] != null);
        AppPreferences.setGameRulesConfiguration(host.getApplicationContext(), JsonParser.parseGameRules(
                ((ConfigurationMobileLotteryResponse) answers[0]).mobileLotteryConfiguration).getGameRulesConfig());
        AppPreferences.setGUIFormatConfiguration(host.getApplicationContext(), JsonParser.parseGUIFormat(
                ((ConfigurationGUIResponse) answers[1]).guiConfiguration).getGuiFormat());
        MemoryCache.getInstance().clearDraftCoupon(gameId);
        return AppPreferences.getGUIFormatConfiguration(host).getLobbyGameByGameId(gameId);
    }

    private static APICallback callback(final JSONResponse[] answers, final int index) {
        return new APICallback() {
            @Override
            public void onSuccess(JSONResponse response) {
                answers[index] = response;
            }

            @Override
            public void onFailure(VolleyError error) {
                throw new AssertionError(error);
            }
        };
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
