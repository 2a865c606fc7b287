/*
 * Shows the confirmation screen after a number-game coupon is played: the game logo, a promo tile,
 * a lobby tile, and buttons for the coupon barcode and for saving the coupon as a favorite.
 * onCreate reads the LobbyGame and the flags that show puts in the intent. It looks up the page
 * tile, game rules and winning number by lobby game id, and reuses or creates the draft coupon
 * kept in MemoryCache, which onDestroy clears. Guests get the barcode straight away. Saving a
 * favorite goes through FavoritesNameActivity with request code 1, and onActivityResult stores the
 * named coupon in FavoritesRepository.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.coupon.GameLobbyViewFactory;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.util.helpers.GameCodeUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.QrCodeGenerator;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class AfterPlayNumberGameActivity extends FragmentActivity implements DialogActionListener
{

    private static final String TAG = AfterPlayNumberGameActivity.class.getSimpleName();

    private ImageView barcodeButton;

    private PageTile pageTile;
    private GameRulesConfiguration gameRules;
    private Coupon coupon;
    private WinningNumber winningNumber;
    private NetworkStatus contextHelper = NetworkStatus.createInstance(this);
    LobbyGame lobbyGame;
    /**
     * Non-empty only when an e-ticket barcode was passed in; showBarcode uses it to choose between
     * the text dialog and the QR screen. getStringExtra gives null when the extra is missing.
     */
    private String couponBarcode = "";

    /**
     * Defaults to true. When false, the favorites button is hidden and back does not rebuild the
     * stack.
     */
    boolean shouldReturn;
    /**
     * When true, back leads to FavoriteTicketsActivity; when false, it leads to
     * NumberGameActivity.
     */
    boolean comesFrom;
    private boolean userLoggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, "onCreate");

        userLoggedIn = false;

        // Initialize DATA
        Intent intent = getIntent();
        // Every later lookup needs the lobby game id, so without it the screen closes, and the
        // return stops the rest of setup.
        lobbyGame = (LobbyGame) intent.getSerializableExtra("lobby_game");
        if (lobbyGame == null) {
            this.finish();
            return;
        }

        shouldReturn = intent.getBooleanExtra("should_return", true);
        userLoggedIn = intent.getBooleanExtra("user_logged_in", false);
        comesFrom = intent.getBooleanExtra("comes_from", false);
        couponBarcode = intent.getStringExtra("coupon_barcode");
        pageTile = AppPreferences.getGUIFormatConfiguration(this).getPageTileByGameId(lobbyGame.getLobbyGameId());

        gameRules = AppPreferences.getGameRulesConfiguration(getApplicationContext()).
                getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());

        if(gameRules == null){
            this.finish();
        }

        // The draft coupon is shared through MemoryCache under the lobby game id, so a coupon
        // already cached for this game is reused. A new coupon is built from the rules only as a
        // fallback, and it is cached under the same key so later lookups find the same object.
        this.coupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());
        if(coupon == null){
            this.coupon = new Coupon(gameRules);
            MemoryCache.getInstance().setDraftCoupon(lobbyGame.getLobbyGameId(), this.coupon);
        }

        winningNumber = AppPreferences.getGUIFormatConfiguration(this).
                getGuiConfiguration().getWinningNumberByGameId(lobbyGame.getLobbyGameId());

        // Logs only when rules and a game name exist; the upper-cased name is passed as the extra
        // for the %s pattern.
        if(gameRules != null)
            if (gameRules.getGameName() != null)
                AnalyticsHelper.logScreenWithExtra(this, "PLAY.COUPON_PLAYED_FOR_%s", gameRules.getGameName().toUpperCase());

        // INIT UI STUFF
        setContentView(R.layout.activity_after_play_number_game);

        // Lobby Game Tile Dimensions
        ImageView gameTitleImage = ((android.widget.ImageView) findViewById(R.id.title));
        // Sizes the logo to 100 dp square, converted to pixels for the screen density.
        gameTitleImage.getLayoutParams().width = ViewUtils.dpToPx(getResources(), 100);
        gameTitleImage.getLayoutParams().height = ViewUtils.dpToPx(getResources(), 100);

        // Set game title resource Image
        Glide.with(this)
                .load(Integer.valueOf(ViewUtils.getGameLogo(pageTile.getTileGameId())))
                .into(gameTitleImage);

        // Initialize buttons
        barcodeButton = (ImageView) findViewById(R.id.option_barcode);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), barcodeButton, R.color.app_main, R.color.app_secondary);

        ImageView favoritesAddButton = (ImageView) findViewById(R.id.option_favorites_add);
        if(!shouldReturn){
            favoritesAddButton.setVisibility(View.GONE);
        }

        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), favoritesAddButton, R.color.app_main, R.color.app_secondary);

        GameLobbyViewFactory lobbyViewFactory = new GameLobbyViewFactory(this);

        FrameLayout frameLayout1 = (FrameLayout) findViewById(R.id.tile_position_1);
        frameLayout1.addView(lobbyViewFactory.createPromoView(lobbyGame));

        FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.tile_position_2);
        frameLayout2.addView(lobbyViewFactory.createGameLobbyView(lobbyGame, winningNumber, pageTile, shouldReturn, comesFrom));
        // A tap anywhere on the lobby tile's frame goes to AfterPlayNumberGameClickListener.
        frameLayout2.setOnClickListener(new AfterPlayNumberGameClickListener(this));

        //Show barcode if guest user
        if(!userLoggedIn){
            //Set barcode button visible
            barcodeButton.setVisibility(View.VISIBLE);
            // Guests see the barcode as soon as the screen opens, and the visible button lets them
            // open it again.
            showBarcode();
        } else {
            //Else set barcode invisible
            barcodeButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Logger.debug(TAG, "onStart");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.debug(TAG, "onPause");
        
        // Whenever the screen leaves the foreground, open dialogs are hidden and requests tagged
        // SAVE_COUPON_FAVORITES and GET_COUPON are cancelled.
        DialogUtils.hideDialogs(this);

        // Cancel related connection requests
        RequestManager.getInstance(this).cancelRequest("SAVE_COUPON_FAVORITES");
        RequestManager.getInstance(this).cancelRequest("GET_COUPON");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Logger.debug(TAG, "onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");

        // Removing the draft here means the next onCreate for this game id finds no cached coupon
        // and builds a new one from the rules.
        MemoryCache.getInstance().clearDraftCoupon(lobbyGame.getLobbyGameId());

        // Recycle or release resources.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        Window window = getWindow();
        // A 16-bit window format with dithering to smooth colour banding.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Stores the newest intent for later getIntent calls. onCreate does not run again, so the
        // fields keep the values read at creation.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK is handled as the favorites-name result. The returned "name" becomes the
        // coupon's name before the coupon is saved under the game type derived from the lobby game
        // id, keyed by the coupon id.
        if (resultCode == RESULT_OK) {
            // Get Data
            this.coupon.name = data.getStringExtra("name");
            FavoritesRepository.addFavoriteCoupon(this, GameCodeUtils.getGameTypeByGameCode(lobbyGame.getLobbyGameId()),
                    coupon.toJSONObjectForFavorite(), this.coupon.id);

            DialogButton positiveDialogButton = new DialogButton();
            positiveDialogButton.text = getString(R.string.ok);
            positiveDialogButton.action = DialogAction.OK_SUCCESS;
            // The success dialog carries OK_SUCCESS, which onActionClicked ignores, so the user
            // stays on this screen.
            DialogUtils.showInformationDialog(this, this, getString(R.string.success_en),
                    getString(R.string.successful_save_favorite_en), null, positiveDialogButton);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super finishes this activity first. Then, if shouldReturn is set, comesFrom picks which
        // screen is opened on a cleared stack.
        super.onBackPressed();

        if (this.shouldReturn) {
            if(comesFrom) {
                FavoriteTicketsActivity.showAndClearStack(this, this.lobbyGame.getLobbyGameId());
            } else {
                NumberGameActivity.showAndClearStack(this, this.lobbyGame.getLobbyGameId());
            }
        }

    }

    public void onBtnBarcodeClicked(View view)
    {
        showBarcode();
    }

    /**
     * The current name goes along as the "name" extra, and the chosen name comes back through
     * onActivityResult.
     */
    public void onBtnFavoritesAddClicked(View view)
    {
        if (coupon != null) {
            Intent favoritesNameIntent = new Intent(this, FavoritesNameActivity.class);
            favoritesNameIntent.putExtra("name", this.coupon.name);
            startActivityForResult(favoritesNameIntent, 1);
        }
    }

    private void showBarcode(){
        //if shown from e-Tickets
        if(couponBarcode !=null && !couponBarcode.isEmpty()){
            DialogUtils.showInformationMessageDialogType(this,
                    DateUtils.equallyDivideString(couponBarcode, 5, " "),
                    getString(R.string.eticket), null, getString(R.string.close_en),
                    null, DialogAction.OK_FAILURE, true);
        } else { //else shown from created coupon
            // Without an e-ticket barcode, a QR code is built from the draft coupon and shown in
            // QRCodeActivity.
            QRCodeActivity.show(this, QrCodeGenerator.createQRCodeForCoupon(coupon, this));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActionClicked(DialogAction dialogAction)
    {
        switch (dialogAction) {
            case CANCEL:
                break;
            case OK_SUCCESS:
                break;
            case OK_FAILURE:
                break;
            case SETTINGS: {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            default:
                break;
        }
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void show(Context context, LobbyGame lobbyGame, boolean shouldReturn,
                            String couponBarcode, boolean userLoggedIn, boolean comesFrom)
    {
        Intent intent = new Intent(context, AfterPlayNumberGameActivity.class);
        intent.putExtra("lobby_game", lobbyGame);
        intent.putExtra("should_return", shouldReturn);
        intent.putExtra("coupon_barcode", couponBarcode);
        intent.putExtra("user_logged_in", userLoggedIn);
        intent.putExtra("comes_from", comesFrom);
        context.startActivity(intent);
    }
}
