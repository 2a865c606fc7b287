/*
 * Shows the terms page from an HTML file bundled in the app's assets, inside a WebView. The
 * "is_required" extra decides how the user can leave. When acceptance is not required, only the
 * back arrow is shown. When it is required, the back arrow is hidden and the submit text is shown.
 * Submitting stores acceptance in AppPreferences, opens OperatorLobbyActivity and closes this
 * screen. The other lifecycle callbacks only log, except the Facebook app activation on resume and
 * the drawable cleanup on destroy.
 */
package com.dalvodex.mdjs.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class TermsActivity extends FragmentActivity {

    private static final String LOG_TAG = TermsActivity.class.getSimpleName();

    /**
     * Read once in onCreate; it is false when the extra is absent, which gives the optional layout
     * with only the back arrow.
     */
    private boolean isRequired;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d(LOG_TAG, "onCreate");

        isRequired = getIntent().getBooleanExtra("is_required", false);

        setContentView(R.layout.activity_terms);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache
                .get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView optionBack = (ImageView) findViewById(R.id.option_back);
        // Tints the back arrow from the two app colour resources; how the pair is applied is
        // decided inside ViewUtils.
        ViewUtils.applyColorToImageViewViaResourceIdentifier(
                getResources(),
                optionBack,
                R.color.app_main,
                R.color.app_secondary
        );

        TextView submitTv = (TextView) findViewById(R.id.submit);
        submitTv.setTypeface(TypefaceCache
                .get(this, "fonts/RobotoCondensed-Light.ttf"));

        WebView webView = (WebView) findViewById(R.id.webview_terms);
        // Uses the standard Android asset URL, so the terms text comes from the APK rather than
        // the network.
        webView.loadUrl("file:///android_asset/html/indexMobile.html");

        // The two controls are mutually exclusive: the optional view shows only the back arrow,
        // the required view shows only the submit text.
        if (!isRequired) {
            optionBack.setVisibility(View.VISIBLE);
            submitTv.setVisibility(View.GONE);
        } else {
            optionBack.setVisibility(View.GONE);
            submitTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Logger.d(LOG_TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.d(LOG_TAG, "onResume");

        AppEventsLogger.activateApp(this, Statics.FACEBOOK_ID);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.d(LOG_TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Logger.d(LOG_TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.d(LOG_TAG, "onDestroy");

        // Releases the drawables of the view tree under the root view when the screen is
        // destroyed.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Switches the window to 16-bit RGB_565 and turns on dithering, which smooths gradients
        // that lose colour depth in that format.
        getWindow().setFormat(PixelFormat.RGB_565);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    public void onBtnBackClicked(View v) {
        finish();
    }

    /**
     * Acceptance is saved before the lobby opens, and finish then removes the terms screen from
     * the back stack.
     */
    public void onBtnSubmitClicked(View v) {
        AppPreferences.setAcceptedTerms(this, true);
        OperatorLobbyActivity.show(this);
        finish();
    }
}
