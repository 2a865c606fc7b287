/*
 * Shows a lottery coupon's verified cost and draw dates before the coupon is played, then submits
 * it. The coupon comes either as JSON in the intent, whose verify JSON is built once in onCreate,
 * or as a draft held in MemoryCache under the game id. Each onResume shows a loading dialog and
 * requests the wallet balance. The package-level static helpers take the activity as a parameter
 * and write its fields: showVerifyInformation sets couponCost, lowBalance and, for LOTO,
 * secondaryGame. onBtnSubmitClicked then opens payment methods or sends the play JSON built from
 * those fields.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponVerifyInformation;
import com.dalvodex.mdjs.core.model.game.MLBoard;
import com.dalvodex.mdjs.core.model.game.MLCoupon;
import com.dalvodex.mdjs.core.model.game.MLGame;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.core.model.game.WalletBalance;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyTicketNumberGameActivity extends FragmentActivity implements DialogActionListener {

    /**
     * Tag passed to every Logger call in this activity and in verifyCoupon.
     */
    static final String logTag = "VerifyTicketNumberGameActivity";

    TextView submitButton;
    TextView depositButton;

    /**
     * Set only through markPaid and passed on to AfterPlayNumberGameActivity when the deposit
     * button is clicked.
     */
    boolean paid;
    /**
     * Set by showVerifyInformation when the balance is below the coupon cost; it makes the submit
     * button open payment methods instead of playing.
     */
    boolean lowBalance;

    /**
     * Stays 0 until showVerifyInformation copies the verified cost in; buildPlayJson derives the
     * coupon's calculatedCost from it.
     */
    double couponCost;
    /**
     * While this is null, showVerifyInformation skips the balance check, so no low-balance warning
     * can appear.
     */
    WalletBalance walletBalance = null;
    NetworkStatus activityHelper = NetworkStatus.createInstance(this);
    /**
     * Only the show overload that takes a boolean puts this extra; the coupon overload leaves it
     * at the default false.
     */
    boolean comesFrom;
    String pendingValue = "";

    /**
     * Used only when the intent carries no coupon JSON; verifyCoupon and onBtnSubmitClicked fall
     * back to it.
     */
    Coupon draftCoupon;
    /**
     * Non-null only when the intent carries coupon JSON; onBtnSubmitClicked prefers it over
     * draftCoupon.
     */
    private Coupon coupon;

    private GameRulesConfig gameRulesConfig;
    private GameRulesConfiguration gameRules;
    private PageTile pageTile;

    /**
     * When this is null, the detail texts keep their layout colours.
     */
    private WinningNumber winningNumber;
    private TextView firstDraw;
    private TextView lastDraw;
    TextView firstDrawDate;
    TextView lastDrawDate;
    TextView notEnoughMoneyText;
    TextView introText;
    TextView costTitle;
    TextView costText;
    TextView firstDrawTitle;
    TextView lastDrawTitle;
    LobbyGame lobbyGame;
    boolean isDraft;
    /**
     * Built once for an intent coupon; for a draft it stays null and verifyCoupon rebuilds the
     * JSON on each call.
     */
    JSONObject verifyObject;
    /**
     * Holds the second game of a verify response, kept only for LOTO; buildPlayJson appends it to
     * the play request.
     */
    MLGame secondaryGame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(logTag, "onCreate");

        final Intent intent = getIntent();

        gameRulesConfig = AppPreferences.getGameRulesConfiguration(getApplicationContext());
        // -1 when the extra is absent, which matches no configured game.
        final int gameId = intent.getIntExtra("game_id", -1);
        comesFrom = intent.getBooleanExtra("comes_from", false);
        // Whether this extra is present decides whether the coupon source is the intent or the
        // draft cache.
        String couponJson = intent.getStringExtra("coupon");
        isDraft = true;
        if (couponJson != null) {
            // The intent JSON is parsed as an MLCoupon and converted with the current game rules
            // before its verify JSON is built.
            MLCoupon mlCoupon = new Gson().fromJson(couponJson, MLCoupon.class);
            coupon = Coupon.fromMLCoupon(gameRulesConfig, mlCoupon, true);
            verifyObject = coupon.toJSONObjectForVerify();
            isDraft = false;
        } else {
            // Drafts are cached per game id, so this is the coupon last drafted for that game.
            draftCoupon = MemoryCache.getInstance().getDraftCoupon(gameId);
            if (draftCoupon == null) {
                finish();
            }
            isDraft = true;
        }
        final GUIFormat guiFormat = AppPreferences.getGUIFormatConfiguration(this);

        pageTile = guiFormat.getPageTileByGameId(gameId);
        lobbyGame = guiFormat.getLobbyGameByGameId(gameId);
        // Unlike above, onCreate returns here, because the lobbyGame.getLobbyGameId() call just
        // below dereferences lobbyGame.
        if (lobbyGame == null) {
            finish();
            return;
        }
        // This lookup and the winning-number lookup below use the lobby game id, not the intent's
        // game id.
        gameRules = gameRulesConfig.getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
        // finish() does not end onCreate, so gameRules can stay null; the analytics call here and
        // the one in onBtnSubmitClicked both check it first.
        if (gameRules == null) {
            finish();
        }
        winningNumber = AppPreferences.getGUIFormatConfiguration(this)
                .getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());

        if (gameRules != null && gameRules.getGameName() != null) {
            AnalyticsHelper.logScreenWithExtra(this, "PLAY.VERIFY_COUPON_FOR.%s",
                    gameRules.getGameName().toUpperCase());
        }

        setContentView(R.layout.activity_verify_ticket_number_game);

        try {
            View container = this.findViewById(R.id.container);
            // Color.parseColor throws on a missing or malformed colour string; the catch keeps the
            // layout's background in that case.
            container.setBackgroundColor(android.graphics.Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ImageView logoImageView = (ImageView) findViewById(R.id.title);
        // Sizes the logo as a 100 dp square, converted to pixels for the screen density.
        logoImageView.getLayoutParams().width = ViewUtils.dpToPx(getResources(), 100);
        logoImageView.getLayoutParams().height = ViewUtils.dpToPx(getResources(), 100);
        Glide.with(this).load(ViewUtils.getGameLogo(pageTile.getTileGameId())).into(logoImageView);

        // Init view components
        ImageView backOption = (ImageView)findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(this.getResources(), backOption,
                R.color.app_main, R.color.app_secondary);
        submitButton = (TextView)findViewById(R.id.submit);
        submitButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ViewUtils.applyColorToTextViewViaHEXFormat(submitButton, lobbyGame.getLobbyBackgroundSecondaryColor());
        depositButton = (TextView)findViewById(R.id.deposit);
        depositButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ViewUtils.applyColorToTextViewViaHEXFormat(depositButton, lobbyGame.getLobbyBackgroundSecondaryColor());

        introText = (TextView)findViewById(R.id.txtv_intro);
        introText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        costTitle = (TextView)findViewById(R.id.txtv_cost_title);
        costTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        costText = (TextView)findViewById(R.id.txtv_cost);
        costText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

        firstDrawTitle = (TextView) findViewById(R.id.txtv_first_draw_title);
        firstDrawTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        firstDraw = (TextView)findViewById(R.id.txtv_first_draw);
        firstDraw.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        firstDrawDate = (TextView)findViewById(R.id.txtv_first_draw_date);
        firstDrawDate.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        lastDrawTitle = (TextView) findViewById(R.id.txtv_last_draw_title);
        lastDrawTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        lastDraw = (TextView)findViewById(R.id.txtv_last_draw);
        lastDraw.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        lastDrawDate = (TextView)findViewById(R.id.txtv_last_draw_date);
        lastDrawDate.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        notEnoughMoneyText = (TextView)findViewById(R.id.txtv_not_enough_money);
        notEnoughMoneyText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

        if (winningNumber != null) {
            try {
                // Every detail text uses the same colour string, so a bad value fails on this
                // first call and leaves all ten texts in their default colour.
                introText.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                costTitle.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                costText.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                firstDrawTitle.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                firstDraw.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                firstDrawDate.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                lastDrawTitle.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                lastDraw.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                lastDrawDate.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                notEnoughMoneyText.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        // Both flags start false; showVerifyInformation and markPaid set them later.
        paid = false;
        lowBalance = false;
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

        // Runs on every resume, so coming back from PaymentMethodsActivity fetches the balance
        // again behind a loading dialog.
        DialogUtils.showLoadingDialog(this);
        RequestManager.getInstance(this).getWalletBalance(new VerifyWalletBalanceCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(logTag, "onPause");

        // Cancels the verify and play requests under these tags and hides any dialogs, so none
        // remain while the activity is paused.
        RequestManager.getInstance(this).cancelRequest("VERIFY_COUPON");
        RequestManager.getInstance(this).cancelRequest("PLAY_COUPON");
        DialogUtils.hideDialogs(this);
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

        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Uses a 16-bit RGB_565 window format, with dithering to soften the colour banding it can
        // cause.
        this.getWindow().setFormat(PixelFormat.RGB_565);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    public void onBtnDepositClicked(View view) {
        // Hands the game, paid and comesFrom to the next screen with a fixed true flag and an
        // empty string, then finishes so Back does not return here.
        AfterPlayNumberGameActivity.show(this, lobbyGame,
                true, "", paid, comesFrom);
        finish();
    }

    public void onBtnSubmitClicked(View view) {
        // With a low balance, nothing is played; the user is sent to payment methods instead.
        if(lowBalance) {
            PaymentMethodsActivity.showNormal(this);
        } else {
            if(gameRules != null && gameRules.getGameName() != null)
                AnalyticsHelper.logEventWithCategoryAndAction(this, "PLAY",
                        String.format("PLAY_COUPON_%s", gameRules.getGameName()).toUpperCase());

            UserInformation userInformation = UserPreferences.getActiveUserInformation(this);
            // clientId stays empty when there is no active user.
            String clientId = "";
            if (userInformation != null) {
                clientId = String.valueOf(userInformation.getId());
            }
            JSONObject playObject;
            if (coupon != null) {
                playObject = buildPlayJson(coupon, clientId);
            } else {
                playObject = buildPlayJson(draftCoupon, clientId);
            }
            DialogUtils.showMessageLoadingDialog(this, this.getString(R.string.submitting_loading));
            RequestManager.getInstance(this).playCoupon(playObject, new PlayCouponCallback(this));
        }
    }

    private JSONObject buildPlayJson(Coupon coupon, String clientId) {
        // Overwrites the coupon's calculatedCost on each call; for example, with couponCost 10.0 a
        // multiFactor of 1 gives 5.0, and any other multiFactor gives 10.0.
        if (coupon.multiFactor == 1) {
            coupon.calculatedCost = couponCost / 2;
        } else {
            coupon.calculatedCost = couponCost;
        }
        JSONObject playObject = coupon.toJSONObjectForPlay(clientId, this);
        // Only LOTO coupons whose verify response had a second game get an extra entry in the
        // "games" array.
        if (lobbyGame.getLobbyGameId() == Statics.LOTO) {
            if (secondaryGame != null) {
                try {
                    // getJSONArray throws if "games" is missing; the catch then returns the play
                    // object without the secondary game.
                    JSONArray jsonArray = playObject.getJSONArray("games");
                    jsonArray.put(buildSpecialGameJson());
                    playObject.put("games", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return playObject;
    }

    /**
     * Builds the secondary game's play entry from secondaryGame; groupNumber, multiplier and
     * boardTypeId are fixed values, not taken from the game. For example, two groups with three
     * and one boards give two group objects, both numbered 1, holding three and one boards. On a
     * JSONException, the partly filled object is returned.
     */
    private JSONObject buildSpecialGameJson() {
        JSONObject gameObject = new JSONObject();
        try {
            JSONArray groups = new JSONArray();
            for (int i = 0; i < secondaryGame.getGroups().size(); i++) {
                // boards is created for each group, so every group object lists only its own boards.
                JSONArray boards = new JSONArray();
                for (MLBoard board : secondaryGame.getGroups().get(i).getBoards()) {
                    JSONObject boardObject = new JSONObject();
                    boardObject.put("boardId", board.getBoardId());
                    boardObject.put("boardTypeId", 1);
                    boardObject.put("numbers", toJsonNumbers(board.getNumbers()));
                    boards.put(boardObject);
                }
                JSONObject groupObject = new JSONObject();
                groupObject.put("groupNumber", 1);
                groupObject.put("multiplier", 1);
                groupObject.put("boards", boards);
                groups.put(groupObject);
            }
            gameObject.put("gameStateId", secondaryGame.getGameId());
            gameObject.put("multiDraws", secondaryGame.getMultiDraws());
            gameObject.put("multiplier", secondaryGame.getMultiplier());
            gameObject.put("groups", groups);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gameObject;
    }

    /**
     * Copies the numbers into a JSONArray in list order.
     */
    private static JSONArray toJsonNumbers(ArrayList<Integer> numbers) {
        JSONArray jsonArray = new JSONArray();
        for (int number : numbers) {
            jsonArray.put(number);
        }
        return jsonArray;
    }

    @Override
    public void onActionClicked(DialogAction buttonAction) {
        switch (buttonAction) {
            // OK_SUCCESS is the low-balance dialog's OK button and changes nothing.
            case OK_SUCCESS:
                break;
            // OK_FAILURE is the low-balance dialog's cancel button: it hides submit and shows the
            // deposit button with a QR code label.
            case OK_FAILURE:
                depositButton.setVisibility(View.VISIBLE);
                depositButton.setText("GÉNÉRER QR CODE À BARRES");

                submitButton.setVisibility(View.GONE);
                break;

            case CANCEL:
                break;

            case SETTINGS:
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            default:
                break;
        }
    }

    /**
     * Starts the draft flow: with no coupon extra, onCreate loads the draft cached for gameId.
     */
    public static void show(final Context context, final int gameId, boolean comesFrom) {
        final Intent intent = new Intent(context, VerifyTicketNumberGameActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("comes_from", comesFrom);
        context.startActivity(intent);
    }
    /**
     * Starts the flow for an existing coupon passed as JSON; comes_from is not set, so it reads as
     * false.
     */
    public static void show(final Context context, final int gameId, String coupon) {
        final Intent intent = new Intent(context, VerifyTicketNumberGameActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    /**
     * Always returns true.
     */
    static boolean markPaid(VerifyTicketNumberGameActivity activity) {
        activity.paid = true;
        return true;
    }

    // Shows the verified cost and draw dates and warns when the balance does not cover the cost.
    static void showVerifyInformation(VerifyTicketNumberGameActivity activity, CouponVerifyInformation information) {
        // When the response has no games, none of the texts, cost or flags change.
        if (information.getGames() != null) {
            // The first game supplies the draw dates shown on screen.
            MLGame game = information.getGames().get(0);
            activity.introText.setText(R.string.verify_coupon_en);
            activity.costTitle.setText(R.string.eticket_cost_en);
            activity.firstDrawTitle.setText(R.string.first_draw_en);
            activity.lastDrawTitle.setText(R.string.last_draw_en);
            activity.couponCost = information.getCouponCost();
            activity.costText.setText(AmountFormatter.formatAmount(information.getDoubleCouponCost()));
            // A timestamp of 0 shows as "N/A"; any other value is formatted as a date and time,
            // day first.
            String firstDrawText = game.getFirstDrawDate() != 0L
                    ? DateFormatter.parseTimestamp(new Date(game.getFirstDrawDate()), "dd/MM/yyyy - HH:mm")
                    : "N/A";
            String lastDrawText = game.getLastDrawDate() != 0L
                    ? DateFormatter.parseTimestamp(new Date(game.getLastDrawDate()), "dd/MM/yyyy - HH:mm")
                    : "N/A";
            activity.firstDrawDate.setText(firstDrawText);
            activity.lastDrawDate.setText(lastDrawText);
            // For example, a balance of 5 against a cost of 8 sets lowBalance and shows the dialog
            // whose cancel button leads to OK_FAILURE in onActionClicked.
            if (activity.walletBalance != null && activity.walletBalance.getCurrentBalance() < information.getCouponCost()) {
                activity.notEnoughMoneyText.setText(activity.getApplicationContext().getResources().getString(R.string.no_money));
                activity.lowBalance = true;
                DialogButton cancelButton = new DialogButton();
                cancelButton.text = activity.getString(R.string.cancel_en);
                cancelButton.action = DialogAction.OK_FAILURE;
                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.ok);
                okButton.action = DialogAction.OK_SUCCESS;
                DialogUtils.showInformationDialog(activity, activity,
                        activity.getString(R.string.subscription_title), activity.getString(R.string.low_balance),
                        cancelButton, okButton);
            }
            // A second game is kept only for LOTO, and only when the response lists more than one
            // game.
            if (information.getGames().size() > 1 && activity.lobbyGame.getLobbyGameId() == Statics.LOTO) {
                activity.secondaryGame = information.getGames().get(1);
            }
        }
    }

    static void verifyCoupon(VerifyTicketNumberGameActivity activity) {
        JSONObject couponToVerify;
        // Prefers the JSON built in onCreate for an intent coupon; otherwise it serialises the
        // cached draft now.
        if (activity.verifyObject != null) {
            couponToVerify = activity.verifyObject;
        } else {
            couponToVerify = activity.draftCoupon.toJSONObjectForVerify();
        }
        Logger.e(logTag, "couponToVerify: ".concat(String.valueOf(couponToVerify)));
        RequestManager.getInstance(activity).verifyCoupon(couponToVerify, new CouponVerifyCallback(activity));
    }
}
