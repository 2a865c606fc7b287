/*
 * Lists the past draws of one game, named by a LobbyGame in the intent, and closes if the game or
 * its rules are missing. onCreate requests the latest consecutive draws. The draw number field
 * searches by number and the calendar searches by day, and each request opens a loading dialog and
 * passes its answer to a callback built with this activity. updateUI shows a list or the empty
 * view, and onPause cancels all three request tags. When no draws had been stored before a pause,
 * onResume requests the latest draws again.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.MLDraw;
import com.dalvodex.mdjs.dialog.DateSelectionCallback;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.PastDrawClickListener;
import com.dalvodex.mdjs.util.adapter.PastDrawsAdapter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

/**
 * Lists the past draws of one game: the latest consecutive draws first, then the result of a
 * search by draw number or by day. A row opens the details of that draw.
 */
public class PastDrawsNumberGameActivity extends FragmentActivity implements DialogActionListener,
		DateSelectionCallback, PastDrawClickListener {

	private static final String TAG = PastDrawsNumberGameActivity.class.getSimpleName();

	NetworkStatus tracker = NetworkStatus.createInstance(this);

	/**
	 * This is not assigned in this class; onPause treats null as meaning the first list has not
	 * arrived yet.
	 */
	ArrayList<MLDraw> draws;
	EditText drawNumberField;

	private LobbyGame lobbyGame;
	private WinningNumber winningNumber;
	private RecyclerView drawsView;
	private View emptyLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		lobbyGame = (LobbyGame) getIntent().getSerializableExtra("lobby_game");
		if (lobbyGame == null) {
			finish();
			return;
		}

		GameRulesConfiguration gameRules = AppPreferences.getGameRulesConfiguration(getApplicationContext())
				.getGameRulesConfigurationByGameId(lobbyGame.getLobbyGameId());
		if (gameRules == null) {
			finish();
			return;
		}
		if (gameRules.getGameName() != null) {
			AnalyticsHelper.logScreenWithExtra(this, "DRAWS.ALL_FOR.%s", gameRules.getGameName().toUpperCase());
		}

		// This may be null; updateUI then counts zero balls.
		winningNumber = AppPreferences.getGUIFormatConfiguration(this).getGuiConfiguration()
				.getWinningNumberByGameId(lobbyGame.getLobbyGameId());

		setContentView(R.layout.activity_past_draws_number_game);

		// A colour that will not parse keeps the layout background.
		try {
			findViewById(R.id.container).setBackgroundColor(Color.parseColor(lobbyGame.getLobbyBackgroundColor()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		titleView.setText(R.string.past_draw_capitalized_en);

		ImageView backButton = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);

		ImageView calendarButton = (ImageView) findViewById(R.id.option_calendar);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), calendarButton, R.color.app_main, R.color.app_secondary);
		calendarButton.setOnClickListener(new PastDrawsDatePickerClickListener(this));

		drawNumberField = (EditText) findViewById(R.id.draw_number);
		drawNumberField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		drawNumberField.setOnEditorActionListener(new PastDrawsSearchEditorListener(this));

		drawsView = (RecyclerView) findViewById(R.id.past_draws_overview);
		drawsView.setLayoutManager(new LinearLayoutManager(this));
		drawsView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		emptyLayout = findViewById(R.id.layout_empty);
		TextView emptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
		emptyTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		emptyTitle.setText(R.string.information_no_data_available);
		((ImageView) emptyLayout.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_transparent_history);

		// The first list is requested as soon as the views exist.
		loadConsecutiveDraws();
	}

	/** True when the draws request was cancelled on pause before the draws were loaded. */
	private boolean reloadDraws;

	@Override
	protected void onResume() {
		super.onResume();
		if (reloadDraws) {
			// The flag is cleared before reloading. If this load is cancelled as well, onPause
			// sets the flag again while draws is still null.
			reloadDraws = false;
			loadConsecutiveDraws();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
		DialogUtils.hideDialogs(this);
		// The flag is set before the requests are cancelled, since a cancelled request brings no
		// answer that could fill draws.
		if (draws == null) {
			reloadDraws = true;
		}
		// A search by number or by date cancelled here is not repeated on resume; only the list of
		// latest draws is.
		RequestManager.getInstance(this).cancelRequest("GET_DRAW_CONSECUTIVES");
		RequestManager.getInstance(this).cancelRequest("GET_DRAW_LAST_BY_DATE");
		RequestManager.getInstance(this).cancelRequest("GET_DRAW_BY_DRAW_NUMBER");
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

	/**
	 * Shows the given draws, or the empty view when there are none (null clears the list).
	 */
	void updateUI(ArrayList<MLDraw> draws, long date) {
		if (draws == null || draws.isEmpty()) {
			// Removing the adapter drops any rows from an earlier result.
			drawsView.setAdapter(null);
			drawsView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
		// One row holds every ball of the game, plus the ellipsis ball of layout 5271, at most 10.
		int balls = winningNumber != null && winningNumber.getBalls() != null ? winningNumber.getBalls().size() : 0;
		if (lobbyGame.getLobbyGameId() == Statics.LOTO_CHILE) {
			balls++;
		}
		// For example, 6 balls give 7 for LOTO_CHILE and 6 for other games. No winning numbers
		// gives 0, which max raises to 1, and 12 balls give 10.
		drawsView.setAdapter(new PastDrawsAdapter(this, draws, lobbyGame, winningNumber, Math.max(1, Math.min(balls, 10)), this));
		emptyLayout.setVisibility(View.GONE);
		drawsView.setVisibility(View.VISIBLE);
	}

	/**
	 * Searches the typed draw number; an empty field lists the latest draws again.
	 */
	void searchDraws() {
		// Trimming makes a field of only spaces count as empty.
		String drawNumber = drawNumberField.getText().toString().trim();
		if (drawNumber.isEmpty()) {
			loadConsecutiveDraws();
			return;
		}
		DialogUtils.showLoadingDialog(this);
		// The number is sent as typed, as a string.
		RequestManager.getInstance(this).getDrawByDrawNumber(lobbyGame.getLobbyGameId(), drawNumber, new PastDrawsByNumberCallback(this));
	}

	/**
	 * Lists the draws of the picked day; month is zero-based here and one-based in the request.
	 */
	@Override
	public void onDateSet(int year, int month, int day) {
		// The number field is cleared so it shows no stale number next to the results for the
		// picked day.
		drawNumberField.setText("");
		DialogUtils.showLoadingDialog(this);
		// Picking 5 March 2020 arrives as month 2 and is sent as 3. The answer goes to
		// PastDrawsConsecutiveDrawCallback, not to the callback used for the latest draws.
		RequestManager.getInstance(this).getDrawLastByDate(lobbyGame.getLobbyGameId(), day, month + 1, year, new PastDrawsConsecutiveDrawCallback(this));
	}

	@Override
	public void onPastDrawClick(MLDraw draw, int drawNumber) {
		// The draw number is passed alongside the draw itself.
		PastDrawNumberGameActivity.show(this, lobbyGame, draw, drawNumber);
	}

	public void onBtnBackClicked(View v) {
		finish();
	}

	@Override
	public void onActionClicked(DialogAction dialogAction) {
		switch (dialogAction) {
			case SETTINGS:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
			default:
				break;
		}
	}

	private void loadConsecutiveDraws() {
		// The loading dialog opens before the request; onPause hides it through hideDialogs if the
		// answer has not arrived.
		DialogUtils.showLoadingDialog(this);
		RequestManager.getInstance(this).getDrawConsecutives(lobbyGame.getLobbyGameId(), new PastDrawsConsecutiveCallback(this));
	}

	/**
	 * Opens the past draws of the given game.
	 */
	public static void show(Context context, LobbyGame lobbyGame) {
		Intent intent = new Intent(context, PastDrawsNumberGameActivity.class);
		// The key lobby_game must match the one onCreate reads, and the game travels as a
		// Serializable extra.
		intent.putExtra("lobby_game", lobbyGame);
		context.startActivity(intent);
	}
}
