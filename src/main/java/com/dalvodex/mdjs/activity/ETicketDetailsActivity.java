/*
 * Shows the details of one stored ticket (coupon) for a single game. onCreate reads the coupon id,
 * game id and winnings from the launching intent. It resolves that game's lobby, tile, rules and
 * winning-number configuration from AppPreferences and styles the views with them. Each onResume
 * asks RequestManager for the coupon with an ETicketDetailsCallback built on this activity, and
 * onPause cancels the "GET_COUPON" request. showCoupon stores an MLCoupon and turns its games,
 * groups and boards into the ticket text. The stored coupon is then reused when saving a favourite
 * after FavoritesNameActivity returns, and by the submit button, which opens
 * VerifyTicketNumberGameActivity.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.FavoritesType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.MLCoupon;
import com.dalvodex.mdjs.core.model.game.MLGame;
import com.dalvodex.mdjs.core.model.game.MLGroup;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.ParticipationsAdapter;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.util.helpers.GameCodeUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ResourceType;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.Date;

/**
 * Activity responsible to show a coupon
 */
public class ETicketDetailsActivity extends FragmentActivity implements DialogActionListener {

    /**
     * Tag passed to Logger.d in every lifecycle callback of this screen.
     */
    private static final String TAG = "ETicketDetailsActivity";
    /**
     * Resolved in onCreate from the intent's game id; its id keys the tile, rules and
     * winning-number lookups, and its colors style the screen.
     */
    LobbyGame lobbyGame;

    //GUI Elements
    TextView dateView;
    TextView costView;
    TextView barcodeView;
    TextView numbersView;
    TextView multiplierView;
    TextView participationsView;
    TextView infoView;
    TextView statusView;
    /**
     * Rebuilt by showCoupon when the first game has a first group, then shown in numbersView.
     */
    StringBuilder ticketText;
    RecyclerView participationRecycler;
    /**
     * Last value given to showCoupon, possibly null; read by the favourites result handler and the
     * submit button.
     */
    MLCoupon coupon;
    /**
     * Set to true once any shown group has a board list and never reset; the submit button does
     * nothing while it is false.
     */
    boolean hasBoards = false;
    private String couponId;
    private GameRulesConfig gameRulesConfig;
    private PageTile pageTile;
    NetworkStatus utilHelper = NetworkStatus.createInstance(this);
    WinningNumber winningNumber;
    /**
     * Winning amount from the intent in hundredths of the displayed amount; the default of 0
     * leaves the winning lines out of the ticket text.
     */
    int winnings;
    /**
     * Rules for this game; supplies the HiLow mark descriptions and the empty coupon used when
     * conversion for a favourite fails.
     */
    GameRulesConfiguration gameRulesConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");

        Intent data = getIntent();
        // Extra keys must match those written by show().
        couponId = data.getStringExtra("coupon_id");
        String gameId = data.getStringExtra("game_id");
        winnings = data.getIntExtra("winnings", 0);

        GUIFormat guiConfiguration = AppPreferences.getGUIFormatConfiguration(this);
        // Integer.parseInt throws NumberFormatException when the game id extra is not a decimal
        // integer.
        lobbyGame = guiConfiguration.getLobbyGameByGameId(Integer.parseInt(gameId));
        // An unknown game closes the screen before any layout is set, and the return skips every
        // later lookup that needs lobbyGame.
        if (lobbyGame == null) {
            finish();
            return;
        }

        // The tile is used only to pick the logo loaded into the title image.
        pageTile = guiConfiguration.getPageTileByGameId(lobbyGame.getLobbyGameId());

        gameRulesConfig = AppPreferences.getGameRulesConfiguration(getApplicationContext());

