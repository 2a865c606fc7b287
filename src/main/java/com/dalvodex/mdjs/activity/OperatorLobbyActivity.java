/*
 * Shows the operator lobby: a title from the GUI configuration, account and inbox buttons, and a
 * vertical flip view whose pages come from OperatorLobbyFlipAdapter. A missing configuration
 * leaves both the title and the pages empty. currentPage is saved when the activity is recreated
 * and restored into the flip view in onCreate. The tutorial overlay appears on each resume until
 * it has been closed once, which the app preferences remember.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.util.adapter.OperatorLobbyFlipAdapter;
import com.dalvodex.mdjs.util.adapter.TutorialPagerAdapter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The operator lobby: the pages of the GUI configuration, one at a time in a flip view. A tile
 * opens its screen through AppLinkHandler.
 */
public class OperatorLobbyActivity extends FragmentActivity {

    private static final String TAG = OperatorLobbyActivity.class.getSimpleName();

    FlipViewController flipView;
    /**
     * This is saved as current_page. No method of this class writes it, so it stays 0 unless
     * another class in the package sets it, for example through the flip listener it is given.
     */
    int currentPage;

    private View tutorialView;
    private ViewPager tutorialPager;
    private CirclePageIndicator tutorialIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
        AnalyticsHelper.logScreen(this, "OPERATOR_LOBBY");

        setContentView(R.layout.activity_operator_lobby);

        GUIFormat guiFormat = AppPreferences.getGUIFormatConfiguration(this);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        // Without a configuration the title keeps the text from the layout.
        if (guiFormat != null && guiFormat.getGuiConfiguration() != null) {
            title.setText(guiFormat.getGuiConfiguration().getNavigationTitle());
        }

        ImageView optionAccount = (ImageView) findViewById(R.id.option_account);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), optionAccount,
                R.color.app_main, R.color.app_secondary);
        ImageView optionInbox = (ImageView) findViewById(R.id.option_inbox);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), optionInbox,
                R.color.app_main, R.color.app_secondary);

        // The pages flip vertically, one page at a time.
        flipView = new FlipViewController(this, FlipViewController.VERTICAL);
        flipView.setOnViewFlipListener(new OperatorLobbyPageFlipListener(this));
        ((FrameLayout) findViewById(R.id.flip_container)).addView(flipView);

        // Without any configuration the lobby stays empty.
        if (guiFormat != null && guiFormat.getGuiConfiguration() != null) {
            flipView.setAdapter(new OperatorLobbyFlipAdapter(this, guiFormat));
            // The saved page is applied only after the adapter is set; when there is no
            // configuration it is ignored.
            if (savedInstanceState != null) {
                // A bundle without the key restores page 0.
                flipView.setSelection(savedInstanceState.getInt("current_page", 0));
            }
        }

        tutorialView = findViewById(R.id.tutorial);
        TextView tutorialClose = (TextView) findViewById(R.id.tutorial_close);
        tutorialClose.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        tutorialClose.setText(R.string.close_en);
        // The close listener is given this activity so it can call onTutorialClosed.
        tutorialClose.setOnClickListener(new OperatorLobbyTutorialClickListener(this));
        tutorialPager = (ViewPager) tutorialView.findViewById(R.id.tutorial_view_pager);
        tutorialIndicator = (CirclePageIndicator) tutorialView.findViewById(R.id.tutorial_view_pager_indicator);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");

        // The tutorial shows until it is closed once.
        if (!AppPreferences.getPresentedOperatorLobbyTutorial(this)) {
            showTutorial();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreate reads back.
        outState.putInt("current_page", currentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");

        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    private void showTutorial() {
        // Unlike the game lobby, this tutorial needs no game, only its type.
        TutorialPagerAdapter tutorialAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), TutorialType.OPERATOR_LOBBY);
        tutorialPager.setAdapter(tutorialAdapter);
        tutorialIndicator.setViewPager(tutorialPager);
        tutorialView.setVisibility(View.VISIBLE);
    }

    public void onTutorialClosed(TutorialType tutorialType) {
        tutorialView.setVisibility(View.GONE);
        // The tutorial type is not checked: any close stores the flag, so onResume does not show
        // the tutorial again.
        AppPreferences.setPresentedOperatorLobbyTutorial(this, true);
    }

    /**
     * The account screen needs a logged-in user; a guest goes to the login first.
     */
    public void onBtnAccountClicked(View view) {
        if (UserPreferences.getActiveUserInformation(this) != null) {
            AccountActivity.show(this);
        } else {
            LoginActivity.show(this);
        }
    }

    public void onBtnInboxClicked(View view) {
        // Inbox and terms open with plain explicit intents and no extras.
        startActivity(new Intent(this, InboxActivity.class));
    }

    public void onBtnTermsClicked(View view) {
        startActivity(new Intent(this, TermsActivity.class));
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, OperatorLobbyActivity.class);
        // The lobby opens with the standard launch mode, on top of the current screen.
        context.startActivity(intent);
    }

    public static void showAndNewClearTask(Context context) {
        Intent intent = new Intent(context, OperatorLobbyActivity.class);
        // The lobby becomes the only screen of a new task, so back leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
