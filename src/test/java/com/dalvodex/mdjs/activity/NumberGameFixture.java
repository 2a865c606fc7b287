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

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.ConfigurationGUIResponse;
import com.dalvodex.mdjs.core.io.response.ConfigurationMobileLotteryResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.core.util.parser.JsonParser;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

import server.WeatherService;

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

    /** Starts the weather service stand-in once a JVM; a set mdjs.weather.url means one runs. */
    static synchronized void startWeatherService() {
        if (System.getProperty("mdjs.weather.url") == null) {
            System.setProperty("mdjs.weather.url", WeatherService.start(0).url());
        }
    }

    /** The stand-in's answer to one RequestManager call made with the given callback. */
    static JSONResponse answer(Consumer<APICallback> call) {
        final JSONResponse[] answer = new JSONResponse[1];
        call.accept(callback(answer, 0));
        TestBackend.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** Logs the demo user in and keeps it as the active user, as LoginActivity does. */
    static void logIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final JSONResponse[] answer = new JSONResponse[2];
        RequestManager.getInstance(host).authenticateLogin("demo", "demo1234", callback(answer, 0));
        TestBackend.waitFor(() -> answer[0] != null);
        RequestManager.getInstance(host).getUser(callback(answer, 1));
        TestBackend.waitFor(() -> answer[1] != null);
        UserPreferences.setActiveUserInformation(host.getApplicationContext(), ((UserResponse) answer[1]).getResponse());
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
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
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
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
