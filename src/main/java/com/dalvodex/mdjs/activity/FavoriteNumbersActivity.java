/*
 * Shows the favourite lottery numbers kept in AppPreferences and lets the user toggle and save
 * them. onCreate finds the largest first-board maximum across the game rules configuration, then
 * loads the stored favourites and renders them all as selected through CouponViewFactory. Taps on
 * the grid come back through onNumberSelected, which toggles entries in selectedNumbers. Done
 * writes that list back to preferences with 1-based order numbers and shows a success dialog.
 * Reload asks for confirmation, and its OK_DELETE action reloads from preferences, which drops any
 * unsaved taps.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.NumberSelectedListener;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.game.LotteryNumber;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.core.util.helper.UiHelper;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.coupon.CouponViewFactory;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Displays the user's favorite numbers and handles them.
 */
@SuppressWarnings("deprecation")
public class FavoriteNumbersActivity extends FragmentActivity
        implements DialogActionListener, NumberSelectedListener {

    private static final String LOG_TAG = "FavoriteNumbersActivity";


    private LinearLayout numbersContainer;
    private NetworkStatus storageHelper = NetworkStatus.createInstance(this);
    private CouponViewFactory numberViewFactory;
    /**
     * Last list read from preferences by loadFavoriteNumbers.
     */
    private ArrayList<LotteryNumber> favoriteNumbers = new ArrayList<LotteryNumber>();
    /**
     * Working selection: replaced on each displayNumbers call, toggled by onNumberSelected and
     * read by onBtnDoneClicked.
     */
    private ArrayList<Number>        selectedNumbers;
    /**
     * Largest board maximum found in onCreate; stays 0 when no game has a panel.
     */
    private int  maxNumber = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(LOG_TAG, "onCreate");
        AnalyticsHelper.logScreen(this,"ACCOUNT.FAVORITE_NUMBERS");
        setContentView(R.layout.activity_favorite_numbers);
        ((TextView) findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView backIcon = (ImageView) findViewById(R.id.option_back);
        UiHelper.applyColorToImageViewViaResourceIdentifier(this.getResources(),backIcon,R.color.app_main,R.color.app_secondary);

        ImageView reloadIcon = (ImageView) findViewById(R.id.imgv_reload);
        UiHelper.applyColorToImageViewViaResourceIdentifier(this.getResources(),reloadIcon,R.color.dark_gray,R.color.dark_gray);

        ImageView doneIcon = (ImageView) findViewById(R.id.option_done);
        UiHelper.applyColorToImageViewViaResourceIdentifier(this.getResources(),doneIcon,R.color.app_main,R.color.app_secondary);

        ((TextView) findViewById(R.id.information_title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        ((TextView) findViewById(R.id.information_subtitle)).setTypeface(TypefaceCache.get(this,"fonts/RobotoCondensed-Regular.ttf"));
        ((TextView) findViewById(R.id.reload)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

        numbersContainer = (LinearLayout) findViewById(R.id.favorite_numbers_container);
        // The activity is passed as the NumberSelectedListener, so taps on the generated views
        // reach onNumberSelected.
        numberViewFactory = new CouponViewFactory(this, this, 0);

        GameRulesConfig gameConfig =  AppPreferences.getGameRulesConfiguration(getApplicationContext());

        // Looks only at the first board of each game's first panel and skips games without panels;
        // maxima of 49 and 90 give 90.
        for (int i = 0; i < gameConfig.getGameRulesConfiguration().size(); i++) {
            if (gameConfig.getGameRulesConfiguration().get(i).getPanels().size()> 0 &&
                    maxNumber < gameConfig.getGameRulesConfiguration().get(i).getPanels().get(0).getBoards().get(0).getMaximumNumber() ) {
                maxNumber = gameConfig.getGameRulesConfiguration().get(i).getPanels().get(0).getBoards().get(0).getMaximumNumber();
            }
        }
        // Must come after maxNumber is computed, because displayNumbers passes it to the view
        // factory.
        loadFavoriteNumbers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(LOG_TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(LOG_TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(LOG_TAG, "onPause");
        // Hides open dialogs and cancels the tagged requests, so no callbacks arrive after pause.
        DialogUtils.hideDialogs(this);
        RequestManager.getInstance(this).cancelRequest("COUPON_FAVORITE");
        RequestManager.getInstance(this).cancelRequest("SAVE_FAVORITE_NUMBERS");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(LOG_TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(LOG_TAG, "onDestroy");
        // Releases drawables under the root view before asking UiHelper to collect garbage.
        UiHelper.unbindDrawables(findViewById(R.id.root));
        UiHelper.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Uses a 16-bit surface with dithering enabled.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    /**
     * Rebuilds the number views from the given numbers.
     *
     * @param numbers
     *            numbers to be displayed
     */
    private void displayNumbers(ArrayList<LotteryNumber> numbers) {

        // A new list on each call, so a reload discards every toggle made since the last save.
        selectedNumbers = new ArrayList<Number>();

        // A null list yields an empty selection, and the grid is still rendered.
        if (numbers != null) {

            for (LotteryNumber num : numbers) {

                Number newN = new Number();
                // Each stored number becomes a selected, non-special Number with the same id.
                newN.id = num.getNumber();
                newN.isSelected = true;
                newN.isSpecial = false;
                selectedNumbers.add(newN);
            }
        }
        // Clears the old grid first, so the container holds only one number view.
        numbersContainer.removeAllViews();
        numbersContainer.addView(numberViewFactory.createNumberViewForFavoriteNumbers(
                selectedNumbers,
                8,
                maxNumber,
                1));
        numbersContainer.setVisibility(View.VISIBLE);



    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    public void onBtnReloadClicked(View view) {
        // Confirmation dialog with CANCEL and OK_DELETE actions; only OK_DELETE reloads the stored
        // favourites in onActionClicked.
        DialogUtils.showInformationMessageDialogType(this,
                getString(R.string.successful_favorite_numbers_revert),
                getString(R.string.subscription_title),
                getString(R.string.no),
                getString(R.string.yes),
                DialogAction.CANCEL,
                DialogAction.OK_DELETE,
                true);
    }

    public void onBtnDoneClicked(View view) {

        int selectedNums = 0;

        // Guards against selectedNumbers being null, in which case an empty list is saved.
        if (selectedNumbers != null) {
            selectedNums = selectedNumbers.size();
        }

        ArrayList<LotteryNumber> favoriteNumbers = new ArrayList<LotteryNumber>();
        // Order numbers follow list order and start at 1: loaded numbers first, then newly tapped
        // ones. [7, 12] becomes (7,1), (12,2).
        for (int i = 0; i < selectedNums; i++) {
            LotteryNumber newNumber = new LotteryNumber();
            newNumber.setNumber((int) selectedNumbers.get(i).id);
            newNumber.setOrderNum(i+1);
            favoriteNumbers.add(newNumber);
        }
        AppPreferences.setFavoriteNumbers(this, favoriteNumbers);

        // show success dialog
        String message = getString(R.string.successful_save_favorite_numbers_en);
        DialogButton btn = new DialogButton();
        btn.text = getString(R.string.ok);
        btn.action = DialogAction.OK_SUCCESS;
        // OK_SUCCESS does nothing in onActionClicked, so the screen stays open after saving.
        DialogUtils.showInformationDialog(this,this,
                getString(R.string.success_en), message,
                null, btn);
    }

    @Override
    public void onActionClicked(DialogAction action) {

        switch (action) {
            case SETTINGS:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case OK_SUCCESS:
                break;
            case OK_FAILURE:
                break;
            case OK_DELETE:
                // Re-reads preferences and rebuilds the grid, undoing unsaved selections.
                loadFavoriteNumbers();
                break;
            case CANCEL:
                break;
            default:
                break;
        }
    }


    private void loadFavoriteNumbers(){
        favoriteNumbers = AppPreferences.getFavoriteNumbers(this);
        displayNumbers(favoriteNumbers);
    }


    /**
     * Launches this activity.
     *
     * @param from
     *            context from where this activity is launched
     */
    public static void show(Context from) {
        Intent intent = new Intent(from, FavoriteNumbersActivity.class);
        from.startActivity(intent);
    }


    @Override
    public synchronized void onNumberSelected(Number number) {
        boolean match  =false;
        for (Iterator<Number> it = selectedNumbers.iterator(); it.hasNext(); ) {
            Number num = it.next();
            if (num.id == number.id) {
                it.remove();
                match = true;
            }
        }
        if (!match) {
            selectedNumbers.add(number);
        }
    }
}
