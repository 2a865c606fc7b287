/*
 * Lets a player pick numbers for one column of a lottery coupon, then prices and validates it
 * through a JavaScript evaluator before the column is written back to the draft coupon in
 * MemoryCache. onCreate reads the game and column from the Intent, edits a JSON copy of the column
 * in `column`, wraps it alone in a working `coupon`, builds the views and starts a first
 * evaluation. Number taps, quick picks, clears and selector changes all change `column` and then
 * go through refreshViews, which puts the column back into the coupon and evaluates again
 * asynchronously. The static helpers at the bottom take the activity as an argument, so code
 * holding only an activity reference can reach its package-private state.
 */
package com.dalvodex.mdjs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.NumberSelectedListener;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableGameType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Multipliers;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Panel;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultiplierChildItem;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultipliersConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.ManualPickGameScreen;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.MpBoard;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.MultiplierOption;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionTogglesConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.core.model.game.PassiveSeries;
import com.dalvodex.mdjs.core.model.game.request.PassiveSeriesRequest;
import com.dalvodex.mdjs.core.model.setup.CellConfiguration;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.BoardAdapter;
import com.dalvodex.mdjs.util.adapter.OptionToggleAdapter;
import com.dalvodex.mdjs.core.model.game.Number.NumberComparator;
import com.dalvodex.mdjs.util.coupon.CouponViewFactory;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.SegmentedRadioBuilder;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.widget.listview.NonScrollableListView;
import com.dalvodex.mdjs.widget.listview.NonScrollingExpandableListView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives dialog button actions through DialogActionListener and number taps from the board views
 * through NumberSelectedListener; CouponViewFactory is handed this activity twice when it is
 * built.
 */
public class CouponPlayNumberGameActivity extends FragmentActivity implements DialogActionListener, NumberSelectedListener {
    static final String logTag = "CouponPlayNumberGameActivity";

    /**
     * Set only for Statics.LOTO_CHILE and null for every other game.
     */
    OptionToggleAdapter ticketCache;

    /**
     * Set together with boardAdapter, only for Statics.LOTO_3; disableMultiplierOption relies on
     * it being set.
     */
    NonScrollingExpandableListView expandableList;
    BoardAdapter boardAdapter;

    private SegmentedGroup gameTypeGroup;
    TextView multiplierValueView;
    TextView costSummaryView;

    /**
     * Its progress is an index into multiplierMap, not the multiplier itself; onBtnDoneClicked
     * converts it with multiplierForIndex.
     */
    SeekBar multiplierSeekBar;

    /**
     * Buttons are added to this group only for Statics.CHRONO; for other games it stays empty.
     */
    private SegmentedGroup multiplierGroup;

    GameRulesConfiguration gameRulesConfiguration;
    CouponViewFactory boardViewFactory;

    /**
     * When false, onResume checks the column's own game type, Statics.BOLETO requests a passive
     * series, and Done skips the maximum panel check.
     */
    private boolean isDefault;

    private WinningNumber winningNumber;

    /**
     * Comes from the game rules but is replaced by the system rules value when that string is
     * non-empty; formatMultiplierCost multiplies it by the chosen multiplier.
     */
    double costPerColumn;
    /**
     * A working coupon that holds only the edited column; it is separate from the draft coupon
     * kept in MemoryCache.
     */
    Coupon coupon;
    CouponObjectValidation validation;

    /**
     * The copy that is edited and saved by saveColumnAndFinish, while selectedColumn is the column
     * as read from the draft or newly created.
     */
    Column column;
    private Column selectedColumn;

    LobbyGame lobbyGame;
    /**
     * Arrives from show(), which may already have rewritten it; it becomes
     * coupon.availableGameType and fills the "{d}" placeholder in the first board name.
     */
    private int gameType;
    private ManualPickGameScreen manualPickScreen;
    private Multipliers multipliers;
    private PageTile pageTile;

    ArrayList<AvailableGameType> availableGameTypes;
    private OptionTogglesConfig optionToggles;
    private CompositeMultipliersConfig compositeMultipliers;

