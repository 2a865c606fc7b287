/*
 * Drives the splash screen under Robolectric against TestBackend and checks where it goes next. On
 * a first run it should open the walkthrough, and on later starts the operator lobby. It also
 * covers what happens when the GUI configuration or rules requests fail. The tests set the system
 * property lotteryBackend.unavailable to a path pattern to make matching requests fail. Helpers
 * wait on the shadow activity's next started intent, because the splash only navigates once its
 * requests have answered.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.AppStart;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Every test builds a splash screen that issues requests, so the backend is started before
        // each one.
        TestBackend.start();
    }

    @After
    public void backendUp() {
        // As an @After method this runs even when a test fails midway. Without it, a failure
        // pattern would stay set and break the requests of later tests.
        System.clearProperty("lotteryBackend.unavailable");
    }

    /** The screen the activity starts next, once the stand-in has answered. */
    static Intent next(Activity activity) {
        // Peeking leaves the intent queued and the get that follows consumes it, so a second call
        // on the same activity waits for a further start.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextName(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /** A later start: splash, then the lobby it opens. */
    static OperatorLobbyActivity lobby() {
        // With this flag set the splash should skip the walkthrough. The lobby is then built from
        // the very intent the splash started, so it receives whatever extras the splash put there.
        AppPreferences.setNotFirstTimeInApp(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(OperatorLobbyActivity.class, next(splash)).setup().get();
    }

    @Test
    public void firstRunReachesTheWalkthrough() {
        // Robolectric gives each test a fresh application, so the first-time flag is unset here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WalkthroughsActivity.class.getName(), nextName(splash));
    }

    @Test
    public void laterStartShowsTheLobbyPagesTheStandInServed() {
        OperatorLobbyActivity lobby = lobby();
        assertEquals("Lottery", ((TextView) lobby.findViewById(R.id.title)).getText().toString());
        // The four game names served by the backend must all be among the texts the flip view
        // holds; extra texts do not fail the check.
        assertTrue(AppStart.texts(lobby.flipView).containsAll(Arrays.asList("Loto", "Chrono", "Loto Chile", "Racha")));
        // setSelection reports the new page through the flip listener, so currentPage checks that
        // the lobby follows it; page 2 is the one expected to offer checking a ticket.
        lobby.flipView.setSelection(2);
        assertEquals(2, lobby.currentPage);
        assertTrue(AppStart.texts(lobby.flipView).contains("Check a ticket"));
    }

    @Test
    public void guiConfigurationFailureFallsBackToTheStoredOrBundledOneAndNavigates() {
        // This pattern makes only the GUI configuration requests fail, so the rules still load and
        // the splash can navigate.
        System.setProperty("lotteryBackend.unavailable", ".*/gui/.*");
        assertEquals(3, pagesAfterStart()); // nothing stored yet: the bundled setup/GUIFormat.json
        System.clearProperty("lotteryBackend.unavailable");
        assertEquals(4, pagesAfterStart()); // served, and stored
        // The saved copy may only appear after navigation. Waiting for the file keeps the third
        // start from falling back to the bundled three-page setup instead of reading the stored
        // four pages.
        TestBackend.waitFor(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "configuration_gui_mobileLottery_mdjs_en").exists());
        System.setProperty("lotteryBackend.unavailable", ".*/gui/.*");
        assertEquals(4, pagesAfterStart()); // the stored copy
    }

    private static int pagesAfterStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent is consumed so that the next start in the same test waits for its own
        // navigation.
        next(splash); // it navigates either way
        // Reads the configuration the splash left in AppPreferences, whether it was served, stored
        // earlier or bundled.
        return AppPreferences.getGUIFormatConfiguration(splash).getGuiConfiguration().getPages().size();
    }

    @Test
    public void rulesFailureOffersToTryAgain() {
        System.setProperty("lotteryBackend.unavailable", ".*/rules/.*");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The rules failure leads to a dialog rather than a navigation, so the wait is on the
        // dialog fragment appearing.
        TestBackend.waitFor(() -> dialog(splash) != null);
        View view = dialog(splash).getDialog().findViewById(R.id.ok);
        assertEquals("Try again", ((TextView) view).getText().toString());

        // The failure pattern is cleared before the click so the retry succeeds. With no
        // first-time flag set, that retry then reaches the walkthrough.
        System.clearProperty("lotteryBackend.unavailable");
        view.performClick();
        assertEquals(WalkthroughsActivity.class.getName(), nextName(splash));
    }

    /**
     * Returns null until a fragment with that tag has been added.
     */
    static DialogFragment dialog(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("informationDialogFragment");
    }
}
