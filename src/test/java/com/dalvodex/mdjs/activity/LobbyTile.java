package com.dalvodex.mdjs.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.util.helpers.AppLinkHandler;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Test steps: a lobby tile routed as the lobby routes it, the stored GUI configuration, a logged-in user. */
final class LobbyTile {

    /** Routes a tile with this URL through AppLinkHandler; returns the Intent of the screen it starts. */
    static Intent open(String tileUrl) {
        // A bare FragmentActivity launches the tile, and the Intent it starts is read from its
        // shadow.
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageTile tile = new PageTile();
        tile.setTileURL(tileUrl);
        AppLinkHandler.handleAppLink(lobby, tile);
        return shadowOf(lobby).getNextStartedActivity();
    }

    /** Runs the splash screen until it has stored the backend's GUI configuration (tiles, promos). */
    static void storeGuiConfiguration() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.waitFor(() -> AppPreferences.getGUIFormatConfiguration(splash) != null);
    }

    /** Registers a fresh user and logs in as the login screen does (session + stored user). */
    static void logIn(Activity activity) {
        RequestManager requests = RequestManager.getInstance(activity);
        // The nanoTime suffix makes each call register a new user, so repeated logins in one run
        // do not collide.
        String username = "u" + System.nanoTime();
        TestBackend.answer(c -> requests.registerUser(jsonOf(username), c));
        TestBackend.answer(c -> requests.authenticateLogin(username, "pass1234", c));
        // getUser runs only after authenticateLogin has answered.
        UserInformation user = ((UserResponse) TestBackend.answer(requests::getUser)).getResponse();
        // The stored user carries the password used at registration.
        user.setPassword("pass1234");
        UserPreferences.setActiveUserInformation(activity.getApplicationContext(), user);
    }

    private static JSONObject jsonOf(String username) {
        try {
            return new JSONObject().put("username", username).put("password", "pass1234")
                    .put("email", username + "@example.com");
        } catch (org.json.JSONException e) {
            // JSONException is checked, so it is turned into a test failure here.
            throw new AssertionError(e);
        }
    }
}
