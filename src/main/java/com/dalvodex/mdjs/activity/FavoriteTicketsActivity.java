/*
 * Lists the coupons the player saved as favorites and lets one be loaded as the draft coupon of
 * its game. Each onResume rebuilds the shared favoriteCoupons list: it clears the list and reads
 * JSON records from FavoritesRepository. It parses the first entry of each record's "coupons"
 * array into an MLCoupon with Gson, converts those against the game rules loaded in onCreate, and
 * refreshes the adapter and empty state. Tapping a ticket either installs it in MemoryCache and
 * opens PlayNumberGameActivity at once, or, when the game already has a draft with columns, asks
 * first and finishes the work in onActionClicked.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.MLCoupon;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.core.util.helper.UiHelper;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.FavoriteTicketsAdapter;
import com.dalvodex.mdjs.util.adapter.OnFavoriteTicketClickListener;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteTicketsActivity extends FragmentActivity implements DialogActionListener,OnFavoriteTicketClickListener {

	private static final String logTag = FavoriteTicketsActivity.class.getSimpleName();

	private NetworkStatus contextHelper = NetworkStatus.createInstance(this);

	private RecyclerView couponsRecycler;
	FavoriteTicketsAdapter couponsAdapter;
	private View emptyLayout;

	/**
	 * Rules for all games, which convertCoupons passes to Coupon.fromMLCoupon for each saved
	 * coupon.
	 */
	private GameRulesConfig gameRulesConfig;

	private ArrayList<MLCoupon> savedCoupons;

	/**
	 * The adapter holds this same list object, so it is filled and cleared in place and followed
	 * by notifyDataSetChanged rather than replaced.
	 */
	ArrayList<Coupon> favoriteCoupons = new ArrayList<>();
	ArrayList<JSONObject> favoriteCouponJson;
	private JSONObject favoriteCouponsObject;

	private Gson gson = new Gson();

	/**
	 * The ticket tapped most recently; the OK_SUCCESS case reads it after the overwrite dialog.
	 */
	private Coupon selectedCoupon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.debug(logTag,"onCreate");

		AnalyticsHelper.logScreen(this, "FAVORITE_TICKETS");

		gameRulesConfig = AppPreferences.getGameRulesConfiguration(this);

		setContentView(R.layout.activity_favorite_tickets);

		View root = findViewById(R.id.container);
		root.setBackgroundColor(ContextCompat.getColor(this, R.color.background_general_option));

		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView btnBack = (ImageView) findViewById(R.id.option_back);
		UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), btnBack, R.color.app_main, R.color.app_secondary);

		couponsRecycler = (RecyclerView) findViewById(R.id.listview_favorite_tickets);
		couponsRecycler.setLayoutManager(new LinearLayoutManager(this));

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
				DividerItemDecoration.VERTICAL);
		couponsRecycler.addItemDecoration(dividerItemDecoration);

		// The empty-state texts are set once here; updateEmptyState later only toggles the
		// layout's visibility.
		emptyLayout = findViewById(R.id.layout_empty);

		TextView emptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
		emptyTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		emptyTitle.setText(R.string.empty_en);
		emptyTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

		TextView emptySubtitle = (TextView) emptyLayout.findViewById(R.id.empty_subtitle);
		emptySubtitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		emptySubtitle.setText(R.string.empty_favorite_tickets_info_en);
		emptySubtitle.setTextColor(ContextCompat.getColor(this, R.color.white));

		ImageView emptyImage = (ImageView) emptyLayout.findViewById(R.id.empty_image);
		emptyImage.setImageResource(R.drawable.ic_transparent_saved);

		// The adapter starts on the still-empty list; onResume supplies the rows.
		couponsAdapter = new FavoriteTicketsAdapter(this, favoriteCoupons,contextHelper);
		couponsAdapter.setOnFavoriteTicketClickListener(this);
		couponsRecycler.setAdapter(couponsAdapter);

		//add swipe animation
		ItemTouchHelper.Callback callback = new FavoriteTicketSwipeCallback(this);
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(couponsRecycler);
	}

	@Override
	protected void onStart() {
		super.onStart();

		Logger.debug(logTag,"onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();

		Logger.debug(logTag,"onResume");

		// Clearing and notifying before the reload keeps earlier rows from being shown twice, so
		// each resume reflects the repository as it is now.
		favoriteCoupons.clear();
		if(couponsAdapter!=null){
			couponsAdapter.notifyDataSetChanged();
		}
		favoriteCouponJson = FavoritesRepository.getFavoriteCoupons(this);
		ArrayList<MLCoupon> tempCouponList= new ArrayList<>();
		for(int i=0;i<favoriteCouponJson.size();i++) {
			MLCoupon tempCoupon = null;
			try {
				// Only the first coupon in each record's "coupons" array is read; a JSONException
				// leaves tempCoupon null, and that null is still added to the list.
				tempCoupon = gson.fromJson(favoriteCouponJson.get(i).getJSONArray("coupons").get(0).toString(), MLCoupon.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			tempCouponList.add(tempCoupon);
		}
		// An empty result passes null, which makes convertCoupons fall back to savedCoupons.
		if(tempCouponList.size()>0){
			appendCoupons(tempCouponList);
		}else{
			appendCoupons(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		Logger.debug(logTag,"onPause");

		DialogUtils.hideDialogs(this);

		// Requests under these three tags are cancelled whenever the screen leaves the foreground.
		RequestManager.getInstance(this).cancelRequest("COUPON_FAVORITE");
		RequestManager.getInstance(this).cancelRequest("SAVE_COUPON_FAVORITES");
		RequestManager.getInstance(this).cancelRequest("DELETE_FAVORITE_COUPON");

	}

	@Override
	protected void onStop() {
		super.onStop();

		Logger.debug(logTag,"onStop");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Logger.debug(logTag,"onDestroy");

		View root = findViewById(R.id.root);
		UiHelper.unbindDrawables(root);

		UiHelper.gc();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		// A 16-bit window format with dithering added to soften banding.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	private void appendCoupons(ArrayList<MLCoupon> coupons) {
		// Converted coupons are appended after whatever favoriteCoupons already holds; onResume
		// clears the list first so records are not repeated across resumes.
		favoriteCoupons.addAll(convertCoupons(coupons));

		if (couponsAdapter != null) {
			couponsAdapter.notifyDataSetChanged();
		}
		updateEmptyState();
	}

	private ArrayList<Coupon> convertCoupons(ArrayList<MLCoupon> mlCoupons) {
		ArrayList<Coupon> coupons = new ArrayList<>();

		Coupon coupon;

		if(mlCoupons!=null) {

			for (MLCoupon mlCoupon : mlCoupons) {

				// A null from Coupon.fromMLCoupon is skipped, so the result can be shorter than
				// the input list.
				coupon = Coupon.fromMLCoupon(gameRulesConfig, mlCoupon, false);

				if (coupon != null) {
					coupons.add(coupon);
				}

			}

		}else {
			if (savedCoupons != null) {

				for (MLCoupon mlCoupon : savedCoupons) {

					coupon = Coupon.fromMLCoupon(gameRulesConfig, mlCoupon, false);

					if (coupon != null) {
						coupons.add(coupon);
					}

				}

			}
		}

		return coupons;
	}

	public void onBtnBackClicked(View view) {
		finish();
	}

	@Override
	public void onActionClicked(DialogAction action) {

		switch (action) {

			case CANCEL:
				break;

			// Reached from the overwrite dialog's Proceed button. The selected coupon replaces the
			// draft, its multiplier is taken from its first column (or 1 if it has none), and the
			// game screen opens without the Boolean argument used in onItemClick.
			case OK_SUCCESS:

				//update cached coupon to play as draft
				MemoryCache.getInstance().setDraftCoupon(selectedCoupon.gameId, selectedCoupon);

				selectedCoupon.multiplier = 1;
				if(selectedCoupon.columns.size()>0){
					selectedCoupon.multiplier = selectedCoupon.columns.get(0).multiplier;
				}

				PlayNumberGameActivity.show(FavoriteTicketsActivity.this, AppPreferences.getGUIFormatConfiguration(FavoriteTicketsActivity.this).getLobbyGameByGameId(selectedCoupon.gameId));

				break;

			case OK_FAILURE:

				break;

			case OK_FINISH:

				// If the stored favorites still hold coupons, a warning is shown whose OK button
				// carries OK_FINISH again and whose Cancel does nothing; a JSONException is only
				// printed.
				favoriteCouponsObject = FavoritesRepository.getFavoriteCouponsAsObject(this);

				try {
					if(favoriteCouponsObject.getJSONArray("coupons").length()>0) {

						DialogButton cancel = new DialogButton();
						cancel.text = getString(R.string.cancel_en);
						cancel.action = DialogAction.CANCEL;

						DialogButton ok = new DialogButton();
						ok.text = getString(R.string.ok);
						ok.action = DialogAction.OK_FINISH;

						DialogUtils.showInformationDialog(this, this, getString(R.string.warning_en), getString(R.string.information_favorite_local_coupons_en), cancel, ok);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;

			case SETTINGS:

				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

				break;
		}

	}

	final void updateEmptyState() {

		// The empty layout is hidden once the adapter has rows and shown otherwise; it is only
		// touched when it was found in the layout.
		if ((couponsAdapter.getItemCount() > 0) && (emptyLayout != null)) {
			emptyLayout.setVisibility(View.INVISIBLE);
		} else if (emptyLayout != null) {
			emptyLayout.setVisibility(View.VISIBLE);
		}

	}

	public static void show(Context context) {
		Intent intent = new Intent(context, FavoriteTicketsActivity.class);
		context.startActivity(intent);
	}

	/**
	 * If this screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities above
	 * it; the game id is passed as "game_id".
	 */
	public static void showAndClearStack(Context context, int gameId) {
		Intent intent = new Intent(context, FavoriteTicketsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("game_id", gameId);
		context.startActivity(intent);
	}

	@Override
	public void onItemClick(View v, int position, Coupon coupon) {

		// Stored for the dialog path, where OK_SUCCESS needs to know which ticket was tapped.
		selectedCoupon = coupon;

		String title = getString(R.string.warning_en);
		String message = getString(R.string.information_favorite_overwrite_draft_en);

		Coupon draftCoupon = MemoryCache.getInstance().getDraftCoupon(coupon.gameId);

		// A draft with at least one column would be overwritten, so the user must confirm: Cancel
		// maps to OK_FAILURE, which does nothing, and Proceed maps to OK_SUCCESS.
		if(draftCoupon != null && draftCoupon.columns.size() > 0) {

			DialogButton cancel = new DialogButton();
			cancel.text = getString(R.string.cancel_en);
			cancel.action = DialogAction.OK_FAILURE;

			DialogButton ok = new DialogButton();
			ok.text = getString(R.string.proceed_en);
			ok.action = DialogAction.OK_SUCCESS;

			DialogUtils.showInformationDialog(FavoriteTicketsActivity.this, FavoriteTicketsActivity.this, title, message, cancel, ok);

			return;
		}

		//update cached coupon to play as draft
		MemoryCache.getInstance().setDraftCoupon(coupon.gameId, coupon);

		LobbyGame lobbyGame = AppPreferences.getGUIFormatConfiguration(FavoriteTicketsActivity.this).getLobbyGameByGameId(coupon.gameId);

		PlayNumberGameActivity.show(FavoriteTicketsActivity.this, lobbyGame,Boolean.TRUE);
	}
}
