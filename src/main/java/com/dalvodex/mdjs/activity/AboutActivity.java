/*
 * Shows a fixed about screen. onCreate inflates the layout, tints the back arrow, sets a condensed
 * font on the title and version label, fills in the version, and loads a page bundled in the app's
 * assets into a WebView. Other screens open it through show(), onStart reports the screen to
 * analytics, and the back button finishes it.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class AboutActivity extends FragmentActivity
{
    /* CLASS ATTRIBUTES */
    private static final String logTag = AboutActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.d(logTag, "onCreate");
        /**
         * view, layout
         */
        setContentView(R.layout.activity_about);
        /**
         * view, color icons
         */
        ImageView imageViewBack = (ImageView) findViewById(R.id.option_back);

        // The back arrow is tinted by the shared helper from two color resource ids, the app's
        // main and secondary colors.
        ViewUtils.applyColorToImageViewViaResourceIdentifier(
                getResources(),
                imageViewBack,
                R.color.app_main,
                R.color.app_secondary);

        /**
         * header, initialize
         */
        TextView aboutTitleView = (TextView) findViewById(R.id.title);
        aboutTitleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        /**
         * header, initialize App Version
         */
        TextView version = (TextView) findViewById(R.id.about_text);
        version.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        // Only the part before the first underscore is shown: "1.5.45_PROD" splits into {"1.5.45",
        // "PROD"}, so index 0 gives "1.5.45", which goes into the version format string.
        String[] versionParts = "1.5.45_PROD".split("_");
        version.setText(String.format(
                        getString(R.string.activity_about_version),
                        versionParts[0]
                )
        );

        /**
         * load page content from local asset file
         */
        final WebView w = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled so scripts inside the bundled page can run; the file URL points
        // into the app's assets folder.
        w.getSettings().setJavaScriptEnabled(true);
        w.loadUrl("file:///android_asset/policy/about_us.html");
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Logger.d(logTag, "onStart");
        // The screen is logged in onStart, so it counts again each time the user returns here from
        // another activity.
        AnalyticsHelper.logScreen(this, "ABOUT");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.d(logTag, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.d(logTag, "onPause");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Logger.d(logTag, "onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.d(logTag, "onDestroy");
    }

    /* CLASS METHODS */
    public static void show(Context context)
    {
        // Explicit intent with no extras, so this screen needs no input from its caller.
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * ************************************************************************
     * Back Button, click
     */
    public void onBtnBackClicked(View v)
    {
        // Finishing returns to whichever activity launched this one.
        finish();
    }
}
