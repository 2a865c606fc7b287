/*
 * Shows per-number statistics for one game and lets the user build a single column of picks on a
 * board coloured by those statistics, with a running cost. onCreate reads the game from the intent
 * and its rules and GUI settings from AppPreferences. It then builds a Coupon holding one play
 * column, styles the views, and requests statistics from RequestManager. showStatistics and
 * refreshNumbersBoard render the board through CouponViewFactory, using the mode field to choose
 * between repeats and delays. Each pick goes through onNumberSelected into playColumn, and the
 * coupon is evaluated by JsCouponEvaluator with callbacks. onPause cancels a pending statistics
 * request, and onResume issues it again if nothing has arrived.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Panel;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.ManualPickGameScreen;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionToggle;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionTogglesConfig;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.core.model.game.Statistics;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.click.NumberSelectedListener;
import com.dalvodex.mdjs.util.adapter.OptionToggleAdapter;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.BallViewStyler;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.ResourceType;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewSizeType;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.util.coupon.CouponViewFactory;
import com.dalvodex.mdjs.widget.listview.NonScrollableListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class StatisticsNumberGameActivity extends FragmentActivity implements
        DialogActionListener, NumberSelectedListener {

    static final String TAG = StatisticsNumberGameActivity.class.getSimpleName();

    /**
     * Starts as SECOND, which this class treats as the delays view (delaysMode true); FIRST is the
     * repeats view. It matches delaysButton being checked by default in onCreate.
     */
    int mode = ViewMode.SECOND;

    TextView drawsView; //draws

    TextView numbersTitleView; //favorite numbers title

    // Mode button selector backgrounds
    GradientDrawable selectedBackground;
    /**
     * These two drawables are swapped between the two mode buttons, so whichever button matches
     * mode gets the filled background.
     */
    GradientDrawable unselectedBackground;

    RadioButton appearancesButton; //repeats
    RadioButton delaysButton; //delays

    TextView costView;
    /**
     * Stays null until showStatistics receives data. refreshNumbersBoard returns early while it is
     * null, and onResume uses null to decide whether to fetch again.
     */
    Statistics statistics;
    /**
     * repeatsMode and delaysMode are always set as opposites from mode, in both
     * refreshNumbersBoard and showStatistics, and are passed to the board factory.
     */
    boolean repeatsMode;
    boolean delaysMode;

    Panel panel;

    /**
     * Its columns list normally holds just playColumn. onNumberSelected clears and re-adds it, and
     * onBtnRandomClicked briefly inserts a temporary column at index 0.
     */
    Coupon coupon;

    /**
     * Column built from the game rules. playColumn is created from its JSON form, and OK_FAILURE
     * rebuilds this field from the rules.
     */
    private Column column;
    /**
     * Holds the user's current picks and, for some games, their option toggles. It is saved to the
     * draft coupon by saveColumn.
     */
    Column playColumn;

    ManualPickGameScreen manualPickScreen;
    GameRulesConfiguration gameRulesConfiguration;

    LobbyGame lobbyGame;
    private GUIFormat guiFormat;
    private OptionTogglesConfig optionToggles;
    private ArrayList<Board> boards;

    CouponViewFactory boardViewBuilder;

    SmoothProgressBar progressBar;

    View filtersContainer;
    View overviewContainer;

    LinearLayout numbersContainer;

    /**
     * Created in the field initialiser, so it receives the activity before onCreate has run.
     */
    com.dalvodex.mdjs.util.helpers.NetworkStatus helper = com.dalvodex.mdjs.util.helpers.NetworkStatus.createInstance(this);
    CouponObjectValidation couponValidation;

    OptionToggleAdapter optionTogglesAdapter;

    /**
     * Set in onPause after the "STATISTICS" request is cancelled, and cleared at the end of every
     * onResume.
     */
    private boolean statisticsRequestCancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "onCreate");

        Intent intent = getIntent();

        GameRulesConfig gameRulesConfig = AppPreferences.getGameRulesConfiguration(getApplicationContext());

        // Read with the same "lobby_game" key that show() uses when it starts this activity.
        this.lobbyGame = (LobbyGame) intent.getSerializableExtra("lobby_game");
        this.guiFormat = AppPreferences.getGUIFormatConfiguration(this);
        this.manualPickScreen = guiFormat.getManualPickGameScreenByGameId(this.lobbyGame.getLobbyGameId());
        this.gameRulesConfiguration = gameRulesConfig.getGameRulesConfigurationByGameId(this.lobbyGame.getLobbyGameId());
        // Boards of the first panel; updateCost and onNumberSelected read their selection limits
        // from boards.get(0).
        this.boards = this.gameRulesConfiguration.getPanels().get(0).getBoards();
        this.optionToggles = AppPreferences.getDefaultOptionToggles(this);

        if (this.lobbyGame == null)
            finish();

        if (this.gameRulesConfiguration != null) {

            if (this.gameRulesConfiguration.getGameName() != null) {

                AnalyticsHelper.logScreenWithExtra(this, "PLAY.STATISTICS_PLAY_FOR.%s", this.gameRulesConfiguration.getGameName().toUpperCase());
            }
        }

        // The rules then take the coupon's multiplier, so later evaluations with
        // gameRulesConfiguration use the same value as the coupon.
        coupon = new Coupon(this.gameRulesConfiguration);

        this.gameRulesConfiguration.setMultiplier(coupon.multiplier);

        this.column = new Column(this.gameRulesConfiguration, ColumnOriginType.STATISTICS);
        // playColumn starts from column's JSON form and is the column placed in the coupon; column
        // itself is not added.
        playColumn = Column.fromJSONObject(column.toJSONObject());

        coupon.columns.add(playColumn);

        //Use a flag here to apply specific logic
        if (lobbyGame != null && this.optionToggles != null) {

            // Only RACHA and LOTO_CHILE start with the stored default option toggles for their
            // game id. For other ids the switch does nothing and the column keeps the options
            // given by its constructor.
            switch (lobbyGame.getLobbyGameId()) {

                case Statics.RACHA:
                case Statics.LOTO_CHILE:

                    OptionToggle optionToggle = this.optionToggles.getOptionToggleByGameLobbyID(this.lobbyGame.getLobbyGameId());

                    if (optionToggle != null) {
                        playColumn.setOptions(optionToggle.getOptions());
                    }
            }
        }

        setContentView(R.layout.activity_statistics_number_game);

        // Only a non-empty colour string is parsed, because Color.parseColor throws on strings it
        // cannot read.
        if (this.manualPickScreen != null && this.manualPickScreen.getMpBackgroundColor() != null && !this.manualPickScreen.getMpBackgroundColor().isEmpty()) {

            View container = findViewById(R.id.container);
            container.setBackgroundColor(Color.parseColor(this.manualPickScreen.getMpBackgroundColor()));
        }

        ImageView imageLogo = (ImageView) findViewById(R.id.title);

        // On tablets the logo is forced to 150dp square, converted to pixels for the current
        // density.
        if (ViewUtils.isTablet(getResources())) {

            imageLogo.getLayoutParams().width = ViewUtils.dpToPx(getResources(), 150);
            imageLogo.getLayoutParams().height = ViewUtils.dpToPx(getResources(), 150);
        }

        if (lobbyGame != null) {

            // A value containing a dot is loaded with Glide as an image location. Any other value
            // is looked up as the name of a drawable resource.
            if (lobbyGame.getLobbyGameImageURL() != null && lobbyGame.getLobbyGameImageURL().contains(".")) {

                Glide.with(this).load(lobbyGame.getLobbyGameImageURL()).into(imageLogo);

            } else {

                int idLobbyGameIcon = ViewUtils.getResourceIdentifier(getApplicationContext(), ResourceType.DRAWABLE, lobbyGame.getLobbyGameImageURL());
                imageLogo.setImageResource(idLobbyGameIcon);
            }
        }

        LinearLayout statisticsColumn = (LinearLayout) findViewById(R.id.statistics_column_container);

        if (this.lobbyGame != null && this.lobbyGame.getLobbyBackgroundSecondaryColor() != null && !this.lobbyGame.getLobbyBackgroundSecondaryColor().isEmpty()) {

            statisticsColumn.setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundSecondaryColor()));
        }
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), (ImageView) findViewById(R.id.option_back), R.color.app_main, R.color.app_secondary);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), (ImageView) findViewById(R.id.option_submit), R.color.app_main, R.color.app_secondary);

        costView = (TextView) findViewById(R.id.cost);
        costView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ImageView quickPick = (ImageView) findViewById(R.id.option_clear);
        ImageView clearRandom = (ImageView) findViewById(R.id.option_random);

        progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);

        if (lobbyGame != null) {

            // Both icons are tinted with the lobby game's secondary and background colours.
            ViewUtils.applyColorToImageViewViaHEXFormat(clearRandom, lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());
            ViewUtils.applyColorToImageViewViaHEXFormat(quickPick, lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());

            // The progress bar colour is changed only when a secondary colour is set; otherwise
            // its layout colour stays.
            if (lobbyGame.getLobbyBackgroundSecondaryColor() != null && !lobbyGame.getLobbyBackgroundSecondaryColor().isEmpty()) {

                progressBar.setSmoothProgressDrawableColor(Color.parseColor(lobbyGame.getLobbyBackgroundSecondaryColor()));
            }
        }

        drawsView = (TextView) findViewById(R.id.statistics_draws);
        drawsView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        //statistics mode
        filtersContainer = findViewById(R.id.statistics_filters_container);
        //Hide until loading is finished
        filtersContainer.setVisibility(View.INVISIBLE);

        //statistics mode
        overviewContainer = findViewById(R.id.statistics_overview_container);
        //Hide until loading is finished
        overviewContainer.setVisibility(View.INVISIBLE);

        //overview
        numbersTitleView = (TextView) findViewById(R.id.statistics_numbers_title);
        numbersTitleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf")); //main font
        //add shapeDrawables for nice ovals colors
        if (this.manualPickScreen != null && this.manualPickScreen.getMpBall() != null) {

            if (this.lobbyGame != null) {

                if (!DateUtils.isEmpty(this.lobbyGame.getLobbyBackgroundColor())) {

                    String mpNormalColor = this.manualPickScreen.getMpBall().getMpNormalColor();

                    ShapeDrawable oval = new ShapeDrawable(new OvalShape());
                    oval.getPaint().setColor(Color.parseColor(mpNormalColor));

                    oval = new ShapeDrawable(new OvalShape());
                    oval.getPaint().setColor(Color.parseColor("#33" + mpNormalColor.substring(1, mpNormalColor.length())));
                }

                if (!DateUtils.isEmpty(this.lobbyGame.getLobbyBackgroundSecondaryColor())) {

                    String mpSpecialColor = this.manualPickScreen.getMpBall().getMpSpecialColor();

                    ShapeDrawable oval = new ShapeDrawable(new OvalShape());
                    oval.getPaint().setColor(Color.parseColor(mpSpecialColor));

                    oval = new ShapeDrawable(new OvalShape());
                    oval.getPaint().setColor(Color.parseColor("#33" + mpSpecialColor.substring(1, mpSpecialColor.length())));
                }
            }
        }

        // Both backgrounds share a 30px corner radius and a 4px white stroke, so switching modes
        // changes only the fill: white when selected, fully transparent ("#00000000") when not.
        selectedBackground = new GradientDrawable();
        selectedBackground.setShape(GradientDrawable.RECTANGLE);
        selectedBackground.setColor(Color.parseColor("#FFFFFF"));
        selectedBackground.setCornerRadius(30);
        selectedBackground.setStroke(4, Color.WHITE);

        unselectedBackground = new GradientDrawable();
        unselectedBackground.setShape(GradientDrawable.RECTANGLE);
        unselectedBackground.setColor(Color.parseColor("#00000000"));
        unselectedBackground.setCornerRadius(30);
        unselectedBackground.setStroke(4, Color.WHITE);

        SegmentedGroup segmentedGroup = (SegmentedGroup) findViewById(R.id.segmented);
        int tintColor = Color.WHITE;
        int checkedTextColor = Color.DKGRAY;
        segmentedGroup.setTintColor(tintColor, checkedTextColor);

        // checkedChangeListener is assigned in its field initialiser, so it is already non-null
        // when onCreate attaches it here.
        segmentedGroup.setOnCheckedChangeListener(checkedChangeListener);

        //mode buttons
        appearancesButton = (RadioButton) findViewById(R.id.statistics_appearances);
        appearancesButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        appearancesButton.setText(R.string.repeats_en);

        // styleTextView makes the text white and visible; the colour set on the next line
        // overrides it.
        styleTextView(appearancesButton, ViewSizeType.OPTION); //options size
        appearancesButton.setTextColor(Color.parseColor("#FFFFFF"));

        delaysButton = (RadioButton) findViewById(R.id.statistics_delays);
        delaysButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        delaysButton.setText(R.string.delays_en);

        styleTextView(delaysButton, ViewSizeType.OPTION); //options size
        // The delays button sits on the white selected background in the default mode, so its text
        // takes the lobby background colour, when one is set, to stay readable.
        if (!DateUtils.isEmpty(this.lobbyGame.getLobbyBackgroundColor())) {
            delaysButton.setTextColor(Color.parseColor(this.lobbyGame.getLobbyBackgroundColor()));
        }
        delaysButton.setChecked(true);

        // Applies the starting backgrounds for mode. With the default SECOND, delaysButton gets
        // the selected background.
        switch (this.mode) {

            case ViewMode.FIRST:

                ViewUtils.setBackgroundDrawable(appearancesButton, selectedBackground);
                ViewUtils.setBackgroundDrawable(delaysButton, unselectedBackground);

                break;

            case ViewMode.SECOND:

                ViewUtils.setBackgroundDrawable(delaysButton, selectedBackground);
                ViewUtils.setBackgroundDrawable(appearancesButton, unselectedBackground);

                break;
        }

        numbersContainer = (LinearLayout) findViewById(R.id.favorite_numbers_container);

        boardViewBuilder = new CouponViewFactory(this, this, 0);

        //Get request manual pick screen based on ID
        this.manualPickScreen = guiFormat.getManualPickGameScreenByGameId(this.lobbyGame.getLobbyGameId());
        //First panel of the game rules
        this.panel = this.gameRulesConfiguration.getPanels().get(0);

        if (lobbyGame != null) {

            switch (lobbyGame.getLobbyGameId()) {

                case Statics.RACHA:
                case Statics.LOTO_CHILE:

                    // The option toggle list is shown only for RACHA and LOTO_CHILE. Its adapter
                    // is built over playColumn's options, and the stored validated coupon is
                    // cleared first.
                    LinearLayout optionsContainer = (LinearLayout) findViewById(R.id.option_toggles_container);
                    optionsContainer.setVisibility(View.VISIBLE);

                    NonScrollableListView optionTogglesView = (NonScrollableListView) findViewById(R.id.option_toggles_list_view);
                    optionTogglesAdapter = new OptionToggleAdapter(this, this.playColumn.getOptions(), this.lobbyGame.getLobbyGameId());

                    AppPreferences.clearValidatedCoupon(this);
                    optionTogglesView.setAdapter(optionTogglesAdapter);
                    optionTogglesView.setOnItemClickListener(new StatisticsOptionClickListener(this));

                    break;
            }
        }

        // Shows the starting cost for the still-empty play column before any statistics arrive.
        updateCost();

        // Starts the progress indicator before the statistics request is sent.
        runOnUiThread(new StatisticsProgressStartRunnable(this));

        //Get request statistics data based on ID
        RequestManager.getInstance(this).getStatistics(lobbyGame.getLobbyGameId(), new StatisticsFetchCallback(this));
    }

    @Override
    protected void onStart() {

        super.onStart();
        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "onStart");
    }

    @Override
    protected void onResume() {

        super.onResume();
        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "onResume");

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this, Statics.FACEBOOK_ID);

        // Fetches again only when onPause cancelled a request and no statistics have been
        // received. The flag is reset either way, so a normal first resume does not fetch twice.
        if (statisticsRequestCancelled && this.statistics == null) {

            runOnUiThread(new StatisticsProgressStartRunnable(this));
            RequestManager.getInstance(this).getStatistics(lobbyGame.getLobbyGameId(), new StatisticsFetchCallback(this));
        }
        statisticsRequestCancelled = false;
    }

    @Override
    protected void onPause() {

        super.onPause();
        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "onPause");

        DialogUtils.hideDialogs(this);

        // Cancels by the "STATISTICS" tag and records that, so onResume can fetch again.
        RequestManager.getInstance(this).cancelRequest("STATISTICS");
        statisticsRequestCancelled = true;
    }

    @Override
    protected void onStop() {

        super.onStop();
        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "onDestroy");

        // Releases drawables under the root view after the base class has torn the activity down.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Uses a 16-bit RGB_565 window format with dithering enabled.
        this.getWindow().setFormat(PixelFormat.RGB_565);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    /**
     * Cost is the number of columns the picks produce, times the rules' cost per column. For
     * example, 7 columns at 1.5 each show 10.5. When boards is null, 0 is formatted.
     */
    private void updateCost() {

        double cost = 0;

        //Use a flag here to apply specific logic
        if (this.boards != null && this.boards.get(0) != null) {

            // The maximum user selections of the first board are passed in, with 0 as the second
            // argument.
            int numberOfColumns = playColumn.getNumberOfColumnsForFamilyOne(this.boards.get(0).getMaximumUserSelections(), 0);
            double costPerTicket = gameRulesConfiguration.getCostPerColumn();

            cost = numberOfColumns * costPerTicket;
        }

        costView.setText(AmountFormatter.formatAmount(cost));

    }

    /**
     * Rebuilds the board view from the current statistics and the numbers picked in playColumn.
     * The mode flags are derived first, so the factory gets the view that matches mode.
     */
    final void refreshNumbersBoard() {

        if (this.statistics == null || this.statistics.getNumbers() == null)
            return;

        if (this.mode == ViewMode.FIRST) {

            //enabled for overview mode
            delaysMode = false;
            repeatsMode = true;

        } else { //delays

            //enabled for delays mode
            delaysMode = true;
            repeatsMode = false;
        }

        ArrayList<Number> sortedNumbers = new ArrayList<>();

        if (this.panel != null && this.panel.getBoards() != null && this.panel.getBoards().get(0) != null && this.playColumn != null) {

            // Picks are read for the first board's id only. If there are none, the empty list
            // created above is used.
            ArrayList<Number> selectedNumbers = this.playColumn.getNumbersForBoardId(this.panel.getBoards().get(0).getBoardId());

            if (selectedNumbers.size() > 0) {

                sortedNumbers = selectedNumbers;
            }

            // Only the first board is shown
            for (Board board : this.panel.getBoards()) {

                // Views are removed first so each refresh replaces the board instead of stacking a
                // new one under it.
                numbersContainer.removeAllViews();
                View boardView;

                boardView = boardViewBuilder.createBoardViewForStatisticsNumbers(board, manualPickScreen.getMpBoards().get(0), sortedNumbers, statistics.getNumbers(), delaysMode, repeatsMode);

                numbersContainer.addView(boardView);
                numbersContainer.setVisibility(View.VISIBLE);

                break;
            }
        }
    }

    /**
     * Applies the shared option text size, white text and visibility; callers may set a different
     * colour afterwards.
     */
    private void styleTextView(TextView textView, ViewSizeType sizeType) {

        BallViewStyler.setTextSize(this, textView, sizeType);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionClicked(DialogAction dialogAction) {

        switch (dialogAction) {

            // Rebuilds the column field from the rules, reapplying the coupon multiplier first for
            // QUATRO and KENO only. It then redraws the board and cost from playColumn.
            case OK_FAILURE:

                if (this.gameRulesConfiguration != null) {

                    if (this.lobbyGame.getLobbyGameId() == Statics.QUATRO || this.lobbyGame.getLobbyGameId() == Statics.KENO) {

                        this.gameRulesConfiguration.setMultiplier(coupon.multiplier);
                    }

                    column = new Column(this.gameRulesConfiguration, ColumnOriginType.STATISTICS);
                }

                refreshNumbersBoard();
                updateCost();

                break;

            // OK_FINISH is the action attached to the maximum-plays dialog in onBtnSubmitClicked,
            // so dismissing that dialog closes the activity.
            case OK_FINISH:

                finish();
                break;

            case OK_SUCCESS: //redirect to play

                // Opens the play screen for the same lobby game and closes this one.
                PlayNumberGameActivity.show(this, this.lobbyGame);
                finish();

                break;

            case CANCEL: //close dialog

                break;

            // Opens the system Wi-Fi settings.
            case SETTINGS:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    public void onBtnBackClicked(View v) {

        finish();
    }

    /**
     * Asks the evaluator for a quick pick, passing the ids of the numbers already in playColumn. A
     * temporary column sits at index 0 of the coupon only while quickPick runs and is removed
     * after the call returns. The callback receives that column directly.
     */
    public void onBtnRandomClicked(View v) {

        gameRulesConfiguration.setMultiplier(coupon.multiplier);

        final Column localColumn = new Column(this.gameRulesConfiguration, ColumnOriginType.STATISTICS);
        coupon.columns.add(0, localColumn);

        JsCouponEvaluator.getInstance(this).quickPick(coupon, this.gameRulesConfiguration, playColumn.getNumbersId(), new StatisticsQpJsCallback(this, localColumn));

        if (coupon.columns.contains(localColumn)) {
            coupon.columns.remove(localColumn);
        }
    }

    /**
     * Does nothing when playColumn is null. Otherwise it empties the picks and, for RACHA and
     * LOTO_CHILE, resets the options to the stored defaults. It then redraws the board, recomputes
     * the cost and runs a non-submitting evaluation.
     */
    public void onBtnClearClicked(View v) {

        if (this.playColumn != null) {

            this.playColumn.numbers.clear();

            //Use a flag here to apply specific logic
            switch (this.lobbyGame.getLobbyGameId()) {

                case Statics.RACHA:
                case Statics.LOTO_CHILE:

                    // Clear options
                    OptionTogglesConfig optionToggles = AppPreferences.getDefaultOptionToggles(this);
                    OptionToggle optionToggle = optionToggles != null ? optionToggles.getOptionToggleByGameLobbyID(this.lobbyGame.getLobbyGameId()) : null;

                    // If the stored toggles have no entry for this id, the column keeps its
                    // current options.
                    if (optionToggle != null) {
                        playColumn.setOptions(optionToggle.getOptions());
                    }

                    break;
            }

            refreshNumbersBoard();
            updateCost();

            evaluateCoupon(false);
        }
    }

    /**
     * The local coupon is the draft coupon kept in MemoryCache for this game, not the coupon
     * field. A missing draft, or a draft whose column count has reached the rules' panel limit
     * (for example 4 columns with a limit of 4), shows an error dialog whose OK closes the
     * activity.
     */
    public void onBtnSubmitClicked(View v) {

        Coupon coupon = MemoryCache.getInstance().getDraftCoupon(this.lobbyGame.getLobbyGameId());

        if (coupon == null || this.gameRulesConfiguration == null || this.gameRulesConfiguration.getMaxNumberOfPanels() <= coupon.columns.size()) {

            DialogUtils.showInformationMessageDialogType(this, getString(R.string.information_maximum_number_of_plays_reached_en, this.gameRulesConfiguration.getMaxNumberOfPanels()), getString(R.string.error_en), DialogAction.OK_FINISH);
            return;
        }

        // Use a flag here to apply specific logic
        switch (this.lobbyGame.getLobbyGameId()) {

            case Statics.LOTO_CHILE:

                // For LOTO_CHILE the play column takes the additional games map from this screen's
                // coupon field, not from the draft.
                playColumn.setCouponAdditionalGamesMap(this.coupon);
                break;
        }

        // Passes true, so the validation callback knows the evaluation came from submit.
        evaluateCoupon(true);
    }

    /**
     * Adding a number is allowed only while the pick count is below the first board's maximum, or
     * when there are no boards. For example, with a maximum of 6 and 6 picks, a seventh is
     * ignored.
     */
    @Override
    public void onNumberSelected(Number number) {

        // Toggle the number in the play column and evaluate once enough numbers are picked
        if (!this.playColumn.containsNumber(number)) {

            boolean bQualify = !(boards.size() > 0 && this.playColumn.numbers.size() >= this.boards.get(0).getMaximumUserSelections());

            if (bQualify) {

                // The coupon is cleared and playColumn re-added, so the evaluator always sees
                // exactly one column.
                coupon.columns.clear();

                if (this.playColumn.containsNumber(number)) {

                    this.playColumn.removeNumber(number);

                    coupon.columns.add(this.playColumn);

                    if (this.playColumn.numbers.size() >= this.boards.get(0).getMinimumUserSelections()) {

                        evaluateCoupon(false);
                    }

                } else {

                    this.playColumn.addNumber(number);

                    coupon.columns.add(this.playColumn);

                    // Evaluation starts only once the count reaches the board minimum. With a
                    // minimum of 5, the fifth pick is the first to trigger it.
                    if (this.playColumn.numbers.size() >= this.boards.get(0).getMinimumUserSelections()) {

                        evaluateCoupon(false);
                    }
                }
            }

        } else {

            // Removing a pick always triggers evaluation, even when the count drops below the
            // minimum.
            this.playColumn.removeNumber(number);

            evaluateCoupon(false);
        }
    }

    /**
     * Evaluates the current <code>Coupon</code> and passes the result to
     * {@link StatisticsCouponValidationCallback}.
     *
     * @see StatisticsCouponValidationCallback
     */
    final void evaluateCoupon(boolean forValidation) {

        // The validation object comes from the coupon's state at this moment and is handed to the
        // callback together with the forValidation flag.
        CouponObjectValidation couponValidation = coupon.createCouponObjectValidation(false);

        JsCouponEvaluator.getInstance(this).evaluate(coupon, this.gameRulesConfiguration, new StatisticsCouponValidationCallback(this, couponValidation, forValidation));
    }

    /**
     * Display statistics activity
     *
     * @param context  Context of caller activity.
     * @param lobbyGame The Lobby Game which should be displayed
     */
    public static void show(Context context, LobbyGame lobbyGame) {

        // Start Statistics Number Game Activity
        Intent i = new Intent(context, StatisticsNumberGameActivity.class);
        // Uses the same extra key that onCreate reads.
        i.putExtra("lobby_game", lobbyGame);
        context.startActivity(i);
    }

    void runStatisticsUiUpdate() {

        // Posts the progress stop runnable to the UI thread so it can be called from any thread.
        runOnUiThread(new StatisticsProgressStopRunnable(this));
    }

    /**
     * Keeps the received statistics. A null value leaves the filter and overview containers hidden
     * as onCreate set them.
     */
    void showStatistics(Statistics statistics) {

        this.statistics = statistics;

        if (this.statistics != null) {

            if (this.mode == ViewMode.FIRST) {

                delaysMode = false;
                repeatsMode = true;

            } else {

                delaysMode = true;
                repeatsMode = false;
            }

            // Shows the containers that onCreate hid until loading finished.
            filtersContainer.setVisibility(View.VISIBLE);
            overviewContainer.setVisibility(View.VISIBLE);
            drawsView.setVisibility(View.VISIBLE);
            drawsView.setText(getApplicationContext().getString(R.string.statistics_pick_en));
            numbersTitleView.setText(getApplicationContext().getString(R.string.statistics_pick_numbers_title_en));

            if (this.statistics.getNumbers() != null) {

                // Unlike refreshNumbersBoard, this first draw uses an empty selection instead of
                // playColumn's picks.
                ArrayList<Number> selectedNumbers = new ArrayList<>();

                // Only the first board is shown
                for (Board board : this.panel.getBoards()) {

                    numbersContainer.removeAllViews();
                    numbersContainer.addView(boardViewBuilder.createBoardViewForStatisticsNumbers(board, manualPickScreen.getMpBoards().get(0), selectedNumbers, this.statistics.getNumbers(), delaysMode, repeatsMode));
                    numbersContainer.setVisibility(View.VISIBLE);

                    break;
                }
            }
        }
    }

    /**
     * Writes playColumn into the draft coupon in MemoryCache for these game rules, then closes the
     * screen.
     */
    void saveColumn() {

        com.dalvodex.mdjs.util.helpers.Logger.debug(TAG, "saveColumn");
        MemoryCache.getInstance().updateColumnToDraftCoupon(this.gameRulesConfiguration, this.playColumn);
        finish();
    }

    // Result has the form "OK,<amount>"; anything else shows a zero cost
    void updateCostFromResult(String result) {

        // Only text starting with "OK," is parsed, using the part after the first comma. For
        // example, "OK,12.50" splits into "OK" and "12.50" and shows 12.5. Empty or other text
        // shows 0.
        double cost = !DateUtils.isEmpty(result) && result.startsWith("OK,")
                ? Double.parseDouble(result.split(",")[1]) : 0.0;

        costView.setText(AmountFormatter.formatAmount(cost));
    }

    /**
     * Evaluates the whole coupon with the rules and leaves the result to
     * StatisticsJsResultCallback.
     */
    void evaluateCouponCost() {

        JsCouponEvaluator.getInstance(this).evaluate(coupon, this.gameRulesConfiguration, new StatisticsJsResultCallback(this));
    }

    /**
     * Initialised when the activity object is constructed, before onCreate attaches it to the
     * segmented group.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new StatisticsModeCheckListener(this);
}
