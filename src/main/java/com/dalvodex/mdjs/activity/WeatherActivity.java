/*
 * Builds a game column from local weather readings. onCreate loads the LobbyGame from the intent
 * and its game rules, finishing when either is missing, and onResume shows a tutorial pager until
 * a preference records that it was presented. searchWeather sends a Volley GET tagged with TAG to
 * the weather service, and showWeather turns the JSON answer into WeatherAdapter items, keeping
 * only values that fall inside the first board's range. onBtnDoneClicked reads the flagged adapter
 * items into a Column, has it completed when it is short, and adds it to the draft coupon in
 * MemoryCache. The static methods and the instance callbacks share the adapter, the request queue
 * and the boards loaded in onCreate.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.TutorialPagerAdapter;
import com.dalvodex.mdjs.util.adapter.WeatherAdapter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.ColumnFactory;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.util.config.ServerConfig;
import com.viewpagerindicator.CirclePageIndicator;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WeatherActivity extends FragmentActivity implements DialogActionListener {

    static final String TAG = "WeatherActivity";

	/** Weather service queried by searchWeather; the system property mdjs.weather.url replaces it. */
	static final String WEATHER_URL = System.getProperty("mdjs.weather.url", "https://query.yahooapis.com/v1/public/yql");

	/**
	 * Created lazily by the first searchWeather call and reused after that; onPause cancels
	 * everything on it tagged with TAG.
	 */
	RequestQueue requestQueue;

	private ViewPager tutorialViewPager;
	private CirclePageIndicator tutorialPageIndicator;

	EditText locationField;
	ListView overviewList;

	/**
	 * First board of the first panel; every weather value must fall inside its range to be listed,
	 * and its maximum selection count caps the numbers taken from the list.
	 */
	private Board board;
	/**
	 * Stays null unless the first panel has a second board; while null, onBtnDoneClicked never
	 * adds a number for a second board.
	 */
	private Board secondBoard;

	/**
	 * Null until showWeather handles its first successful response, and replaced on each later
	 * one; onBtnDoneClicked treats null as no search having been made.
	 */
	WeatherAdapter adapter;

	SmoothProgressBar progressBar;

	private LobbyGame lobbyGame;
	GameRulesConfiguration gameRulesConfiguration;

	View tutorialView;
	/**
	 * Created when the activity object is constructed, before onCreate; searchWeather asks it
	 * whether the device is online before queueing a request.
	 */
	NetworkStatus networkMonitor = NetworkStatus.createInstance(this);

	/**
	 * Passes the game as a Serializable extra under "lobby_game", the key onCreate reads back;
	 * starting this activity without that extra makes it finish at once.
	 */
	public static void show(Context context, LobbyGame game) {
		Intent intent = new Intent(context, WeatherActivity.class);
		intent.putExtra("lobby_game", game);
		context.startActivity(intent);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");

		lobbyGame = (LobbyGame) getIntent().getSerializableExtra("lobby_game");
		if (lobbyGame == null) {
			finish();
			return;
		}

		// The rules are looked up by the lobby game id in the stored configuration; with no match
		// there is nothing to build a column from, so the activity closes before any layout is
		// set.
		gameRulesConfiguration = AppPreferences.getGameRulesConfiguration(getApplicationContext()).getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
		if (gameRulesConfiguration == null) {
			finish();
			return;
		}

		// Assumes at least one panel with at least one board.
		board = gameRulesConfiguration.getPanels().get(0).getBoards().get(0);
		if (gameRulesConfiguration.getPanels().get(0).getBoards().size() > 1)
			secondBoard = gameRulesConfiguration.getPanels().get(0).getBoards().get(1);

		// Analytics is logged only when the rules carry a game name, which is upper-cased into the
		// screen name.
		if (gameRulesConfiguration != null && gameRulesConfiguration.getGameName() != null) {
			AnalyticsHelper.logScreenWithExtra(this, "PLAY.WEATHER_PLAY_FOR.%s", gameRulesConfiguration.getGameName().toUpperCase());
		}

		setContentView(R.layout.activity_weather);
		// The lobby colours are optional; an empty or null string keeps the layout's own
		// background.
		if (lobbyGame.getLobbyBackgroundColor() != null && !lobbyGame.getLobbyBackgroundColor().isEmpty()) {
			findViewById(R.id.container).setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
		}

		((TextView)findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView close = (ImageView) findViewById(R.id.option_close);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), close, R.color.app_main, R.color.app_secondary);
		ImageView done = (ImageView) findViewById(R.id.option_done);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), done, R.color.app_main, R.color.app_secondary);

		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
		if (lobbyGame.getLobbyBackgroundSecondaryColor() != null && !lobbyGame.getLobbyBackgroundSecondaryColor().isEmpty()) {
			progressBar.setSmoothProgressDrawableColor(Color.parseColor(lobbyGame.getLobbyBackgroundSecondaryColor()));
		}

		ImageView search = (ImageView) findViewById(R.id.search_locaiton);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), search, R.color.app_main, R.color.app_secondary);
		// The search icon's listener is bound to this activity; searchWeather is the static entry
		// point that takes the activity and the typed location.
		search.setOnClickListener(new WeatherSearchClickListener(this));
		locationField = (EditText) findViewById(R.id.location);
		locationField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		overviewList = (ListView) findViewById(R.id.overview);

		tutorialView = findViewById(R.id.tutorial);
		TextView gotIt = (TextView) findViewById(R.id.tutorial_close);
		gotIt.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        gotIt.setText(R.string.got_it_en);
		// Closing the tutorial is handled by a listener holding this activity.
		gotIt.setOnClickListener(new WeatherTutorialClickListener(this));
		tutorialViewPager = (ViewPager) tutorialView.findViewById(R.id.tutorial_view_pager);
		tutorialPageIndicator = (CirclePageIndicator) tutorialView.findViewById(R.id.tutorial_view_pager_indicator);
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
        overridePendingTransition(R.anim.slide_up_in, R.anim.no_animation);

		// While the preference says the tutorial has not been presented, the pager is rebuilt and
		// shown on every resume, and the early return keeps focus off the location field behind
		// the overlay.
		if(!AppPreferences.getPresentedWeatherTutorial(this)) {
			TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), TutorialType.WEATHER);
			tutorialViewPager.setAdapter(pagerAdapter);
			tutorialPageIndicator.setViewPager(tutorialViewPager);
			tutorialView.setVisibility(View.VISIBLE);
			return;
		}

		if (locationField != null) {
			locationField.requestFocus();
		}

	}

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");

		// cancel all requests
		if (requestQueue != null)
			requestQueue.cancelAll(TAG);

		// Pairs with the slide-up entry animation set in onResume.
		overridePendingTransition(R.anim.no_animation, R.anim.slide_bottom_out);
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

		// cleans the memory
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
    }

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The window uses the 16-bit RGB_565 format with dithering switched on.
		getWindow().setFormat(PixelFormat.RGB_565);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	public void onTutorialClosed(TutorialType type) {
		// The type argument is not used; the follow-up work is posted to the UI thread, so this
		// may be called from any thread.
		runOnUiThread(new WeatherTutorialStarter(this));
	}

	public void onBtnCloseClicked(View v) {
		finish();
	}

	public void onBtnDoneClicked(View v) {
		// The draft coupon is looked up by the lobby game id; when there is none, the else branch
		// shows the maximum-plays dialog.
		Coupon draftCoupon = MemoryCache.getInstance().getDraftCoupon(lobbyGame.getLobbyGameId());
		// A new column is accepted only while the coupon holds fewer columns than
		// getMaxNumberOfPanels; for example with a maximum of 4 and 4 columns the dialog with
		// OK_FINISH is shown, and onActionClicked then closes the activity.
		if (draftCoupon != null && gameRulesConfiguration != null && gameRulesConfiguration.getMaxNumberOfPanels() > draftCoupon.columns.size()) {
			// A null adapter means showWeather has never succeeded, so there is no list to read
			// numbers from.
			if (adapter == null) {
				DialogButton yes = new DialogButton();
				yes.text = getString(R.string.ok);
				yes.action = DialogAction.OK_FAILURE;
				DialogUtils.showInformationDialog(this, this, getString(R.string.information_no_options_title_en), getString(R.string.information_no_options_en), null, yes);
				return;
			}

            // The coupon's multiplier is written onto the shared rules object before the Column is
            // built from that object.
            gameRulesConfiguration.setMultiplier(draftCoupon.multiplier);
			Column column = new Column(gameRulesConfiguration, ColumnOriginType.WEATHER);
            ArrayList<Option> options = new ArrayList<>();
            // get the options
            if(column.getOptions().size() == 0) {
                for (int i = 0; i < gameRulesConfiguration.getOptions().size(); i++) {
                    Option op = new Option();
                    op.setCost(""+gameRulesConfiguration.getOptions().get(i).getCost());
                    op.setEnabled(gameRulesConfiguration.getOptions().get(i).getEnabled());
                    op.setOptionId("" + gameRulesConfiguration.getOptions().get(i).getOptionId());
                    op.setOptionTitle(gameRulesConfiguration.getOptions().get(i).getOptionTitle());
                    op.setSelected(gameRulesConfiguration.getOptions().get(i).getSelected());
                    options.add(op);
                }
                column.setOptions(options);
            }

			// Only items with the secure flag are used, in list order. The first board takes them
			// until it holds getMaximumUserSelections numbers; after that one more item may go to
			// the second board if it lies in that board's range. For example, with a maximum of 5
			// and a second board of 1 to 10, the sixth flagged item 7 is added, while 12 would be
			// skipped; once 6 numbers are held neither branch matches, so later items are ignored.
			for (int i = 0; i < adapter.getCount(); i++) {
				ServerConfig config = adapter.getItem(i);
				if (config.secure && column.numbers.size() < board.getMaximumUserSelections()) {
					column.numbers.add(new Number(config.port, board.getBoardId(), false, false));
				} else if (config.secure && column.numbers.size() == board.getMaximumUserSelections() && secondBoard != null) {
					if (config.port >= secondBoard.getMinimumNumber() && config.port <= secondBoard.getMaximumNumber()) {
						column.numbers.add(new Number(config.port, secondBoard.getBoardId(), true, false));
					}
				}
			}

			// A "Pick" board always takes the first available game type; other boards take the
			// type at index count minus one, so 3 chosen numbers select index 2, and a number on
			// the second board counts too.
			if (gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes() != null && gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes().size() != 0) {
				if (board.getBoardType().equalsIgnoreCase("Pick")) {
					column.availableGameType =  gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes().get(0);
				} else {
					if (column.numbers.size() > 0) {
						column.availableGameType = gameRulesConfiguration.getPanels().get(0).getAvailableGameTypes().get(column.numbers.size() - 1);
					}
				}
			}

			// With at least one number the column is stored; below the board's minimum, for
			// example 4 numbers against a minimum of 6, ColumnFactory.completeRandomColumn gets
			// the column and the draft coupon, and its result is stored instead.
			if (column.numbers.size() > 0) {
				Column toSend;
				if (column.numbers.size() < board.getMinimumUserSelections()) {
					toSend = ColumnFactory.completeRandomColumn(gameRulesConfiguration,
						MemoryCache.getInstance().getDraftCoupon(gameRulesConfiguration.getGameId()),
						column);
				} else {
					toSend = column;
				}

				MemoryCache.getInstance().addColumnToDraftCoupon(gameRulesConfiguration, toSend);
				finish();
			} else {
				// No flagged item produced a number, for example because showWeather kept none;
				// OK_FAILURE leaves the activity open so the user can search again.
				DialogButton yes = new DialogButton();
				yes.text = getString(R.string.ok);
				yes.action = DialogAction.OK_FAILURE;
				DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), getString(R.string.information_no_options_en), null, yes);
			}
		} else {
			DialogUtils.showInformationMessageDialogType(this, getString(R.string.information_maximum_number_of_plays_reached_en, gameRulesConfiguration.getMaxNumberOfPanels()), getString(R.string.error_en), DialogAction.OK_FINISH);
		}
	}

    @Override
    public void onActionClicked(DialogAction action) {
        // OK_FINISH and OK_SUCCESS close the activity, OK_FAILURE and CANCEL only dismiss, and
        // SETTINGS opens the system Wi-Fi settings used by the offline dialog.
        switch (action) {
            case OK_FINISH:
                this.finish();
                break;
            case OK_FAILURE:
                break;
            case OK_SUCCESS:
                this.finish();
                break;
            case CANCEL:
                break;
            case SETTINGS:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                break;
        }
    }

    final void hideProgress() {
		// Posted to the UI thread so that callers on other threads can use it.
		runOnUiThread(new WeatherProgressHideRunnable(this));
	}

	// queries the forecast for the given location and passes the answer to showWeather
	static void searchWeather(WeatherActivity activity, String location) {
		// An empty or null location shows the missing-field dialog and sends no request.
		if (TextUtils.isEmpty(location)) {
			activity.hideProgress();
			DialogButton yes = new DialogButton();
			yes.text = activity.getString(R.string.ok);
			yes.action = DialogAction.OK_FAILURE;
			DialogUtils.showInformationDialog(activity, activity,
					activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "information_missing_required_fields_title")),
					activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "information_invalid_location")), null, yes);
			return;
		}

		String query;
		try {
			// quotes are removed so the location cannot close the query's string literal
			query = URLEncoder.encode(String.format("select * from weather.forecast where woeid in (select woeid from geo.places(1) where text='%s') and u='c'",
					location.replace("'", "")), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		// The encoded query is added to the base URL together with format=json, so the response is
		// parsed as a JSONObject.
		String url = WEATHER_URL + "?format=json&q=" + query;
		// The queue lives on the activity, so the next search reuses it and onPause can cancel its
		// pending requests.
		if (activity.requestQueue == null) {
			activity.requestQueue = Volley.newRequestQueue(activity);
		}
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new WeatherResponseListener(activity),
				new WeatherErrorListener(activity));
		// The request is built before this check, but when the device is offline it is never
		// queued and the settings dialog is shown instead.
		if (!activity.networkMonitor.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
			return;
		}
		activity.runOnUiThread(new WeatherProgressShowRunnable(activity));
		// The tag is what onPause's cancelAll matches, so a request still in flight is dropped
		// when the activity pauses.
		request.setTag(TAG);
		activity.requestQueue.add(request);
	}

	// turns the forecast into list entries, keeping only distinct values inside the first board's range
	static void showWeather(WeatherActivity activity, JSONObject response) {
		// Values are taken in a fixed order: current, low and high temperature, wind chill, wind
		// speed, humidity, visibility, then the sunset and sunrise minutes. A later value equal to
		// an earlier kept one is dropped, so with a board of 1 to 49, a current 21, a low 15 and a
		// high 21 only 21 and 15 are listed from those three.
		ArrayList<ServerConfig> items = new ArrayList<>();
		try {
			JSONObject channel = response.getJSONObject("query").getJSONObject("results").getJSONObject("channel");
			Board board = activity.gameRulesConfiguration.getPanels().get(0).getBoards().get(0);
			ArrayList<Integer> values = new ArrayList<>();

			ServerConfig currentTemperature = new ServerConfig();
			currentTemperature.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "current_temperature"));
			currentTemperature.unit = "\u00b0C";
			// Values are parsed as doubles and cast, which truncates toward zero: "7.8" becomes 7
			// and "-3.8" becomes -3.
			currentTemperature.port = (int) Double.parseDouble(channel.getJSONObject("item").getJSONObject("condition").getString("temp"));
			if (currentTemperature.port >= board.getMinimumNumber() && currentTemperature.port <= board.getMaximumNumber()) {
				items.add(currentTemperature);
				values.add(currentTemperature.port);
			}

			ServerConfig lowTemperature = new ServerConfig();
			lowTemperature.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "temperature_low"));
			lowTemperature.unit = "\u00b0C";
			// Low and high come from the first forecast entry and are skipped when the forecast
			// array is empty.
			if (channel.getJSONObject("item").getJSONArray("forecast").length() > 0) {
				lowTemperature.port = (int) Double.parseDouble(((JSONObject) channel.getJSONObject("item").getJSONArray("forecast").get(0)).get("low").toString());
				if (lowTemperature.port >= board.getMinimumNumber() && lowTemperature.port <= board.getMaximumNumber() && !values.contains(lowTemperature.port)) {
					items.add(lowTemperature);
					values.add(lowTemperature.port);
				}
			}

			ServerConfig highTemperature = new ServerConfig();
			highTemperature.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "temperature_high"));
			highTemperature.unit = "\u00b0C";
			if (channel.getJSONObject("item").getJSONArray("forecast").length() > 0) {
				highTemperature.port = (int) Double.parseDouble(((JSONObject) channel.getJSONObject("item").getJSONArray("forecast").get(0)).get("high").toString());
				if (highTemperature.port >= board.getMinimumNumber() && highTemperature.port <= board.getMaximumNumber() && !values.contains(highTemperature.port)) {
					items.add(highTemperature);
					values.add(highTemperature.port);
				}
			}

			ServerConfig windChill = new ServerConfig();
			windChill.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "wind_chill"));
			windChill.unit = "\u00b0C";
			windChill.port = (int) Double.parseDouble(channel.getJSONObject("wind").getString("chill"));
			if (windChill.port >= board.getMinimumNumber() && windChill.port <= board.getMaximumNumber() && !values.contains(windChill.port)) {
				values.add(windChill.port);
				items.add(windChill);
			}

			ServerConfig windSpeed = new ServerConfig();
			windSpeed.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "wind_speed"));
			windSpeed.unit = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "km_hour"));
			windSpeed.port = (int) Double.parseDouble(channel.getJSONObject("wind").getString("speed"));
			if (windSpeed.port >= board.getMinimumNumber() && windSpeed.port <= board.getMaximumNumber() && !values.contains(windSpeed.port)) {
				values.add(windSpeed.port);
				items.add(windSpeed);
			}

			ServerConfig humidity = new ServerConfig();
			humidity.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "atmosphere_humidity"));
			humidity.unit = "%";
			humidity.port = (int) Double.parseDouble(channel.getJSONObject("atmosphere").getString("humidity"));
			if (humidity.port >= board.getMinimumNumber() && humidity.port <= board.getMaximumNumber() && !values.contains(humidity.port)) {
				values.add(humidity.port);
				items.add(humidity);
			}

			ServerConfig visibility = new ServerConfig();
			visibility.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "atmosphere_visibility"));
			visibility.unit = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "km"));
			visibility.port = (int) Double.parseDouble(channel.getJSONObject("atmosphere").getString("visibility"));
			if (visibility.port >= board.getMinimumNumber() && visibility.port <= board.getMaximumNumber() && !values.contains(visibility.port)) {
				values.add(visibility.port);
				items.add(visibility);
			}

			// the minutes are read from a time such as "7:45 pm"
			ServerConfig sunsetMinute = new ServerConfig();
			sunsetMinute.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "sunset_minute"));
			sunsetMinute.unit = "'";
			String sunset = channel.getJSONObject("astronomy").getString("sunset");
			// The text between the colon and the first space becomes the number, so "7:45 pm"
			// gives 45 and "6:05 am" gives 5.
			sunsetMinute.port = Integer.parseInt(sunset.substring(sunset.indexOf(":") + 1, sunset.indexOf(" ")));
			if (sunsetMinute.port >= board.getMinimumNumber() && sunsetMinute.port <= board.getMaximumNumber() && !values.contains(sunsetMinute.port)) {
				values.add(sunsetMinute.port);
				items.add(sunsetMinute);
			}

			ServerConfig sunriseMinute = new ServerConfig();
			sunriseMinute.label = activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "sunrise_minute"));
			sunriseMinute.unit = "'";
			String sunrise = channel.getJSONObject("astronomy").getString("sunrise");
			sunriseMinute.port = Integer.parseInt(sunrise.substring(sunrise.indexOf(":") + 1, sunrise.indexOf(" ")));
			if (sunriseMinute.port >= board.getMinimumNumber() && sunriseMinute.port <= board.getMaximumNumber() && !values.contains(sunriseMinute.port)) {
				values.add(sunriseMinute.port);
				items.add(sunriseMinute);
			}

			// The list may be empty when no value fits the board; onBtnDoneClicked then finds no
			// numbers and shows its error dialog.
			activity.adapter = new WeatherAdapter(activity, items);
			activity.overviewList.setAdapter(activity.adapter);
			activity.hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
			activity.hideProgress();
			DialogButton yes = new DialogButton();
			yes.text = activity.getString(R.string.ok);
			yes.action = DialogAction.OK_FAILURE;
			DialogUtils.showInformationDialog(activity, activity, activity.getString(R.string.error_en),
					activity.getString(ViewUtils.getLocalizedStringResourceIdentifier(activity, "information_no_results")), null, yes);
		}
	}
}
