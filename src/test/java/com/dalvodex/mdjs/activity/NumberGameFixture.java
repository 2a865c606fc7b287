package com.dalvodex.mdjs.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.WeatherService;

/** Test steps of the number games: rules and GUI stored by the splash screen, users, taps, next screens. */
final class NumberGameFixture {

    /** The game's lobby entry, with the rules and GUI configuration stored and no draft coupon. */
    static LobbyGame lobbyGame(int gameId) {
        // Order matters: the backend must answer before the GUI configuration is stored, and the
        // lobby entry is read from that stored configuration.
        TestBackend.start();
        LobbyTile.storeGuiConfiguration();
        MemoryCache.getInstance().clearDraftCoupon(gameId);
        return AppPreferences.getGUIFormatConfiguration(RuntimeEnvironment.getApplication()).getLobbyGameByGameId(gameId);
    }

    /** Starts the weather service stand-in once a JVM; a set mdjs.weather.url means one runs. */
    static synchronized void startWeatherService() {
        // Checked under the class lock, so at most one service starts per JVM and later tests
        // reuse its URL.
        if (System.getProperty("mdjs.weather.url") == null) {
            System.setProperty("mdjs.weather.url", WeatherService.start(0).url());
        }
    }

    /** Logs the demo user (who has money to play) in, as the login screen does. */
    static void logInDemo() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RequestManager requests = RequestManager.getInstance(host);
        // Login must finish before getUser, whose answer is then stored as the active user.
        TestBackend.answer(c -> requests.authenticateLogin("demo", "demo1234", c));
        UserPreferences.setActiveUserInformation(host.getApplicationContext(),
                ((UserResponse) TestBackend.answer(requests::getUser)).getResponse());
    }

    /** Clicks a button (R.id.ok or R.id.cancel) of the information dialog the activity shows. */
    static void clickDialog(FragmentActivity activity, int button) {
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("informationDialogFragment") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("informationDialogFragment"))
                .getDialog().findViewById(button).performClick();
        TestBackend.waitFor(() -> true);
    }

    /** A tap on the given row of a list that listens to touches (RecyclerTouchListener). */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Taps the centre of the row in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down followed by an up 10 ms later at the same point reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Starts the next activity of the expected class, as Android would. Started intents are
     * recorded app-wide, so those of other screens (the splash screen going on) are passed over.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent;
        // Each intent taken here is consumed, so intents for other classes are dropped for good.
        // The loop waits afresh for every further one.
        do {
            TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (!expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