    private String columnId = "";

    private Gson gson = new Gson();

    NetworkStatus screenLogger = NetworkStatus.createInstance(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d(logTag, "onCreate");

        //Retrieve variables
        Intent intent = this.getIntent();

        // Missing extras fall back to false and 0.
        isDefault = intent.getBooleanExtra("is_default", false);

        lobbyGame = (LobbyGame) intent.getSerializableExtra("lobby_game");
        gameType = intent.getIntExtra("game_type", 0);

        // Each of the three checks (lobby game, page tile, game rules) finishes the activity and
        // returns early, so nothing below runs without its configuration.
        if (lobbyGame == null) {
            finish();
            return;
        }

        GUIFormat guiFormat = AppPreferences.getGUIFormatConfiguration(this);

        pageTile = guiFormat.getPageTileByGameId(lobbyGame.getLobbyGameId());

        if (pageTile == null) {
            finish();
            return;
        }

        manualPickScreen = guiFormat.getManualPickGameScreenByGameId(lobbyGame.getLobbyGameId());

        // This local shadows the field; the field then receives only this game's configuration.
        GameRulesConfig gameRulesConfiguration = AppPreferences.getGameRulesConfiguration(getApplicationContext());

        this.gameRulesConfiguration = gameRulesConfiguration.getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
        this.optionToggles = AppPreferences.getDefaultOptionToggles(this);
        this.compositeMultipliers = AppPreferences.getCompositeMultipliers(this);

        if (this.gameRulesConfiguration == null) {
            finish();
            return;
        }

        // A local that shadows the columnId field; the field itself is not changed here.
        String columnId = intent.getStringExtra("column_id");

        // Retrieve existing selected plays
        if (!TextUtils.isEmpty(columnId)) {
            Coupon draft = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());

            if (draft != null) {
                for (Column column : draft.columns) {
                    if (column.id.equalsIgnoreCase(columnId)) {
                        selectedColumn = column;
                    }
                }
            }
        } else {
            selectedColumn = new Column(this.gameRulesConfiguration, ColumnOriginType.MANUAL_PICK);
        }

        // Make a copy.
        if (selectedColumn != null) {
            // All later edits go to `column`, so the draft's column is left as it was until the
            // result is saved.
            column = Column.fromJSONObject(selectedColumn.toJSONObject());
        }

