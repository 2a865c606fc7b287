/*
 * Screen of extra play options for one number game, which show passes in as a serialized LobbyGame
 * extra. onCreate loads the GUI format and the game's rules, gets or creates the game's draft
 * coupon in MemoryCache, and builds up to four sections: multiplier, multiple draws, game type and
 * systems. Each section the rules don't provide is hidden. Seek bars and segmented groups report
 * changes to listener objects built around this activity, with the index-to-value maps at the
 * bottom converting positions to values. onResume re-checks the buttons for the coupon's stored
 * game type and system, and back stores the coupon before finishing.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableGameType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableSystem;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.gameRules.MultipleDraws;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Multipliers;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Panel;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.ManualPickGameScreen;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.SegmentedRadioBuilder;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class MoreOptionsNumberGameActivity extends FragmentActivity {

    private static final String TAG = "MoreOptionsNumberGameActivity";
    private GUIFormat guiFormat;
    private Multipliers multipliers;
    /**
     * Package-private fields such as this one are reachable from the listener classes in the same
     * package.
     */
    MultipleDraws multipleDraws;
    ArrayList<AvailableGameType> availableGameTypes;
    ArrayList<AvailableSystem> availableSystems;
    private SegmentedGroup multiplierSelector;
    private SegmentedGroup systemsSegment;
    private SegmentedGroup singleMultipleSelector;
    SegmentedGroup multipleDrawsSelector;
    SegmentedGroup gameTypeSelector;
    /**
     * Built during field initialisation, before onCreate, each holding this activity. They are
     * attached to their seek bars only when the matching section is shown.
     */
    DiscreteSeekBar.OnProgressChangeListener multiplierProgressListener = new MoreOptionsMultiplierSeekListener(this);
    DiscreteSeekBar.OnProgressChangeListener multipleDrawsProgressListener = new MoreOptionsMultipleDrawsSeekListener(this);
    DiscreteSeekBar.OnProgressChangeListener gameTypeProgressListener = new MoreOptionsGameTypeSeekListener(this);
    TextView multiplierValue;
    TextView multipleDrawsValue;
    TextView gameTypeValue;
    DiscreteSeekBar multiplierChoice;
    DiscreteSeekBar multipleDrawsChoice;
    DiscreteSeekBar gameTypeChoice;
    LobbyGame lobbyGame;
    Coupon draftCoupon;
    private GameRulesConfiguration gameRules;
    /**
     * Price per column used by formatMultiplierCost. It starts at the game's cost and is replaced
     * by the system rules' cost when that string is non-empty.
     */
    double costPerColumn;
    private ManualPickGameScreen manualPickScreen;
    private LinearLayout lotoMultipleLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d(TAG, "onCreate");

        lobbyGame = (LobbyGame) getIntent().getSerializableExtra("lobby_game");

        // Without a lobby game there is no game id to look up rules or a draft, so the screen
        // closes at once.
        if (lobbyGame == null) {
            finish();
            return;
        }

        guiFormat = AppPreferences.getGUIFormatConfiguration(this);

        // Rules are looked up by the lobby game's id. A game with no rules closes the screen just
        // below.
        gameRules = AppPreferences.getGameRulesConfiguration(getApplicationContext())
                .getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());

        if (gameRules == null) {
            finish();
            return;
        }

        // With no GUI format, manualPickScreen stays null, and each later styling step checks for
        // that and keeps the layout defaults.
        if (guiFormat != null) {
            manualPickScreen = guiFormat.getManualPickGameScreenByGameId(lobbyGame.getLobbyGameId());
        }

        // The draft is kept in MemoryCache per game id, so changes made here stay on the same
        // Coupon object other screens read. A new draft is stored right away for that reason.
        draftCoupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());
        if (draftCoupon == null) {
            draftCoupon = new Coupon(gameRules);
            MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), draftCoupon);
        }

        // Copies the coupon's multiplier into the rules object before any section is built.
        gameRules.setMultiplier(draftCoupon.multiplier);


        if (gameRules != null && gameRules.getGameName() != null)
            AnalyticsHelper.logScreenWithExtra(this, "PLAY.MORE_PLAY_OPTIONS_FOR.%s",  gameRules.getGameName().toUpperCase());

        LayoutInflater inflater = LayoutInflater.from(this);

        setContentView(R.layout.activity_more_options_number_game);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView optionBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),
                optionBack,
                R.color.app_main,
                R.color.app_secondary);


        if (manualPickScreen != null) {
            // Color.parseColor throws on a missing or unparseable colour. The catch keeps the
            // layout background in that case instead of failing the screen.
            try {
                View root = findViewById(R.id.container);

                root.setBackgroundColor(Color.parseColor(manualPickScreen.getMpBackgroundColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Only the first panel is used, so the rules must contain at least one.
        Panel panel = gameRules.getPanels().get(0);


        costPerColumn = gameRules.getCostPerColumn();

        // Check if top lvl has system rules, and capture systems cost
        String systemCost = gameRules.getSystemRules().getCostPerColumn();
        // For example, a game cost of 2.5 with a system cost of "5" gives 5.0. A non-empty system
        // cost must parse as a number, since this parse is not guarded.
        if (systemCost != null && !systemCost.equals("")) {
            costPerColumn = Double.parseDouble(systemCost);
        }


        View multiplierOverview = findViewById(R.id.multiplier_overview);
        if (panel.getMultipliers() != null) {
            multipliers = panel.getMultipliers();

            TextView multiplierTitle = (TextView) findViewById(R.id.multiplier_title);
            multiplierTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
            if (manualPickScreen != null) {
                multiplierTitle.setText(manualPickScreen.getMpMultiplierSelectionOptions().getMessage());
            }
            multiplierValue = (TextView) findViewById(R.id.multiplier_value);
            multiplierValue.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
            multiplierChoice = (DiscreteSeekBar) findViewById(R.id.multiplier_choice);
            multiplierSelector = (SegmentedGroup) findViewById(R.id.multiplier_selector);

            // For this game id, the seek bar's top index is set to 5, the highest key in
            // buildMultiplierMap, and that same 5 is passed to SegmentedRadioBuilder.build.
            if (lobbyGame.getLobbyGameId() == Statics.CHRONO) {
                int selected = 5;

                multiplierChoice.setMax(selected);

                SegmentedRadioBuilder.build(multiplierSelector,
                        Color.parseColor(lobbyGame.getLobbyBackgroundColor()),
                        selected,
                        new MoreOptionsTextProvider(this));
            }

            multiplierChoice.setOnProgressChangeListener(multiplierProgressListener);
            multiplierSelector.setOnCheckedChangeListener(new MoreOptionsCheckedListener(this));

            // Set current multiplier
            int selected = draftCoupon.multiplier;
            SparseIntArray multiplierMap = buildMultiplierMap();
            for (int i = 0; i < multiplierMap.size(); i++) {
                int key = multiplierMap.keyAt(i);
                int val = multiplierMap.get(key);
                if (val == selected) {
                    selected = key;
                    break;
                }
            }


            Logger.d("ProgressMultiplier <", selected + ": " + draftCoupon.multiplier);
            RadioButton selectedButton = (RadioButton) multiplierSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, selected));
            // If no button exists for the looked-up index, index 1 is tried instead.
            if (selectedButton == null) {
                selectedButton = (RadioButton) multiplierSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, 1));
            }
            // Only game 5196 builds the buttons; the others keep the seek bar alone.
            if (selectedButton != null) selectedButton.setChecked(true);

        } else {
            // Rules whose first panel has no multipliers get no multiplier section at all.
            multiplierOverview.setVisibility(View.GONE);
        }

        if (gameRules.getMultipleDraws() != null) {
            multipleDraws = gameRules.getMultipleDraws();


            TextView multipleDrawsTitle = (TextView) findViewById(R.id.multiple_draws_title);
            multipleDrawsTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
            multipleDrawsValue = (TextView) findViewById(R.id.multiple_draws_value);
            multipleDrawsValue.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
            multipleDrawsChoice = (DiscreteSeekBar) findViewById(R.id.multiple_draws_choice);
            multipleDrawsSelector = (SegmentedGroup) findViewById(R.id.multiple_draws_selector);

            // 9 is the highest key in buildMultipleDrawsMap, so the seek bar covers every mapped
            // draw count.
            if (lobbyGame.getLobbyGameId() == Statics.CHRONO) {
                int selected = 9;

                multipleDrawsChoice.setMax(selected);

                SegmentedRadioBuilder.build(multipleDrawsSelector,
                        manualPickScreen != null
                                ? Color.parseColor(manualPickScreen.getMpBackgroundColor())
                                : getResources().getColor(R.color.app_main),
                        selected,
                        new MoreOptionsSelectionTextProvider(this));


            }

            multipleDrawsChoice.setOnProgressChangeListener(multipleDrawsProgressListener);
            multipleDrawsSelector.setOnCheckedChangeListener(new MoreOptionsSecondCheckedListener(this));

            // Every slider part takes the same text colour. If it fails to parse, the first call
            // throws and all the parts keep their layout colours.
            if (manualPickScreen != null) {
                try {
                    multipleDrawsTitle.setTextColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    multipleDrawsValue.setTextColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));


                    multipleDrawsChoice.setTrackColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    multipleDrawsChoice.setRippleColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    multipleDrawsChoice.setScrubberColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    multipleDrawsChoice.setThumbColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()),
                            Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Set current multipleDraws
            int selected = findMultipleDrawsIndex(draftCoupon.multipleDraws);
            Logger.d("ProgressMultipleDraws <", selected + ": " + draftCoupon.multipleDraws);
            RadioButton selectedButton = (RadioButton) multipleDrawsSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, selected));
            if (selectedButton == null) {
                selectedButton = (RadioButton) multipleDrawsSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, 1));
            }
            // Only game 5196 builds the buttons; the others keep the seek bar alone.
            if (selectedButton != null) selectedButton.setChecked(true);

        } else {
            findViewById(R.id.multiple_draws_content).setVisibility(View.GONE);
        }

        // The section is shown only when the first panel lists at least one game type. A null or
        // empty list hides it.
        if (gameRules.getPanels().get(0).getAvailableGameTypes() != null && gameRules.getPanels().get(0).getAvailableGameTypes().size() > 0) {
            availableGameTypes = gameRules.getPanels().get(0).getAvailableGameTypes();

            TextView gameTypeTitle = (TextView) findViewById(R.id.game_type_title);
            gameTypeTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
            gameTypeValue = (TextView) findViewById(R.id.game_type_value);
            gameTypeValue.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
            gameTypeChoice = (DiscreteSeekBar) findViewById(R.id.game_type_choice);
            lotoMultipleLabel = (LinearLayout) findViewById(R.id.loto_multiple_label);
            singleMultipleSelector = (SegmentedGroup) findViewById(R.id.single_multiple_selector);
            gameTypeSelector = (SegmentedGroup) findViewById(R.id.game_type_selector);

            // The single/multiple selector and its label start hidden. onResume shows them only
            // for the LOTO game id.
            singleMultipleSelector.setVisibility(View.GONE);
            lotoMultipleLabel.setVisibility(View.GONE);

            // Seek bar positions run 0 to size-1; for example, 3 game types give a maximum of 2.
            gameTypeChoice.setMax(availableGameTypes.size() - 1);


            // One segmented button is built per available game type, since 0 + size is just the
            // list size.
            SegmentedRadioBuilder.build(gameTypeSelector,
                    manualPickScreen != null
                            ? Color.parseColor(manualPickScreen.getMpBackgroundColor())
                            : getResources().getColor(R.color.app_main),
                    0 + availableGameTypes.size(),
                    new MoreOptionsLobbyTextProvider(this));

            gameTypeChoice.setOnProgressChangeListener(gameTypeProgressListener);
            gameTypeSelector.setOnCheckedChangeListener(new MoreOptionsThirdCheckedListener(this));


            if (manualPickScreen != null) {
                try {
                    gameTypeTitle.setTextColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    gameTypeValue.setTextColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));


                    gameTypeChoice.setTrackColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    gameTypeChoice.setRippleColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    gameTypeChoice.setScrubberColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                    gameTypeChoice.setThumbColor(Color.parseColor(manualPickScreen.getMpSliderTextColor()),
                            Color.parseColor(manualPickScreen.getMpSliderTextColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            findViewById(R.id.game_type_content).setVisibility(View.GONE);
        }

        if (gameRules.getPanels().get(0).getAvailableSystems() != null && gameRules.getPanels().get(0).getAvailableSystems().size() > 0) {
            availableSystems = gameRules.getPanels().get(0).getAvailableSystems();

            TextView systemsTitle = (TextView) findViewById(R.id.systems_title);
            systemsTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
            systemsSegment = (SegmentedGroup) findViewById(R.id.systems_segment);
            systemsSegment.setOnCheckedChangeListener(new MoreOptionsSystemCheckedListener(this));

            //Create colorStateList programmatically to set to textview, if exception occurs set default styling
            ColorStateList colorStateList = null;
            try {
                colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_pressed}, // Pressed
                                new int[]{android.R.attr.state_checked}, // Checked
                                new int[]{android.R.attr.state_enabled} // Default
                        },
                        new int[]{
                                Color.parseColor(lobbyGame.getLobbyBackgroundColor()), // Pressed
                                Color.parseColor(lobbyGame.getLobbyBackgroundColor()), // Checked
                                getResources().getColor(R.color.white) // Default
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each system gets its own radio button whose view id is its system type. That lets
            // onResume select it with systemsSegment.check, and the tag carries the
            // AvailableSystem itself.
            for (AvailableSystem availableSystem : availableSystems) {
                RadioButton button = (RadioButton) inflater.inflate(R.layout.radio_button_item, null);
                button.setId(availableSystem.getSystemType());
                button.setText(availableSystem.getSystemTypeName());
                button.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
                button.setTag(availableSystem);


                if (colorStateList != null) {
                    button.setTextColor(colorStateList);
                }
                button.setBackgroundResource(R.drawable.drawable_radiobutton);
                systemsSegment.addView(button);
            }
        } else {
            findViewById(R.id.systems_content).setVisibility(View.GONE);
        }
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

        // Stored selections are restored only when the draft coupon already has at least one
        // column.
        if (draftCoupon != null && draftCoupon.columns != null && draftCoupon.columns.size() > 0) {
            if (gameRules.getPanels().get(0).getAvailableGameTypes() != null) {
                int newGameType = draftCoupon.availableGameType;
                Log.d("NewGameType", "Is " + String.valueOf(newGameType));
                // A game type of 0 means none is stored, and the buttons are left as built.
                if (newGameType != 0) {
                    // For LOTO, type 1 checks button 1 of the single/multiple selector and hides
                    // the type selector. Any other type checks button 2 and the type button at the
                    // type minus 6; for example, type 8 checks type button 2. Other games check
                    // the type button whose index equals the type.
                    if (lobbyGame.getLobbyGameId() == Statics.LOTO) {
                        if (newGameType != 1) {
                            singleMultipleSelector.setVisibility(View.VISIBLE);
                            lotoMultipleLabel.setVisibility(View.VISIBLE);
                            gameTypeSelector.setVisibility(View.VISIBLE);
                            RadioButton selectedMultipleButton = (RadioButton) singleMultipleSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, 2));
                            selectedMultipleButton.setChecked(true);


                            RadioButton selectedTypeButton = (RadioButton) gameTypeSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, newGameType - 6));
                            selectedTypeButton.setChecked(true);
                        } else {
                            singleMultipleSelector.setVisibility(View.VISIBLE);
                            lotoMultipleLabel.setVisibility(View.GONE);
                            gameTypeSelector.setVisibility(View.GONE);
                            RadioButton selectedMultipleButton = (RadioButton) singleMultipleSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, 1));
                            selectedMultipleButton.setChecked(true);
                        }
                    } else {
                        singleMultipleSelector.setVisibility(View.GONE);
                        lotoMultipleLabel.setVisibility(View.GONE);
                        RadioButton selectedTypeButton = (RadioButton) gameTypeSelector.findViewById(SegmentedRadioBuilder.getButtonId(this, newGameType));
                        selectedTypeButton.setChecked(true);
                    }

                }
            }

            // The stored system is selected through its system type, which onCreate used as the
            // button's view id.
            if (availableSystems != null) {
                AvailableSystem currentAvailableSystem = draftCoupon.system;
                if (currentAvailableSystem != null) {
                    systemsSegment.check(currentAvailableSystem.getSystemType());
                }
            }
        }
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
        // The root view's drawables are handed to ViewUtils.unbindDrawables, followed by a
        // ViewUtils.gc call.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Same 16-bit window format with dithering as the login screen.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    public void onBtnBackClicked(View v) {
        // Puts the draft back under the game id before finishing, so the next screen that reads
        // this game's draft sees the options set here.
        MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), draftCoupon);
        finish();
    }

    public void onBtnRobotPlayClicked(View v) {
        // Opens login only when no user is active; with a user, this handler does nothing. Started
        // from here, LoginActivity keeps openLobbyOnSuccess true, so a successful login moves on
        // to the lobby rather than returning here.
        if (UserPreferences.getActiveUserInformation(this) == null) {
            LoginActivity.show(this);
        }
    }

    public static void show(Context from, LobbyGame lobbyGame) {
        Intent intent = new Intent(from, MoreOptionsNumberGameActivity.class);
        intent.putExtra("lobby_game", lobbyGame);
        from.startActivity(intent);
    }

    /**
     * Rebuilds the map on each call, and an index with no entry maps to itself: 3 gives 4, while 7
     * gives 7.
     */
    static int multiplierForIndex(int index) {
        SparseIntArray multiplierMap = buildMultiplierMap();

        return multiplierMap.get(index, index);

    }

    /*
     Multiplier Map
     */
    private static SparseIntArray buildMultiplierMap() {
        // Indices 0 and 1 both give a multiplier of 1, so the first two seek positions mean the
        // same multiplier.
        SparseIntArray multiplierMap = new SparseIntArray();

        multiplierMap.put(0, 1);
        multiplierMap.put(1, 1);
        multiplierMap.put(2, 2);
        multiplierMap.put(3, 4);
        multiplierMap.put(4, 6);
        multiplierMap.put(5, 10);

        return multiplierMap;
    }

    /**
     * Returns the first key whose value matches, in ascending key order: 1 gives 0 and 50 gives 8.
     * An unmatched count is returned as is; for example, 7 comes back as 7, which
     * multipleDrawsForIndex would turn into 20.
     */
    private static int findMultipleDrawsIndex(int multipleDraws) {
        SparseIntArray multipleDrawsMap = buildMultipleDrawsMap();
        for (int i = 0; i < multipleDrawsMap.size(); i++) {
            int key = multipleDrawsMap.keyAt(i);
            int val = multipleDrawsMap.get(key);
            if (val == multipleDraws) {
                return key;
            }
        }

        return multipleDraws;
    }
    /*
     MultipleDraws Map
     */

    static SparseIntArray buildMultipleDrawsMap() {
        // Index-to-draw-count table whose highest key, 9, matches the seek bar maximum set in
        // onCreate.
        SparseIntArray multipleDrawsMap = new SparseIntArray();

        multipleDrawsMap.put(0, 1);
        multipleDrawsMap.put(1, 1);
        multipleDrawsMap.put(2, 2);
        multipleDrawsMap.put(3, 3);
        multipleDrawsMap.put(4, 4);
        multipleDrawsMap.put(5, 5);
        multipleDrawsMap.put(6, 10);
        multipleDrawsMap.put(7, 20);
        multipleDrawsMap.put(8, 50);
        multipleDrawsMap.put(9, 100);

        return multipleDrawsMap;
    }

    /*
     Price label for the multiplier at the given index, in dirhams
     */
    String formatMultiplierCost(int index) {
        // For example, index 3 with a cost of 2.5 gives 4 × 2.5 = 10.0, shown as "10dh". Index 1
        // with a cost of 1.25 gives 1.25, shown as "1.25dh".
        return String.valueOf(multiplierForIndex(index) * costPerColumn).replace(".0", "") + "dh";
    }

    static int multipleDrawsForIndex(int index) {
        // Same rule as multiplierForIndex: 6 gives 10 draws, and an unmapped index such as 12
        // gives 12.
        return buildMultipleDrawsMap().get(index, index);
    }
}
