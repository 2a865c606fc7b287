/*
 * Shows the wallet: current balance, time of the last load, online deposit total and the maximum
 * withdrawable amount. onResume and the refresh button both call loadWalletBalance, which shows a
 * loading dialog and asks RequestManager for the balance through a WalletScreenBalanceCallback.
 * showWalletBalance writes the result into the views and sets withdrawAllowed, which decides
 * whether the withdraw button opens the withdraw flow or an info dialog. onPause hides dialogs and
 * cancels the request tagged "WALLET_BALANCE". When started with an ACTION_VIEW intent, both back
 * paths open the operator lobby in a cleared task before finishing.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.WalletBalance;
import com.dalvodex.mdjs.core.util.helper.UiHelper;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.Date;

public class WalletActivity extends FragmentActivity implements DialogActionListener {

	private static final String TAG = WalletActivity.class.getSimpleName();

	NetworkStatus activityHelper = NetworkStatus.createInstance(this);

	TextView withdrawPendingText;

	/**
	 * Set in onCreate when the starting intent's action is ACTION_VIEW. Back then routes to the
	 * lobby instead of simply finishing.
	 */
	private boolean launchedFromView = false;
	/**
	 * Stays false until a non-null balance with a positive withdrawal limit arrives, so a tap on
	 * withdraw before loading shows the info dialog.
	 */
	boolean withdrawAllowed;

	private TextView depositInfoText;
	TextView walletBalanceText;
	TextView depositTotalText;
	private TextView depositInfoDataText;

	private TextView withdrawInfoText;
	private TextView withdrawInfoDataText;
	TextView walletDateText;

	RelativeLayout withdrawTile;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		AnalyticsHelper.logScreen(this, "WALLET");

		Intent intent = getIntent();
		// getAction can be null, for example when show() starts the activity, so it is checked
		// before equals.
		if(intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
			launchedFromView = true;
		}

		setContentView(R.layout.activity_wallet);

		withdrawTile = (RelativeLayout) findViewById(R.id.withdraw_tile);

		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView setting = (ImageView) findViewById(R.id.option_back);
		UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), setting, R.color.app_main, R.color.app_secondary);


		ImageView refresh = (ImageView) findViewById(R.id.option_refresh);
		UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), refresh, R.color.app_main, R.color.app_secondary);

		TextView txtv_wallet = (TextView) findViewById(R.id.txtv_wallet);
		txtv_wallet.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		walletBalanceText = (TextView) findViewById(R.id.txtv_wallet_balance);
		walletBalanceText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		walletDateText = (TextView) findViewById(R.id.txtv_wallet_date);
		walletDateText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		TextView deposit = (TextView) findViewById(R.id.txtv_deposit);
		deposit.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		depositInfoText = (TextView) findViewById(R.id.txtv_deposit_info);
		depositInfoText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		depositInfoDataText = (TextView) findViewById(R.id.txtv_deposit_info_data);
		depositInfoDataText.setTypeface(TypefaceCache.get(this, "fonts/Roboto-Thin.ttf"));
		
		depositTotalText = (TextView) findViewById(R.id.deposit_total);
		depositTotalText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		TextView total = (TextView) findViewById(R.id.total);
		total.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		ImageView imgvDeposit = (ImageView) findViewById(R.id.imgv_deposit);
		// On screens whose width is 480 or less, the deposit icon is forced to 48 by 48, converted
		// with dpToPx.
		if (UiHelper.getScreenWidth(this) <= 480) {
			ViewGroup.LayoutParams params = imgvDeposit.getLayoutParams();
			params.width = UiHelper.dpToPx(getResources(),48);
			params.height = UiHelper.dpToPx(getResources(),48);
			imgvDeposit.setLayoutParams(params);
		}
		
		TextView withdraw = (TextView) findViewById(R.id.txtv_withdraw);
		withdraw.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		withdrawInfoText = (TextView) findViewById(R.id.txtv_withdraw_info);
		withdrawInfoText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		withdrawInfoDataText = (TextView) findViewById(R.id.txtv_withdraw_info_data);
		withdrawInfoDataText.setTypeface(TypefaceCache.get(this, "fonts/Roboto-Thin.ttf"));
		
		withdrawPendingText = (TextView) findViewById(R.id.withdraw_pending);
		withdrawPendingText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		TextView pending = (TextView) findViewById(R.id.pending);
		pending.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

		ImageView imgvWithdraw = (ImageView) findViewById(R.id.imgv_withdraw);
		// Same narrow-screen resizing as the deposit icon, applied to the withdraw icon.
		if (UiHelper.getScreenWidth(this) <= 480) {
			ViewGroup.LayoutParams params = imgvWithdraw.getLayoutParams();
			params.width = UiHelper.dpToPx(getResources(),48);
			params.height = UiHelper.dpToPx(getResources(),48);
			imgvWithdraw.setLayoutParams(params);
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

		// The balance is reloaded on every resume, so it is refreshed after returning from the
		// deposit or withdraw screens.
		loadWalletBalance();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");

		// Hiding the dialogs removes a loading dialog left showing, and cancelling the tagged
		// request drops the balance load. The next onResume starts a new one.
		DialogUtils.hideDialogs(this);
		RequestManager.getInstance(this).cancelRequest("WALLET_BALANCE");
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

		UiHelper.unbindDrawables(findViewById(R.id.root));
		UiHelper.gc();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Same lobby routing as onBtnBackClicked, run after the default back handling and followed
		// by finish().
		if(launchedFromView) {
			OperatorLobbyActivity.showAndNewClearTask(this);
		}

		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	//////////////////////////////////////////////////////////////////
	//                              OTHER
	//////////////////////////////////////////////////////////////////
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	//////////////////////////////////////////////////////////////////
	//                      UI LISTENERS
	//////////////////////////////////////////////////////////////////
	public void onBtnBackClicked(View view) {
		if(launchedFromView) {
			OperatorLobbyActivity.showAndNewClearTask(this);
		}

		finish();
	}

	public void onBtnWithdrawClicked(View view) {
		// Reflects the last balance shown. When it is false, the info dialog offers only CANCEL,
		// which onActionClicked ignores.
		if(withdrawAllowed) {
			ActivityWithdrawLogin.show(WalletActivity.this);
		} else {
			DialogUtils.showInformationMessageDialogType(this, getString(R.string.no_available_withdraw), getString(R.string.info), DialogAction.CANCEL);
		}
	}

	public void onBtnDepositClicked(View view) {
		PaymentMethodsActivity.show(this);
	}

	public void onBtnRefreshClicked(View view) {
		loadWalletBalance();
	}

	//////////////////////////////////////////////////////////////////
	//                      DIALOG LISTENER
	//////////////////////////////////////////////////////////////////
	@Override
	public void onActionClicked(DialogAction action) {
		// Only SETTINGS does anything here, opening the system Wi-Fi settings; every other action
		// just lets the dialog close.
		switch (action) {
            case CANCEL:
                break;

            case OK_SUCCESS:
                break;

			case OK_FAILURE:
				break;

			case SETTINGS:
				Intent panelIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(panelIntent);
				break;

            default:
                break;
        }
	}

	public static void show(Context context) {
		Intent intent = new Intent(context,WalletActivity.class);
		// With SINGLE_TOP, a wallet already at the top of the task is reused instead of stacked.
		// onNewIntent is not overridden, so launchedFromView keeps its earlier value.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}


	private void loadWalletBalance() {

		// The loading dialog is shown before the request is sent. onPause hides it if the screen
		// goes away first.
		DialogUtils.showLoadingDialog(this);
		// The callback is given this activity so that it can hand the result to showWalletBalance.
		RequestManager.getInstance(this).getWalletBalance(new WalletScreenBalanceCallback(this));
	}

	// Fills the screen with the received balance; the withdraw tile is enabled only when withdrawals are allowed
	static void showWalletBalance(WalletActivity activity, WalletBalance balance) {
		// A null balance leaves every view and withdrawAllowed as they were, so the previous
		// figures and the withdraw state remain.
		if (balance != null) {
			activity.walletBalanceText.setText(AmountFormatter.formatAmount(balance.getCurrentBalance()));
			// The date is the device's current time at display, not a value from the balance. It
			// is formatted as day, full month name, year, then 24-hour time with seconds.
			activity.walletDateText.setText(DateFormatter.parseTimestamp(new Date(), "dd MMMM yyyy - HH:mm:ss"));

			// setBackground exists from API 16 (Jelly Bean); older devices use the deprecated
			// setBackgroundDrawable with the same drawable choice.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// For example, a limit of 25.0 selects the normal tile background, while 0.0 or a
				// negative limit selects the disabled background.
				activity.withdrawTile.setBackground(balance.getMaxAllowedWithdrawals() > 0.0
						? ContextCompat.getDrawable(activity, R.drawable.drawable_general_option_bg_to_general_option_bg_transparent)
						: ContextCompat.getDrawable(activity, R.drawable.drawable_general_option_disabled_bg));
			} else {
				activity.withdrawTile.setBackgroundDrawable(balance.getMaxAllowedWithdrawals() > 0.0
						? ContextCompat.getDrawable(activity, R.drawable.drawable_general_option_bg_to_general_option_bg_transparent)
						: ContextCompat.getDrawable(activity, R.drawable.drawable_general_option_disabled_bg));
			}

			// Uses the same > 0.0 test as the background, so the tile's look and the withdraw
			// button's behaviour always agree.
			activity.withdrawAllowed = balance.getMaxAllowedWithdrawals() > 0.0;
			// The pending withdrawal field displays the maximum allowed withdrawal amount,
			// formatted by AmountFormatter.
			activity.withdrawPendingText.setText(AmountFormatter.formatAmount(balance.getMaxAllowedWithdrawals()));
			activity.depositTotalText.setText(AmountFormatter.formatAmount(balance.getOnlineDeposits()));
		}
	}
}