        Coupon cache = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());

        int multipleDraws = 1;
        int multiplier = 1;

        // coupon is null on a fresh instance, so this branch runs here; the draft's system, draw
        // count and multiplier are carried over, otherwise draws and multiplier both stay 1.
        if (coupon == null) {
            coupon = new Coupon(this.gameRulesConfiguration);

            if (cache != null) {
                coupon.system = cache.system;
                multipleDraws = cache.multipleDraws;
                multiplier = cache.multiplier;
            }

            coupon.columns = new ArrayList<Column>();
        }

        coupon.availableGameType = gameType;

        coupon.multipleDraws = multipleDraws;
        coupon.multiplier = multiplier;

        // The working coupon holds exactly one column, so evaluation prices only the column on
        // screen.
        coupon.columns.clear();
        coupon.columns.add(column);

        // The rules object gets the coupon's multiplier before the views read from it and before
        // the first evaluation.
        this.gameRulesConfiguration.setMultiplier(coupon.multiplier);

        winningNumber = AppPreferences
                .getGUIFormatConfiguration(this).getGuiConfiguration()
                .getWinningNumberByGameId(lobbyGame.getLobbyGameId());

        if (this.gameRulesConfiguration != null && this.gameRulesConfiguration.getGameName() != null) {
            AnalyticsHelper.logScreenWithExtra(this, "PLAY.MANUAL_PICK_FOR.%s", this.gameRulesConfiguration.getGameName().toUpperCase());
        }

        buildViews();

        // For Statics.BOLETO outside the default flow, a loading dialog stays up while the passive
        // series request runs; the callback gets a clone of the numbers as they are now, before
        // the response arrives.
        if (!isDefault && lobbyGame.getLobbyGameId() == Statics.BOLETO) {
            //Add a loading dialog here
            DialogUtils.showLoadingDialog(this);

            ArrayList<Number> numbers = column.cloneNumbers();

            RequestManager.getInstance(this).postPassiveSeries(buildPassiveSeriesRequest(), new SeriesResponseCallback(this, numbers));
        }

        // reloadOnly is false here, the same as in refreshViews.
        evaluateCoupon(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Logger.d(logTag, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.d(logTag, "onResume");

        overridePendingTransition(R.anim.slide_up_in, R.anim.no_animation);

        // Radio button ids equal game type values (set in buildViews), so check() by game type
        // selects the matching button and fires GameTypeCheckedListener; in the default flow the
        // first available type is chosen.
        if (column != null &&
                availableGameTypes != null &&
                column.availableGameType != null) {

            Logger.e(logTag, "updateViews column.availableGameType: " + column.availableGameType.getGameTypeName());

            if (isDefault == false) {
                gameTypeGroup.check(column.availableGameType.getGameType());
            } else {
                gameTypeGroup.check(availableGameTypes.get(0).getGameType());
            }
        }

        // Every resume evaluates the coupon again, so the cost and lists match the column after
        // returning from another screen.
        refreshViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.d(logTag, "onPause");

        overridePendingTransition(R.anim.no_animation, R.anim.slide_bottom_out);
    }

    @Override
    protected void onStop() {
        super.onStop();

        Logger.d(logTag, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.d(logTag, "onDestroy");

        // Drawables under the root view are unbound once the activity is being destroyed.
        ViewUtils.unbindDrawables(findViewById(R.id.root));

        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        // RGB_565 uses 16 bits per pixel instead of 32; FLAG_DITHER reduces the colour banding
        // this lower depth can show.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @SuppressLint("DefaultLocale")
    void buildViews() {
        CellConfiguration cellConfiguration = AppPreferences.getCellConfiguration(this);

        Logger.d("CellConfig", gson.toJson(cellConfiguration));

        LayoutInflater inflater = LayoutInflater.from(this);

        // The whole layout is inflated again, so calling buildViews a second time would lose the
        // views added dynamically before.
        setContentView(R.layout.activity_coupon_play_number_game);

        ImageView image_title = (ImageView) findViewById(R.id.title);

        image_title.getLayoutParams().width = ViewUtils.dpToPx(getResources(), 100);
        image_title.getLayoutParams().height = ViewUtils.dpToPx(getResources(), 100);

        // The logo is sized to 100dp square before Glide loads it.
        Glide.with(this).load(ViewUtils.getGameLogo(pageTile.getTileGameId())).into(image_title);

        ImageView closeOption = (ImageView) findViewById(R.id.option_close);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), closeOption, R.color.app_main, R.color.app_secondary);

        ImageView doneOption = (ImageView) findViewById(R.id.option_done);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), doneOption, R.color.app_main, R.color.app_secondary);

        ImageView quickPickOption = (ImageView) findViewById(R.id.option_randompick);
        ViewUtils.applyColorToImageViewViaHEXFormat(quickPickOption, lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());

        ImageView optionClear = (ImageView) findViewById(R.id.option_clear);
        ViewUtils.applyColorToImageViewViaHEXFormat(optionClear, lobbyGame.getLobbyBackgroundSecondaryColor(), lobbyGame.getLobbyBackgroundColor());

        costSummaryView = (TextView) findViewById(R.id.cost_summary);
        costSummaryView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

        View containerView = findViewById(R.id.container);

        // A lobby colour that cannot be parsed leaves the layout's own background; the exception
        // is only printed.
        try {
            containerView.setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The factory is built with the game type from the Intent, which onCreate already set on
        // the coupon.
        boardViewFactory = new CouponViewFactory(this, this, coupon.availableGameType);

        // Only the first panel is used; its multipliers, game types and boards decide which
        // sections appear.
        Panel panel = (Panel) gameRulesConfiguration.getPanels().get(0);

        costPerColumn = gameRulesConfiguration.getCostPerColumn();

        // A non-empty system rules value overrides the plain cost; Double.parseDouble throws
        // NumberFormatException on a malformed string.
        String newCostPerColumn = gameRulesConfiguration.getSystemRules().getCostPerColumn();

        if (newCostPerColumn != null && !newCostPerColumn.equals("")) {
            costPerColumn = Double.parseDouble(newCostPerColumn);
        }

        View multiplierOverview = findViewById(R.id.multiplier_overview);

        // Without panel multipliers the whole section is hidden and `multipliers` stays null, so
        // Done leaves column.multiplier unchanged.
        if (panel.getMultipliers() != null) {
            multipliers = panel.getMultipliers();

            TextView textView = (TextView) findViewById(R.id.multiplier_title);
            textView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
            textView.setText(manualPickScreen.getMpMultiplierSelectionOptions().getMessage());

            multiplierValueView = (TextView) findViewById(R.id.multiplier_value);
            multiplierValueView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

            multiplierSeekBar = (SeekBar) findViewById(R.id.multiplier_choice);

            multiplierGroup = (SegmentedGroup) findViewById(R.id.multiplier_selector);

            // For Statics.CHRONO the seek bar max is 5, the highest key in multiplierMap, and five
            // labelled buttons are built in the lobby colour.
            if (this.lobbyGame.getLobbyGameId() == Statics.CHRONO) {
                multiplierSeekBar.setMax(5);

                SegmentedRadioBuilder.build(multiplierGroup, Color.parseColor(lobbyGame.getLobbyBackgroundColor()), 5, new NumberGameTextProvider(this));
            }

            multiplierGroup.setOnCheckedChangeListener(new MultiplierCheckedListener(this));

            // The coupon stores the real multiplier, so it is mapped back to the first index
            // giving that value. SparseIntArray keeps keys ascending, so multiplier 1 gives index
            // 0 and multiplier 4 gives index 3; a value missing from the map, such as 3, is used
            // unchanged as the index.
            int jsMultiplier = coupon.multiplier;

            final SparseIntArray multimap = multiplierMap();

            int nativeMappedMultiplier = jsMultiplier;

            // Sadly sparse arrays are not searchable, however this will not be a long hit.
            for (int i = 0; i < multimap.size(); i++) {
                int multiplier = multimap.keyAt(i);
                int js = multimap.get(multiplier);

                if (js == jsMultiplier) {
                    nativeMappedMultiplier = multiplier;
                    break;
                }
            }

            Logger.d("ProgressMultiplier <", nativeMappedMultiplier + ": " + coupon.multiplier);

            RadioButton radioButton = (RadioButton) this.findViewById(SegmentedRadioBuilder.getButtonId(this, nativeMappedMultiplier));

            // If no button exists for the mapped index, the index 1 button is tried; when no
            // buttons were built at all both lookups return null.
            if (radioButton == null) {
                radioButton = (RadioButton) this.findViewById(SegmentedRadioBuilder.getButtonId(this, 1));
            }

            // Only game 5196 builds the buttons; the others keep the seek bar alone.
            if (radioButton != null) radioButton.setChecked(true);

            // The seek bar takes the index even when no button was found.
            multiplierSeekBar.setProgress(nativeMappedMultiplier);
        } else {
            multiplierOverview.setVisibility(View.GONE);
        }

        TextView gameTypeDesc = (TextView) findViewById(R.id.game_type_system);

        gameTypeGroup = (SegmentedGroup) findViewById(R.id.game_type_segment);

        // With no game types both the label and the group are hidden and availableGameTypes stays
        // null, which onResume and onBtnClearAllClicked check.
        if (panel.getAvailableGameTypes() == null || panel.getAvailableGameTypes().size() <= 0) {
            gameTypeDesc.setVisibility(View.GONE);
            gameTypeGroup.setVisibility(View.GONE);
        } else {
            gameTypeDesc.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
            gameTypeDesc.setText(manualPickScreen.getMpGameTypeSelectionOptions().getMessage());

            availableGameTypes = panel.getAvailableGameTypes();

            gameTypeGroup.setOnCheckedChangeListener(new GameTypeCheckedListener(this));

            ColorStateList colorStateList;

            // Pressed and checked buttons get the lobby colour and other enabled buttons white; a
            // malformed colour leaves the list null and the buttons keep their default text
            // colour.
            try {
                colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_checked}, {android.R.attr.state_enabled}}, new int[]{Color.parseColor(lobbyGame.getLobbyBackgroundColor()), Color.parseColor(lobbyGame.getLobbyBackgroundColor()), android.support.v4.content.ContextCompat.getColor(this, R.color.white)});
            } catch (Exception e) {
                colorStateList = null;
                e.printStackTrace();
            }

            for (AvailableGameType type : availableGameTypes) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button_item, null);

                // Using the game type as view id lets check() in onResume select by game type; the
                // tag carries the whole AvailableGameType for the listener.
                radioButton.setId(type.getGameType());
                radioButton.setText(type.getGameTypeName());
                radioButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

                radioButton.setTag(type);

                if (colorStateList != null) {
                    radioButton.setTextColor(colorStateList);
                }

                radioButton.setBackgroundResource(R.drawable.drawable_radiobutton);

                gameTypeGroup.addView(radioButton);
            }
        }

        // The option toggles (game 5271) and the composite multipliers (game 2181) are listed for
        // the validation callback, which refreshes them after every evaluation.
        if (lobbyGame.getLobbyGameId() == Statics.LOTO_CHILE) {
            // The toggle adapter works on the column's own option list, while the multiplier
            // adapter gets a new ArrayList holding the same MultiplierOption objects.
            findViewById(R.id.option_toggles_container).setVisibility(View.VISIBLE);
            ticketCache = new OptionToggleAdapter(this, column.getOptions(), lobbyGame.getLobbyGameId());
            ((NonScrollableListView) findViewById(R.id.option_toggles_list_view)).setAdapter(ticketCache);
        } else if (lobbyGame.getLobbyGameId() == Statics.LOTO_3) {
            expandableList = (NonScrollingExpandableListView) findViewById(R.id.composite_multipliers_list);
            boardAdapter = new BoardAdapter(this, new ArrayList<MultiplierOption>(column.getMultiplierOptions()), winningNumber);
            expandableList.setAdapter(boardAdapter);
            expandableList.setVisibility(View.VISIBLE);
        }

        // Only boards 0 and 1 get views, in the upper and lower areas; further boards are counted
        // but not shown. The manual pick boards list is read at the same index as the panel
        // boards.
        int boardIndex = 0;

        for (Board board : panel.getBoards()) {
            if (boardIndex == 0) {
                TextView textView = (TextView) findViewById(R.id.upper_area);

                // The details colour is applied only to the first board's header, and only when
                // configured and parseable.
                if (winningNumber != null) {
                    try {
                        textView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                LinearLayout boardContainer = (LinearLayout) findViewById(R.id.upper_area_container);
                textView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
                // "{d}" in the first board name is replaced by the game type, e.g. "Pick {d}" with
                // game type 6 becomes "Pick 6"; the second board name is used as is.
                textView.setText(panel.getBoards().get(boardIndex).getBoardName().replace("{d}", String.valueOf(gameType)));
                // Only the first board passes the lobby game id to the factory.
                boardContainer.addView(boardViewFactory.createBoardView(board, (MpBoard) manualPickScreen.getMpBoards().get(boardIndex), column, lobbyGame.getLobbyGameId()));
                textView.setVisibility(View.VISIBLE);
                boardContainer.setVisibility(View.VISIBLE);
            }

            if (boardIndex == 1) {
                TextView textView = (TextView) findViewById(R.id.lower_area);
                LinearLayout boardContainer = (LinearLayout) findViewById(R.id.lower_area_container);
                textView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
                textView.setText(panel.getBoards().get(boardIndex).getBoardName());
                boardContainer.addView(boardViewFactory.createBoardView(board, (MpBoard) manualPickScreen.getMpBoards().get(boardIndex), column));
                textView.setVisibility(View.VISIBLE);
                boardContainer.setVisibility(View.VISIBLE);
            }

            boardIndex++;
        }

        ScrollView scrollView = (ScrollView) findViewById(R.id.manualpick_scroll_view);
        // Starts the screen scrolled to the top after boards were added.
        scrollView.smoothScrollTo(0, 0);
    }

    public void onBtnCloseClicked(View view) {
        // The draft is written back as it is, so edits made to `column` here are dropped.
        Coupon cache = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());

        MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), cache);

        finish();
    }

    public void onBtnDoneClicked(View view) {
        Coupon cache = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());


        // Goes ahead when the draft still has room for another column under the maximum panel
        // count, or whenever the flow is not the default one; otherwise an error dialog with
        // OK_FINISH closes the screen when confirmed.
        if ((cache != null && this.gameRulesConfiguration != null &&
                (this.gameRulesConfiguration.getMaxNumberOfPanels() > cache.columns.size())) ||
                (!isDefault)) {


            if (this.multipliers != null) {
                // The seek bar index becomes a real multiplier, e.g. index 3 gives 4.
                int multiplier = multiplierForIndex(multiplierSeekBar.getProgress());

                column.multiplier = multiplier;
            }

            Collections.sort(column.numbers, new NumberComparator());

            // Every column already in the draft takes this column's multiplier, so all of them
            // match.
            updateColumnsMultiplier(cache, column.multiplier);

            // Runs with reloadOnly true, unlike refreshViews; CouponPlayValidationCallback handles
            // the result.
            evaluateCoupon(true);

        } else {
            DialogUtils.showInformationMessageDialogType(
                    this,
                    this.getString(R.string.information_maximum_number_of_plays_reached_en, gameRulesConfiguration.getMaxNumberOfPanels()),
                    this.getString(R.string.error_en),
                    DialogAction.OK_FINISH);
        }

        // Runs in both branches, including after the error dialog.
        coupon.multiplier = column.multiplier;
    }

    /**
     * Overwrites the multiplier of each column in the given coupon; the coupon must not be null.
     */
    public void updateColumnsMultiplier(final Coupon cache, final int multiplier) {
        for (int i = 0; i < cache.columns.size(); i++) {
            Column column = cache.columns.get(i);

            column.multiplier = multiplier;
        }
    }

    public void onBtnRandomPickClicked(View view) {
        // An empty column is marked with quickpickSelection 1 before the quick pick runs;
        // CouponQuickPickCallback gets the result.
        if (coupon.columns.get(0).numbers.size() == 0) {
            coupon.columns.get(0).quickpickSelection = 1;
        }

        // Construct our control group, in this case it empty from the start.
        ArrayList<Integer> control = new ArrayList<Integer>();

        JsCouponEvaluator.getInstance(this).quickPick(coupon, gameRulesConfiguration, control, new CouponQuickPickCallback(this));
    }

    public void onBtnClearAllClicked(View view) {
        // Numbers, board views and the game type choice are all reset before the coupon is
        // evaluated again; the game type is cleared only when a selector exists.
        column.numbers.clear();

        boardViewFactory.clearAll();

        if (availableGameTypes != null) {
            gameTypeGroup.clearCheck();
            column.availableGameType = null;
        }

        refreshViews();
    }

    @Override
    public void onActionClicked(DialogAction action) {
        // OK_SUCCESS and OK_FINISH close the screen, SETTINGS opens Wi-Fi settings, and CANCEL and
        // OK_FAILURE do nothing.
        switch (action) {
            case CANCEL:
                //User clicked Cancel button
                break;
            case SETTINGS:
                //User clicked Settings button
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_SUCCESS:
                //User clicked Ok button
                finish();
                break;
            case OK_FAILURE:
                //User clicked Ok button
                break;
            case OK_FINISH:
                finish();
        }
    }

    @Override
    public synchronized void onNumberSelected(Number number) {

        // Remove numbers that match with the character or ballletter
        Iterator it = column.numbers.iterator();

        //If it's index number
        if (number.index != -1) {

            boolean isFound = false;
            boolean hasReplaced = false;

            while (it.hasNext()) {

                Number listNumber = (Number) it.next();

                if (listNumber.id == number.id && listNumber.isSpecial == number.isSpecial && listNumber.index == number.index) {
                    it.remove();
                    isFound = true;
                } else {
                    if (listNumber.isSpecial == number.isSpecial && listNumber.index == number.index) {
                        it.remove();
                        hasReplaced = true;
                    }
                }

            }

            if (isFound == false) {
                column.numbers.add(number);
            } else if (hasReplaced == true) {
                column.numbers.add(number);
            }
        }
        else {

            // Only one valued number is kept: every existing one is removed, and the new one is
            // added unless its value matched, so tapping the same value again clears it.
            if (!DateUtils.isEmpty(number.value)) {
                boolean isFound = false;

                while (it.hasNext()) {
                    Number listNumber = (Number) it.next();

                    if (number.value.equalsIgnoreCase(listNumber.value)) {isFound = true;}

                    if (!DateUtils.isEmpty(listNumber.value)) {
                        it.remove();
                    }
                }

                if (isFound == false) {
                    column.numbers.add(number);
                }
            } else {
                // Plain numbers toggle on id, isSpecial and boardId, so the same id on two boards
                // counts as two numbers.
                boolean isFound = false;
                while (it.hasNext()) {
                    Number listNumber = (Number) it.next();
                    if (listNumber.id == number.id && listNumber.isSpecial == number.isSpecial && listNumber.boardId == number.boardId) {
                        it.remove();
                        isFound = true;
                    }
                }

                if (isFound == false) {
                    column.numbers.add(number);
                }
            }
        }

        // Keep the selected numbers sorted.
        Collections.sort(column.numbers, new NumberComparator());

        refreshViews();
    }

    final void refreshViews() {
        // Clearing and re-adding makes the coupon hold exactly the current column object, whatever
        // it held before.
        coupon.columns.clear();
        coupon.columns.add(column);

        // Update or clear.
        evaluateCoupon(false);
    }

    final void evaluateCoupon(boolean reloadOnly) {
        // Create our last validation object.
        CouponObjectValidation localValidator = coupon.createCouponObjectValidation(false);

        // Recalculate our current content and update the localValidator.
        JsCouponEvaluator.getInstance(this).evaluate(coupon, gameRulesConfiguration, new CouponPlayValidationCallback(this,  localValidator, reloadOnly));
    }

    /**
     * Starts this activity with the extras onCreate reads; for Statics.LOTO a game type of 1 is
     * sent as 6.
     */
    public static void show(Context context, LobbyGame lobbyGame, String columnId, boolean isDefault, int gameType) {
        Intent intent = new Intent(context, CouponPlayNumberGameActivity.class);
        intent.putExtra("lobby_game", lobbyGame);
        intent.putExtra("column_id", columnId);
        intent.putExtra("is_default", isDefault);

        if (lobbyGame.getLobbyGameId() == Statics.LOTO && gameType == 1) {
            gameType = 6;
        }

        intent.putExtra("game_type", gameType);

        context.startActivity(intent);
    }

    /**
     * Concatenates the ids of board 1 numbers with no separator in list order, e.g. 3, 12 and 5
     * give "3125". The request is serialized with Gson and parsed into a JSONObject; if parsing
     * fails the empty object is returned.
     */
    private JSONObject buildPassiveSeriesRequest() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Number listNumber : column.numbers) {
            if (listNumber.boardId == 1)
                stringBuilder.append(listNumber.id + "");
        }

        JSONObject createPassiveSeriesObject = new JSONObject();

        try {
            PassiveSeriesRequest request = new PassiveSeriesRequest(lobbyGame.getLobbyGameId() + "", stringBuilder.toString());

            String gsonStr = gson.toJson(request);
            createPassiveSeriesObject = new JSONObject(gsonStr);

        } catch (JSONException e) {
            Logger.e("Inside createPassiveRafflesObject()", e.toString());
        }

        return createPassiveSeriesObject;
    }

    /**
     * An index missing from the map is returned unchanged, e.g. 4 gives 6 but 7 gives 7.
     */
    static int multiplierForIndex(final int index) {
        return multiplierMap().get(index, index);
    }

    /**
     * Built fresh on each call; indexes 0 and 1 both map to multiplier 1, so the reverse search in
     * buildViews returns index 0 for 1.
     */
    private static SparseIntArray multiplierMap() {
        final SparseIntArray multimap = new SparseIntArray();

        multimap.put(0, 1);
        multimap.put(1, 1);
        multimap.put(2, 2);
        multimap.put(3, 4);
        multimap.put(4, 6);
        multimap.put(5, 10);

        return multimap;
    }

    static void reevaluateCoupon(CouponPlayNumberGameActivity activity) {
        // Lets code holding only the activity trigger a normal evaluation with reloadOnly false.
        activity.evaluateCoupon(false);
    }

    // Cost of one column at the multiplier selected by the given index, e.g. "20dh".
    static String formatMultiplierCost(CouponPlayNumberGameActivity activity, int index) {
        // String.valueOf on a double always gives a decimal part, so ".0" is removed, e.g. index 5
        // with cost 2.0 gives 20.0, shown as "20dh".
        return String.valueOf(multiplierForIndex(index) * activity.costPerColumn).replace(".0", "") + "dh";
    }

    static void saveColumnAndFinish(CouponPlayNumberGameActivity activity) {
        // Writes the edited copy into the draft coupon kept by MemoryCache, then closes the
        // screen.
        MemoryCache.getInstance().updateColumnToDraftCoupon(activity.gameRulesConfiguration, activity.column);
        activity.finish();
    }

    // The evaluation result has the form "OK,<amount>"; anything else shows zero.
    static void showCostSummary(CouponPlayNumberGameActivity activity, String result) {
        // "OK,12.5" gives 12.5; a null, empty or non-OK result gives 0.
        double amount = !DateUtils.isEmpty(result) && result.startsWith("OK,")
                ? Double.parseDouble(result.split(",")[1]) : 0.0;
        activity.costSummaryView.setText(AmountFormatter.formatAmount(amount));
    }

    static void disableMultiplierOption(CouponPlayNumberGameActivity activity, String optionName, int groupPosition) {
        // Turns the named option off, sets its cost to 0 and deselects every child item; a
        // negative group position skips the collapse. Needs expandableList, which only
        // Statics.LOTO_3 sets.
        MultiplierOption multiplierOption = activity.column.getMultiplierOptionsByName(optionName);
        multiplierOption.setEnabled(false);
        multiplierOption.setCost(0);
        for (int i = 0; i < multiplierOption.getCompositeMultiplierChildItems().size(); i++) {
            ((CompositeMultiplierChildItem) multiplierOption.getCompositeMultiplierChildItems().get(i))
                    .setSelected(false);
        }
        if (groupPosition >= 0) {
            activity.expandableList.collapseGroup(groupPosition);
        }
    }

    static void evaluateCouponCost(CouponPlayNumberGameActivity activity) {
        // Evaluates the same coupon again but hands the result to CouponResultCallback instead of
        // the validation callback.
        JsCouponEvaluator.getInstance(activity).evaluate(activity.coupon, activity.gameRulesConfiguration, new CouponResultCallback(activity));
    }

    static void applyPassiveSeries(CouponPlayNumberGameActivity activity, PassiveSeries series) {
        // The current numbers are cloned and the column emptied, then the factory picks the
        // numbers again using the series' raffles.
        ArrayList<Number> numbers = activity.column.cloneNumbers();
        activity.column.numbers.clear();
        ArrayList<Integer> raffles = series.getRaffles();
        activity.boardViewFactory.pickBoletoNumbers(activity, numbers, raffles);
    }
}
