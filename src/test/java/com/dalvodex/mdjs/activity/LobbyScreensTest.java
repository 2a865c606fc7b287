/*
 * Checks where the operator lobby's screens lead. Every tile on four pages starts its screen, and
 * the terms button opens a screen that loads a bundled HTML asset. The walkthrough's explore
 * button opens the lobby, and a custom-scheme deep link resolves to DeepLinkActivity, which
 * forwards to the stores screen and finishes. Each test builds activities with Robolectric and
 * learns which screen a click opened from the next intent recorded on the activity's shadow.
 */
package com.dalvodex.mdjs.activity;

import static com.dalvodex.mdjs.activity.SplashActivityTest.lobby;
import static com.dalvodex.mdjs.activity.SplashActivityTest.nextName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LobbyScreensTest {

    @Before
    public void setUp() {
        // Started before each test, ahead of any activity the test builds.
        TestBackend.start();
    }

    @Test
    public void eachTileOpensItsScreen() {
        OperatorLobbyActivity lobby = lobby();
        List<String> opened = new ArrayList<>();
        // Each page is selected in turn, and child 0 of the flip view is then taken as that page's
        // tile group, so clicks reach only the tiles on screen.
        for (int page = 0; page < 4; page++) {
            lobby.flipView.setSelection(page);
            ViewGroup tiles = (ViewGroup) lobby.flipView.getChildAt(0);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                tiles.getChildAt(i).performClick();
                // The regex strips everything up to the last dot, so a started class such as
                // com.dalvodex.mdjs.activity.StoresActivity is recorded as "StoresActivity".
                opened.add(nextName(lobby).replaceAll(".*\\.", ""));
            }
        }
        String game = "NumberGameActivity";
        // Compared element by element, so the order matters: eight number-game tiles first, then
        // the six other screens in page order, 14 clicks in all.
        assertEquals(Arrays.asList(game, game, game, game, game, game, game, game, "CaptureActivity",
                "FavoriteTicketsActivity", "StoresActivity", "HTMLActivity", "PromosActivity", "CasinoHomeActivity"),
                opened);
    }

    @Test
    public void termsShowTheBundledPage() throws Exception {
        OperatorLobbyActivity lobby = lobby();
        lobby.findViewById(R.id.terms).performClick();
        // Built from the exact intent the lobby started, so whatever the lobby put on it reaches
        // the terms screen.
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class,
                shadowOf(lobby).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/html/indexMobile.html",
                shadowOf((WebView) terms.findViewById(R.id.webview_terms)).getLastLoadedUrl());
        // Opening the asset proves that the file behind the loaded URL exists and is not empty,
        // beyond matching the URL string.
        assertTrue(terms.getAssets().open("html/indexMobile.html").available() > 0);
        terms.findViewById(R.id.option_back).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void walkthroughExploreOpensTheLobby() {
        WalkthroughsActivity walkthrough = Robolectric.buildActivity(WalkthroughsActivity.class).setup().get();
        walkthrough.findViewById(R.id.close).performClick();
        View explore = walkthrough.findViewById(R.id.explore);
        assertEquals(View.VISIBLE, explore.getVisibility());
        explore.performClick();
        assertEquals(OperatorLobbyActivity.class.getName(), nextName(walkthrough));
    }

    @Test
    public void deepLinkOpensTheScreenOfItsTile() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mlchileurl://storesController"));
        // Resolving through the package manager checks that the manifest maps this scheme to
        // DeepLinkActivity, separately from building that activity directly.
        assertEquals(DeepLinkActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertEquals(StoresActivity.class.getName(), nextName(deepLink));
        assertTrue(deepLink.isFinishing());
    }
}
