/*
 * Shows a number game's statistics. The activity reads a content id and a KinoStatistics object
 * from its intent, finds the matching Content in the stored setup, and builds one list of the
 * entries that had winners. That list, the Content and a short draw time cut from the statistics
 * go to PromoStatisticsAdapter for a ListView, shown on a background in the game's main color.
 * When the content id is missing or -1, the activity finishes before any layout is set. Resuming
 * initializes the Facebook SDK and logs an app activation, and destroying unbinds the drawables
 * under the root view.
 */
package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.CategoryInfo;
import com.dalvodex.mdjs.core.model.game.KinoStatistics;
import com.dalvodex.mdjs.core.model.game.MinuteInfo;
import com.dalvodex.mdjs.core.model.game.PlaceInfo;
import com.dalvodex.mdjs.core.model.game.WinnerInfo;
import com.dalvodex.mdjs.core.model.setup.Content;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.adapter.PromoStatisticsAdapter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

/**
 * Promotional activity that shows the short statistics of a number game.
 */
public class PromoStatisticsNumberGameActivity extends FragmentActivity {

    private static final String TAG = PromoStatisticsNumberGameActivity.class.getSimpleName();

    /**
     * Looked up by id in the setup held by AppPreferences; its game colors set the background, and
     * it is passed to the adapter.
     */
    private Content content;

    /**
     * Entries with at least one winner from all four statistics lists, in the order minutes,
     * winners, categories, places. MinuteInfo, CategoryInfo and PlaceInfo entries are added here,
     * so each is assignable to WinnerInfo.
     */
    private ArrayList<WinnerInfo> winners;
    /**
     * Five characters cut from the statistics' drawTime, or the empty string when cutting fails.
     */
    private String drawTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");

        Intent intent = getIntent();

        /*
         * Content
         */

        // Get content id.
        long contentId = intent.getLongExtra("content_id", -1);

        // -1 is both the default for a missing extra and a rejected id. finish() plus return skips
        // the layout, because the layout code needs content.
        if (contentId == -1) {
            finish();
            return;
        } else {
            // Get the content.
            content =
                    AppPreferences.getSetup(PromoStatisticsNumberGameActivity.this)
                            .getContentById(contentId);

            winners = new ArrayList<WinnerInfo>();

            // The cast requires the "statistics" extra to be a KinoStatistics.
            KinoStatistics statistics = (KinoStatistics) intent.getSerializableExtra("statistics");

            drawTime = "";
            try {
                // Takes the characters from length-8 up to length-3: a drawTime ending in
                // "T20:15:00" gives "20:15".
                drawTime =
                        statistics.drawTime.substring(
                                statistics.drawTime.length() - 8, statistics.drawTime.length() - 3);
            } catch (Exception e) {
                // Any failure, such as a null drawTime or one shorter than eight characters,
                // leaves drawTime as the empty string.
                e.printStackTrace();
            }

            // Each list may be null and is then skipped; entries whose winners count is zero or
            // less are dropped.
            if (statistics.minutesInfo != null) {
                for (MinuteInfo info : statistics.minutesInfo) {
                    if (info.winners > 0) {
                        winners.add(info);
                    }
                }
            }
            if (statistics.winnersInfo != null) {
                for (WinnerInfo info : statistics.winnersInfo) {
                    if (info.winners > 0) {
                        winners.add(info);
                    }
                }
            }
            if (statistics.ctgsInfo != null) {
                for (CategoryInfo info : statistics.ctgsInfo) {
                    if (info.winners > 0) {
                        winners.add(info);
                    }
                }
            }
            if (statistics.placesInfo != null) {
                for (PlaceInfo info : statistics.placesInfo) {
                    if (info.winners > 0) {
                        winners.add(info);
                    }
                }
            }
        }

        /*
         * Layout
         */

        // Set content view.
        setContentView(R.layout.activity_promo_statistics_number_game);

        // Set background color.
        findViewById(R.id.container).setBackgroundColor(
                Color.parseColor(content.presentationInterface.gameColors.main));

        // Set Page title.
        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        title.setText(R.string.activity_statistics_number_game_en);

        // Set back option.
        ImageView backOption = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backOption,
                R.color.app_main, R.color.app_secondary);

        // Setup overview.
        ListView overview = (ListView) findViewById(R.id.statistics_overview);
        overview.setDivider(ViewUtils.getListViewDivider(getResources()));
        // The adapter receives the merged winners list and the drawTime built in the content
        // branch above.
        PromoStatisticsAdapter adapter =
                new PromoStatisticsAdapter(PromoStatisticsNumberGameActivity.this, content,
                        winners, drawTime);
        overview.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");

        // Initialize the Facebook SDK and log the app activation.
        com.facebook.FacebookSdk.sdkInitialize(this);
        com.facebook.appevents.AppEventsLogger.activateApp(this, Statics.FACEBOOK_ID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");

        // Unbind image drawables.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    // =========================================================
    // Overridden methods
    // =========================================================

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Switches the window surface to 16-bit RGB_565 and turns on dithering, so gradients show
        // less banding at that depth.
        this.getWindow().setFormat(PixelFormat.RGB_565);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    // =========================================================
    // On Clicks
    // =========================================================

    /**
     * Handles click on back option.
     */
    public void onBtnBackClicked(View view) {
        // Finishes without setting a result.
        finish();
    }
}
