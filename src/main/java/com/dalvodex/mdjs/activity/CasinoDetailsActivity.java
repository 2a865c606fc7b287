/*
 * Shows the details of one casino game and lets the user play it for real or in demo mode, and
 * mark it as a favorite. The game id and registered id arrive as intent extras from show().
 * onCreate shows a loading dialog and requests the game info, and the callback objects use the
 * package-visible static helpers here with the activity passed in to fill the views and sync the
 * favorite state. The play and demo buttons share one callback, and demoMode is set before each
 * request so the callback can tell the two apart. onPause cancels every request tag this screen
 * uses and hides dialogs.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.casino.CasinoFavoriteGame;
import com.dalvodex.mdjs.core.model.casino.CasinoGameInfo;
import com.dalvodex.mdjs.core.model.casino.response.CasinoPostFavorite;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CasinoDetailsActivity extends AppCompatActivity implements DialogActionListener
{
	private static final String TAG = com.dalvodex.mdjs.activity.CasinoDetailsActivity.class.getSimpleName();

    /* Helpers */
    NetworkStatus helper = NetworkStatus.createInstance(this);
    /**
     * favoriteGames and favorite are filled from outside this class through the static helpers;
     * favorite decides both the icon and whether a toggle request adds or removes the game.
     */
    ArrayList<CasinoFavoriteGame> favoriteGames = new ArrayList<>();
    boolean favorite = false;
    /**
     * gameId is used for the info and play requests, and registeredId is used for favorite
     * requests and for matching against the favorite list.
     */
    String gameId = "";
    /**
     * Set just before each play request and read later, since both requests report to the same
     * playCallback.
     */
    boolean demoMode;
    String registeredId = "";
    private Gson gson = new Gson();

    /* UI elements */
    TextView titleText;
    ImageView gameImage;
    WebView infoWebView;
    private TextView infoText;
    private ImageView favoriteIcon;

    APICallback playCallback = new CasinoDemoPlayCallback(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

        Intent intent = this.getIntent();

        // getStringExtra returns null for a missing key, so either id can become null here even
        // though the fields start as "".
        if(intent != null)
        {
            gameId = intent.getStringExtra("casino_game_id");
            registeredId = intent.getStringExtra("casino_registered_id");
        }

        // Analytics records the screen with the game id in it only when an id is present.
        if(gameId != null && !DateUtils.isEmpty(gameId))
        {
            AnalyticsHelper.logScreenWithExtra(this, "CASINO.GAME_INFO.%s", gameId);
        }

        setContentView(R.layout.activity_casino_details);

        titleText = (TextView)findViewById(R.id.title);
		titleText.setTypeface(TypefaceCache.get(CasinoDetailsActivity.this, "fonts/RobotoCondensed-Regular.ttf"));
        ImageView backButton = (ImageView)findViewById(R.id.option_close);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);
        favoriteIcon = (ImageView)findViewById(R.id.option_favorite);
        gameImage = (ImageView)findViewById(R.id.casino_details_game_image);
        TextView playText = (TextView)findViewById(R.id.casino_play_text);
        playText.setTypeface(TypefaceCache.get(CasinoDetailsActivity.this, "fonts/RobotoCondensed-Regular.ttf"));
        TextView demoText = (TextView)findViewById(R.id.casino_demo_text);
        demoText.setTypeface(TypefaceCache.get(CasinoDetailsActivity.this, "fonts/RobotoCondensed-Regular.ttf"));
        infoText = (TextView)findViewById(R.id.casino_info_text);
        infoText.setTypeface(TypefaceCache.get(CasinoDetailsActivity.this, "fonts/RobotoCondensed-Regular.ttf"));
        infoWebView = (WebView)findViewById(R.id.info_details);
        infoWebView.getSettings().setDefaultFontSize(16);
        infoWebView.getSettings().setFixedFontFamily("fonts/RobotoCondensed-Regular.ttf");
        infoWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Initial content, which showGameInfo replaces with the game's HTML once the info request
        // returns.
        infoWebView.loadData("test", "text/html; charset=utf-8", "utf-8");
        infoWebView.setOnLongClickListener(new CasinoDetailsLongClickListener(this));
        infoWebView.setLongClickable(false);
        
		// show loading dialog
        DialogUtils.showLoadingDialog(CasinoDetailsActivity.this);

        // request
        RequestManager.getInstance(CasinoDetailsActivity.this).casinoGameInfo(gameId, new CasinoGameInfoCallback(this));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
		Logger.d(TAG, "onStart");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

		Logger.d(TAG, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();

		Logger.d(TAG, "onPause");

        DialogUtils.hideDialogs(this);

        // All five tags are cancelled whether or not their request was started, so no result
        // arrives and no dialog appears while the activity is paused.
        RequestManager.getInstance(CasinoDetailsActivity.this).cancelRequest("CASINO_GAME_INFO");
        RequestManager.getInstance(CasinoDetailsActivity.this).cancelRequest("CASINO_AUTH_PLAY");
        RequestManager.getInstance(CasinoDetailsActivity.this).cancelRequest("CASINO_DEMO_PLAY");
        RequestManager.getInstance(CasinoDetailsActivity.this).cancelRequest("CASINO_ADD_REMOVE_FAVORITES");
        RequestManager.getInstance(CasinoDetailsActivity.this).cancelRequest("CASINO_FAVORITE_GAMES");

    }

    @Override
    protected void onStop()
    {
        super.onStop();

		Logger.d(TAG, "onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

		Logger.d(TAG, "onDestroy");
    }

    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    //                                  Listeners
    // -------------------------------------------------------------------------

	public void onBtnCloseClicked(View view)
    {
        finish();
    }

    public void onBtnInfoGameClicked(View view)
    {
        // Switches the info area from the plain text view to the web view holding the HTML
        // description.
        infoText.setVisibility(View.GONE);
        infoWebView.setVisibility(View.VISIBLE);
    }

    public void onBtnPlayGameClicked(View view)
    {
        // Both play modes need Android 5.0 (API 21) or newer; older devices only get an error
        // message and no request is made.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Real play needs a logged-in user; without one, the login prompt is shown instead of
            // a request.
            UserInformation userInformation = UserPreferences.getActiveUserInformation(CasinoDetailsActivity.this);
            if(userInformation != null)
            {
                // show loading dialog
                DialogUtils.showLoadingDialog(CasinoDetailsActivity.this);
                // make the request
                demoMode = false;
                RequestManager.getInstance(CasinoDetailsActivity.this).casinoAuthPlay(gameId, playCallback);
            }
            else
            {
                // login required
                showLoginRequiredDialog();
            }
        }
        else
        {
            DialogUtils.showInformationMessageDialog(this, getString(R.string.casino_error), getString(R.string.msg_sorry));
        }

    }

    public void onBtnPlayDemoGameClicked(View view)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // show loading dialog
            DialogUtils.showLoadingDialog(CasinoDetailsActivity.this);
            // Demo play has no login check, unlike onBtnPlayGameClicked.
            demoMode = true;
            // make the request
            RequestManager.getInstance(CasinoDetailsActivity.this).casinoDemoPlay(gameId, playCallback);
        }
        else
        {
            DialogUtils.showInformationMessageDialog(this, getString(R.string.casino_error), getString(R.string.msg_sorry));
        }
    }
	// -------------------------------------------------------------------------

	// -------------------------------------------------------------------------
	//                               Dialog Listener
	// -------------------------------------------------------------------------

	@Override
    public void onActionClicked(DialogAction action) {
        // OK_SUCCESS comes from the login button of showLoginRequiredDialog and opens the login
        // screen while this one stays open; OK_FAILURE (cancel) does nothing.
        switch (action)
        {
            case OK_SUCCESS :
                LoginActivity.show(CasinoDetailsActivity.this);
                break;

            case OK_FAILURE :
                // do nothing -> An error has occurred
                break;
            case SETTINGS :
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    // -------------------------------------------------------------------------

	// -------------------------------------------------------------------------
	//                               Common Logic
	// -------------------------------------------------------------------------

    final void updateFavoriteIcon()
    {
        // The icon always mirrors the favorite flag, so it must be called again after the flag
        // changes.
        if(favorite)
        {
            favoriteIcon.setImageResource(R.drawable.ic_fav_solid);
        }
        else
        {
            favoriteIcon.setImageResource(R.drawable.ic_fav_empty);
        }
    }

    // -------------------------------------------------------------------------

	// -------------------------------------------------------------------------
	//                          Casino Specific Methods
	// -------------------------------------------------------------------------

	final void showLoginRequiredDialog() {
		// The cancel button sends OK_FAILURE and the login button sends OK_SUCCESS, which
		// onActionClicked turns into nothing or the login screen.
		DialogUtils.showInformationMessageDialogType(
			CasinoDetailsActivity.this,
			getString(R.string.information_login_required),
			getString(R.string.error_en),
			getString(R.string.cancel_en),
			getString(R.string.login_en),
			DialogAction.OK_FAILURE,
			DialogAction.OK_SUCCESS,
			true);
	}
	
	/**
	 * The two ids go in under the keys that onCreate reads back.
	 */
	public static void show(Context context, String casinoGameId, String casinoRegisteredId)
	{
		final Intent intent = new Intent(context, com.dalvodex.mdjs.activity.CasinoDetailsActivity.class);
		intent.putExtra("casino_game_id", casinoGameId);
		intent.putExtra("casino_registered_id", casinoRegisteredId);
		
        context.startActivity(intent);
	}
    
    public void onBtnFavoriteClicked(View view)
    {
        // The action is chosen from the current flag: when favorite is true the request asks to
        // "remove", otherwise to "add"; the body is built by converting the Gson JSON of
        // CasinoPostFavorite into a JSONObject.
        UserInformation userInformation = UserPreferences.getActiveUserInformation(CasinoDetailsActivity.this);
        if(userInformation != null)
        {
            // make request body
            CasinoPostFavorite fav = new CasinoPostFavorite(registeredId, favorite ? "remove" : "add");
            JSONObject body = null;
            try {
                body = new JSONObject(gson.toJson(fav));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // show loading dialog
            DialogUtils.showLoadingDialog(CasinoDetailsActivity.this);
            // make the request
            RequestManager.getInstance(CasinoDetailsActivity.this).casinoAddRemoveFavorites(body, new CasinoFavoriteToggleCallback(this));
        }
        else
        {
            // login required
            showLoginRequiredDialog();
        }
    }

    // fills the title, description and logo with the loaded game info
    static void showGameInfo(CasinoDetailsActivity activity, CasinoGameInfo info)
    {
        // Nothing is changed unless the info and all three target views are present.
        if(info != null && activity.titleText != null && activity.infoWebView != null && activity.gameImage != null)
        {
            activity.titleText.setText(info.getGameName());
            activity.infoWebView.loadDataWithBaseURL(null, info.getGameInfo(), "text/html", "utf-8", null);
            // The base URL comes from a system property, and one trailing slash is removed before
            // the logo path is appended, e.g. a base ending in "/" joined with "/logo.png" gives a
            // single slash between them.
            String logoUrl = System.getProperty("mdjs.backend.url", "https://mobile-api.example/").replaceFirst("/$", "") + info.getGameLogo();
            Glide.with(activity).load(logoUrl).into(activity.gameImage);
        }
    }

    static void loadFavoriteGames(CasinoDetailsActivity activity)
    {
        // Favorites are requested only for a logged-in user; otherwise the login prompt is shown
        // and nothing is fetched.
        if(UserPreferences.getActiveUserInformation(activity) != null)
        {
            RequestManager.getInstance(activity).getCasinoFavoriteGames(new CasinoFavoriteGamesCallback(activity));
            return;
        }
        activity.showLoginRequiredDialog();
    }

    // marks the game as favorite when it is among the loaded favorite games
    static void checkIfFavorite(CasinoDetailsActivity activity)
    {
        // A match sets the flag to true, and no match leaves it as it was; the icon is refreshed
        // in both cases, including for an empty or null list.
        if(activity.favoriteGames != null && activity.favoriteGames.size() > 0)
        {
            for(CasinoFavoriteGame game : activity.favoriteGames)
            {
                // Ids are compared ignoring case, so "ABC12" in the list matches a registeredId of
                // "abc12".
                if(game != null && game.getGameID() != null && game.getGameID().equalsIgnoreCase(activity.registeredId))
                {
                    activity.favorite = true;
                }
            }
        }
        activity.updateFavoriteIcon();
    }
	
	// -------------------------------------------------------------------------
	
}