        gameRulesConfiguration = gameRulesConfig.getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());

        if (gameRulesConfiguration == null) {
            finish();
        }

        // May be null, in which case the detail text views keep their layout colors and the
        // participations adapter receives null.
        winningNumber = AppPreferences.getGUIFormatConfiguration(this).getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());

        if(lobbyGame != null) {
            // The coupon id fills the %s in the analytics screen name.
            AnalyticsHelper.logScreenWithExtra(this, "HISTORY.E_TICKET_DETAILS.%s", couponId);
        }

        setContentView(R.layout.activity_eticket_details);
        // Color.parseColor throws on a malformed configured color; catching it keeps the layout's
        // background instead of crashing.
        try {
            findViewById(R.id.container).setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final ImageView title = (ImageView) findViewById(R.id.title);
        // Glide loads the logo chosen by the tile's game id into the title view.
        Glide.with(this).load(ViewUtils.getGameLogo(pageTile.getTileGameId())).into(title);

        final ImageView backButton = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);

        final ImageView favoritesButton = (ImageView) findViewById(R.id.option_favorites_add);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), favoritesButton, R.color.app_main, R.color.app_secondary);

        dateView = (TextView) findViewById(R.id.txtv_date);
        dateView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        barcodeView = (TextView) findViewById(R.id.txtv_barcode_value);
        barcodeView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        costView = (TextView) findViewById(R.id.txtv_cost);
        costView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        statusView = (TextView) findViewById(R.id.txtv_status);
        statusView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        try {
            statusView.setBackgroundColor(Color.parseColor("#FDAB10"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusView.setTextColor(ContextCompat.getColor(this, R.color.white));
        // INVISIBLE keeps the label's space in the layout, so nothing shifts when showCoupon makes
        // it visible with the status title.
        statusView.setVisibility(View.INVISIBLE);
        View barcodeContainer = findViewById(R.id.ticket_barcode_container);
        try {
            // The barcode strip uses the lobby background darkened by a factor of 0.1F, so it
            // stays in the same hue as the container.
            barcodeContainer.setBackgroundColor(ViewUtils.convertHexToRGBDarkerByPercent(lobbyGame.getLobbyBackgroundColor(), 0.1F));
        } catch (Exception e) {
            e.printStackTrace();
        }

        infoView = (TextView) findViewById(R.id.txt_info);
        infoView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        final TextView submitButton = (TextView) findViewById(R.id.txtv_submit);
        submitButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        ViewUtils.applyColorToTextViewViaHEXFormat(submitButton, lobbyGame.getLobbyBackgroundSecondaryColor());

        numbersView = (TextView) findViewById(R.id.txt_numbers);
        numbersView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        multiplierView = (TextView) findViewById(R.id.txt_multiplicateur);
        multiplierView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        participationsView = (TextView) findViewById(R.id.txt_participations);
        participationsView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        participationRecycler = (RecyclerView) findViewById(R.id.participation_recycler);
        // A vertical list that showCoupon fills with the first game's participations.
        participationRecycler.setLayoutManager(new LinearLayoutManager(this));

        // All seven views share one color string, so if it fails to parse the first call throws
        // and every view keeps its layout color.
        if(winningNumber != null) {
            try {
                costView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                dateView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                barcodeView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                infoView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                numbersView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                multiplierView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                participationsView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));

            } catch (Exception e) {
                e.printStackTrace();
            }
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
        // The coupon is requested on every resume, so it is fetched again after returning from the
        // favourites or verify screens.
        final String couponId = this.couponId;
        RequestManager.getInstance(this).getCoupon(couponId, new ETicketDetailsCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
        DialogUtils.hideDialogs(this);
        // Paired with the request made in onResume, so a GET_COUPON request is not left running
        // while the screen is paused.
        RequestManager.getInstance(this).cancelRequest("GET_COUPON");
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
        // Drawables under the root view are unbound once the activity is destroyed.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // The window switches to a 16-bit RGB_565 surface, with dithering enabled to smooth the
        // color steps.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used by onBtnFavoritesAddClicked; only RESULT_OK stores a
        // favourite.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // When conversion returns null, an empty coupon for this game's rules is saved
            // instead, carrying only the entered name.
            Coupon temp = Coupon.fromMLCoupon(gameRulesConfig, coupon, Boolean.TRUE);
            if (temp == null) {
                temp = new Coupon(gameRulesConfiguration);
            }
            temp.name = data.getStringExtra("name");
            // The cost is divided by 100 in the same way as the displayed cost, so 250 is saved as
            // 2.5.
            temp.calculatedCost /= 100.0;
            // The favourite is filed under the game type derived from the lobby game id and
            // identified by the coupon's id.
            FavoritesRepository.addFavoriteCoupon(this, GameCodeUtils.getGameTypeByGameCode(lobbyGame.getLobbyGameId()), temp.toJSONObjectForFavorite(), temp.id);

            DialogButton action = new DialogButton();
            action.text = getString(R.string.ok);
            action.action = DialogAction.OK_SUCCESS;
            DialogUtils.showInformationDialog(this, this, getString(R.string.success_en),
                    getString(R.string.successful_save_favorite_en), null, action);
        }
    }


    /**
     * Looks up a string named after the status; for example status 3 becomes
     * "coupon_status_title_3_en". Any lookup exception returns a fallback text that contains the
     * status instead.
     */
    final String getCouponStatusTitle(int status) {
        try {
            return getString(ViewUtils.getResourceIdentifier(this, ResourceType.STRING, "coupon_status_title_" + status + "_en"));
        } catch (Exception e) {
            return "MISSING MAPPING FOR STATUS: " + status;
        }
    }

    // Fills the ticket views with the loaded coupon
    void showCoupon(MLCoupon coupon) {
        // The coupon is stored even when null; a null coupon leaves every view unchanged.
        this.coupon = coupon;
        if (coupon != null) {
            // The coupon date is a millisecond timestamp; the format puts four spaces between the
            // date and the time.
            dateView.setText(DateFormatter.parseTimestamp(new Date(coupon.getCouponDate().longValue()), "dd/MM/yyyy    HH:mm:ss"));
            costView.setText(AmountFormatter.formatAmount(coupon.getCouponCost() / 100.0));
            statusView.setText(getCouponStatusTitle(coupon.getCouponStatus().getStatus()));
            if (coupon.getBarcode() != null) {
                // Without a barcode, the barcode view keeps its layout text.
                barcodeView.setText(DateUtils.equallyDivideString(coupon.getBarcode(), 5, " "));
            }
            statusView.setVisibility(View.VISIBLE);
            // Everything below needs a non-null first game; without one, infoView stays visible
            // and numbersView is not set.
            if (coupon.getGames() != null && coupon.getGames().size() > 0 && coupon.getGames().get(0) != null) {
                infoView.setVisibility(View.GONE);
                MLGame game = coupon.getGames().get(0);
                if (game != null) {
                    // Only the first group feeds the header lines; the loop below writes the
                    // numbers for every group.
                    MLGroup group = game.getGroups().get(0);
                    if (group != null) {
                        ticketText = new StringBuilder();
                        // For example, winnings of 1250 add the label, the amount formatted from
                        // 12.5, and three line separators that leave blank lines before the game
                        // name.
                        if (winnings > 0) {
                            ticketText.append(getString(R.string.winning_amount_en));
                            ticketText.append(System.getProperty("line.separator"));
                            ticketText.append(AmountFormatter.formatAmount(winnings / 100.0));
                            ticketText.append(System.getProperty("line.separator"));
                            ticketText.append(System.getProperty("line.separator"));
                            ticketText.append(System.getProperty("line.separator"));
                        }
                        // A non-zero game id adds the upper-cased game name between dashes,
                        // followed by a blank line.
                        if (lobbyGame.getLobbyGameId() != 0) {
                            String gameName = GameCodeUtils.getGameNameByGameCode(this, lobbyGame.getLobbyGameId());
                            ticketText.append("-- " + gameName.toUpperCase() + " --");
                            ticketText.append(System.getProperty("line.separator"));
                            ticketText.append(System.getProperty("line.separator"));
                        }
                        // The ticket type line is added only for game 5195 when the first board
                        // holds more than six numbers; the count shown is that board's size. The
                        // first board of the group is skipped when null.
                        if (lobbyGame.getLobbyGameId() != 0 && lobbyGame.getLobbyGameId() == Statics.LOTO
                                && group.getBoards().get(0) != null
                                && group.getBoards().get(0).getNumbers().size() > 6) {
                            ticketText.append(getString(R.string.ticket_coupon_game_type) + "  "
                                    + Integer.toString(group.getBoards().get(0).getNumbers().size()));
                            ticketText.append(System.getProperty("line.separator"));
                            ticketText.append(System.getProperty("line.separator"));
                        }
                    }
                    // Each non-null group with boards adds one line: the first board's numbers
                    // joined by ", " and later boards prefixed by " - ". For example, boards
                    // [1,2,3] and [4,5] give "1, 2, 3 - 4, 5". Null boards add nothing.
                    for (MLGroup currentGroup : game.getGroups()) {
                        if (currentGroup != null) {
                            if (currentGroup.getBoards() != null) {
                                hasBoards = true;
                                for (int i = 0; i < currentGroup.getBoards().size(); i++) {
                                    // Board type 5 shows the HiLow mark description instead of numbers
                                    if (currentGroup.getBoards().get(i) != null
                                            && currentGroup.getBoards().get(i).getBoardTypeId() != 5) {
                                        if (i == 0) {
                                            ticketText.append(TextUtils.join(", ", currentGroup.getBoards().get(i).getNumbers()));
                                        } else {
                                            ticketText.append(" - ");
                                            ticketText.append(TextUtils.join(", ", currentGroup.getBoards().get(i).getNumbers()));
                                        }
                                    } else if (currentGroup.getBoards().get(i) != null) {
                                        // The board's first number is a 1-based index into the
                                        // HiLow mark descriptions, so 2 selects the second
                                        // description.
                                        ticketText.append(gameRulesConfiguration.getPanels().get(0)
                                                .getBoardByBoardType("HiLow").getMarkDescriptions()
                                                .get(currentGroup.getBoards().get(i).getNumbers().get(0) - 1));
                                    }
                                }
                                ticketText.append(System.getProperty("line.separator"));
                            }
                            // The header is set again for every non-null group with the same text.
                            participationsView.setText(getString(R.string.ticket_coupon_participations)
                                    + "\n-------------------");
                            if (game.getParticipations() != null && game.getParticipations().size() > 0) {
                                // More than one participation gets divider lines and always allows
                                // overscroll. A single one disables overscroll. An empty or null
                                // list leaves the recycler without an adapter.
                                if (game.getParticipations().size() > 1) {
                                    DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                                    participationRecycler.addItemDecoration(decoration);
                                    participationRecycler.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                                } else {
                                    participationRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                }
                                // The adapter receives the winningNumber configuration, which may
                                // be null.
                                ParticipationsAdapter adapter = new ParticipationsAdapter(this,
                                        game.getParticipations(), winningNumber);
                                participationRecycler.setAdapter(adapter);
                            }
                        }
                    }
                    if (coupon.getGames().size() > 1) {
                        // A second game on the coupon is shown as the joker line; only its first
                        // group and first board are read, a board type of 5 takes the HiLow path
                        // below, and a null first board adds nothing.
                        MLGroup jokerGroup = coupon.getGames().get(1).getGroups().get(0);
                        // The joker line starts on a new line after the group lines, prefixed by
                        // the joker label and two spaces.
                        if (jokerGroup.getBoards() != null) {
                            ticketText.append(System.getProperty("line.separator"));
                            if (jokerGroup.getBoards().get(0) != null
                                    && jokerGroup.getBoards().get(0).getBoardTypeId() != 5) {
                                ticketText.append(getString(R.string.ticket_coupon_joker) + "  ");
                                ticketText.append(TextUtils.join(", ", jokerGroup.getBoards().get(0).getNumbers()));
                            } else if (jokerGroup.getBoards().get(0) != null) {
                                ticketText.append(gameRulesConfiguration.getPanels().get(0)
                                        .getBoardByBoardType("HiLow").getMarkDescriptions()
                                        .get(jokerGroup.getBoards().get(0).getNumbers().get(0) - 1));
                            }
                        }
                    }
                    // Written only on this path; without a first game, numbersView keeps its
                    // previous text.
                    numbersView.setText(ticketText.toString());
                    // The multiplier label appears only when the coupon reports a multiplier.
                    multiplierView.setVisibility(coupon.hasMultiplicateur() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    // Click Listeners
    public void onBtnFavoritesAddClicked(View v) {

        // The favourites type is passed under the enum's simple class name, and the answer returns
        // to onActivityResult with request code 1.
        Intent intent = new Intent(this, FavoritesNameActivity.class);
        intent.putExtra(FavoritesType.class.getSimpleName(), FavoritesType.COUPON.toString());
        startActivityForResult(intent, 1);

    }

    public void onBtnBackClicked(View v) {
        finish();
    }

    public void onBtnSubmitClicked(View v) {
        Gson gson = new Gson();
        // The coupon is passed to the verify screen as Gson JSON; a null coupon serialises as
        // "null".
        String couponJSON = gson.toJson(coupon);

        // Verification opens only after showCoupon has found at least one group with boards.
        if (hasBoards) {
            VerifyTicketNumberGameActivity.show(this, lobbyGame.getLobbyGameId(), couponJSON);
        }
    }

    //Dialog actions
    @Override
    public void onActionClicked(DialogAction action) {

        // Only SETTINGS does anything here: it opens the system Wi-Fi settings. Every other
        // action, including the OK_SUCCESS from the favourites dialog, is ignored.
        switch (action) {

            case SETTINGS:
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_FAILURE:
                break;
            case OK_SUCCESS:
                break;
            case CANCEL:
                break;
            default:
                break;
        }
    }

    /**
     * Launches this screen; the extra keys must match the ones onCreate reads, and gameId must be
     * a decimal integer string.
     */
    public static void show(final Context context, final String couponId, final String gameId, final Integer winnings) {
        Intent intent = new Intent(context, ETicketDetailsActivity.class);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("winnings", winnings);
        context.startActivity(intent);
    }

}
