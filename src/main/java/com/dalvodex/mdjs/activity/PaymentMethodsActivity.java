/*
 * The deposit screen. It loads the active payment methods when it is created, and loads them again
 * on resume when a pause cancelled that request before the list arrived. The user checks one of
 * five amount boxes, picks a method and, optionally, a saved card. onBtnDepositClicked then takes
 * one of three routes: postDepositVoucher for a voucher, BankTransferActivity for a bank transfer,
 * or postDeposit for any other method. The package's callback classes hand results back through
 * the static helpers showPaymentMethods and showPaymentPage. Until accountId is set, and
 * defaultAmount too for anything but a voucher, the deposit button only shows a message.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.RecyclerSelectionListener;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.request.DepositWalletRequest;
import com.dalvodex.mdjs.core.model.game.PaymentMethod;
import com.dalvodex.mdjs.core.model.game.TransactionBalanceAccount;
import com.dalvodex.mdjs.core.util.helper.UiHelper;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.CardClickListener;
import com.dalvodex.mdjs.util.adapter.PaymentMethodAdapter;
import com.dalvodex.mdjs.util.adapter.TransactionBalanceAdapter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deposit: the user picks one of the active payment methods and an amount (100 to 500). A voucher
 * is redeemed with its code, a bank transfer opens the transfer screen, and any other method
 * registers the deposit and opens the payment web page (a saved card can be picked for
 * WebPayOneClick).
 */
public class PaymentMethodsActivity extends FragmentActivity implements DialogActionListener, CardClickListener {

	private static final String TAG = PaymentMethodsActivity.class.getSimpleName();

	/** The payment page ends on this unreachable host, where HtmlWebViewClient reads the result. */
	private static final String SUCCESS_URL = "http://topupcompleted/";

	/* Helpers */
	NetworkStatus helper = NetworkStatus.createInstance(this);

	/* Amount */
	String defaultAmount = "";
	/**
	 * The five boxes in layout order; checkSelectedAmount sets them by index from its five flags,
	 * so both must keep the same count and order.
	 */
	private CheckBox[] amountBoxes;

	/* Payment methods */
	PaymentMethodAdapter methodsAdapter;
	/** True when the method list request was cancelled on pause before the list was loaded. */
	private boolean reloadMethods;
	ImageView selectedImage;
	Queue<ImageView> imageQueue = new LinkedList<>();
	/** The chosen payment method code, e.g. "WebPayOneClick". */
	String accountId = "";
	/** The chosen payment method name. */
	String paymentReference = "";
	RecyclerView methodsList;
	View redirectLayout;
	/** True for a voucher, which brings its own amount. */
	boolean hasAmount;
	/**
	 * Read only on the voucher route, that is when hasAmount is true.
	 */
	private EditText voucherCodeInput;

	/* Saved cards */
	ArrayList<TransactionBalanceAccount> transactionBalanceAccounts = new ArrayList<>();
	/**
	 * Created with an empty list and this activity as its CardClickListener, so taps on a card
	 * arrive in onCardClick.
	 */
	TransactionBalanceAdapter cardsAdapter;
	TextView selectedCardText;
	RecyclerView cardsList;
	/**
	 * -1 means no card is chosen; any other value is sent only with the WebPayOneClick method.
	 */
	private int selectedCardId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		AnalyticsHelper.logScreen(this, "WALLET.DEPOSIT");

		setContentView(R.layout.activity_payment_methods);

		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView backImage = (ImageView) findViewById(R.id.option_back);
		UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), backImage, R.color.app_main, R.color.app_secondary);

		// amounts
		amountBoxes = new CheckBox[]{
				(CheckBox) findViewById(R.id.firstAmount),
				(CheckBox) findViewById(R.id.secondAmount),
				(CheckBox) findViewById(R.id.thirdAmount),
				(CheckBox) findViewById(R.id.fourthAmount),
				(CheckBox) findViewById(R.id.fifthAmount)};
		// A single listener instance serves all five boxes.
		View.OnClickListener amountListener = new PaymentAmountClickListener(this);
		for (CheckBox amountBox : amountBoxes) {
			amountBox.setOnClickListener(amountListener);
		}

		// payment methods
		methodsList = (RecyclerView) findViewById(R.id.payment_methods_list);
		methodsList.setLayoutManager(new LinearLayoutManager(this));
		methodsList.addOnItemTouchListener(new RecyclerSelectionListener(this, new PaymentMethodItemClickListener(this)));
		redirectLayout = findViewById(R.id.redirect_layout);
		voucherCodeInput = (EditText) findViewById(R.id.voucher_code);

		// saved cards
		cardsList = (RecyclerView) findViewById(R.id.payment_cards_list);
		cardsList.setLayoutManager(new LinearLayoutManager(this));
		cardsAdapter = new TransactionBalanceAdapter(this, new ArrayList<TransactionBalanceAccount>(), this);
		cardsList.setAdapter(cardsAdapter);
		selectedCardText = (TextView) findViewById(R.id.selected_card);
		selectedCardText.setOnClickListener(new PaymentMethodsToggleClickListener(this));

		// PaymentMethodsCallback hides this dialog on both success and failure.
		DialogUtils.showLoadingDialog(this);
		RequestManager.getInstance(this).getDepositPaymentMethods(new PaymentMethodsCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the request goes out, so a second resume does not send it
		// again.
		if (reloadMethods) {
			reloadMethods = false;
			DialogUtils.showLoadingDialog(this);
			RequestManager.getInstance(this).getDepositPaymentMethods(new PaymentMethodsCallback(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
		// Dialogs are hidden first, because the requests cancelled below will not call back to
		// hide them.
		DialogUtils.hideDialogs(this);
		// A null adapter means showPaymentMethods has not run yet. The list request cancelled
		// below must then be sent again in onResume; deposit and voucher requests cancelled here
		// are not re-sent.
		if (methodsAdapter == null) {
			reloadMethods = true;
		}
		RequestManager.getInstance(this).cancelRequest("DEPOSIT_PAYMENT_METHODS");
		RequestManager.getInstance(this).cancelRequest("DEPOSIT");
		RequestManager.getInstance(this).cancelRequest("DEPOSIT_VOUCHER");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
	}

	// -------------------------------------------------------------------------
	//                                  Listeners
	// -------------------------------------------------------------------------

	public void onBtnBackClicked(View view) {
		finish();
	}

	/** Opens the method list again to change the choice. */
	public void onBtnPaymentMethodClicked(View view) {
		methodsList.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCardClick(int checkedPosition, String cardNumber, int accountId) {
		// checkCard's result decides the outcome. When it is false, the stored id goes back to -1
		// and the card list stays as it is.
		boolean selected = cardsAdapter.checkCard(checkedPosition);
		cardsAdapter.notifyDataSetChanged();
		// This accountId is the card's parameter and hides the field that holds the method code.
		selectedCardId = selected ? accountId : -1;
		if (selected) {
			selectedCardText.setText(String.format(getString(R.string.deposit_card_number), cardNumber));
			cardsList.setVisibility(View.GONE);
			selectedCardText.setVisibility(View.VISIBLE);
		}
	}

	public void onBtnDepositClicked(View view) {
		if (DateUtils.isEmpty(accountId)) {
			DialogUtils.showInformationMessageDialog(this, getString(R.string.deposit_select_payment_method), getString(R.string.deposit_title));
			return;
		}

		// voucher: redeemed with its code, for the voucher's own amount
		if (hasAmount) {
			String code = voucherCodeInput.getText().toString().trim();
			if (DateUtils.isEmpty(code)) {
				DialogUtils.showInformationMessageDialog(this, getString(R.string.voucher_code_error), getString(R.string.deposit_title));
				return;
			}
			JSONObject body = null;
			try {
				body = new JSONObject().put("voucherCode", code);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			DialogUtils.showLoadingDialog(this);
			RequestManager.getInstance(this).postDepositVoucher(body, new VoucherDepositCallback(this));
			return;
		}

		// Every route after the voucher needs an amount box to be chosen.
		if (DateUtils.isEmpty(defaultAmount)) {
			DialogUtils.showInformationMessageDialog(this, getString(R.string.amount_error), getString(R.string.deposit_title));
			return;
		}

		// bank transfer: the transfer screen shows the amount and the customer reference
		if (accountId.equalsIgnoreCase("BankTransfer")) {
			// The amount is passed as whole units; for example "200" becomes 200.
			BankTransferActivity.show(this, Integer.parseInt(defaultAmount));
			return;
		}

		// card: the deposit is registered (amount in cents), then the payment page is opened
		DepositWalletRequest depositRequest = new DepositWalletRequest(accountId, "" + Long.parseLong(defaultAmount) * 100);
		// The code match is exact and case-sensitive here, while the bank-transfer match above
		// ignores case.
		if (selectedCardId != -1 && accountId.equals("WebPayOneClick")) {
			depositRequest.setPaymentAccountID(String.valueOf(selectedCardId));
		}
		depositRequest.setSuccessURL(SUCCESS_URL);
		JSONObject body;
		try {
			// Gson serialises the request object and org.json parses it again, because
			// RequestManager takes a JSONObject. If parsing fails, nothing is sent and no loading
			// dialog is shown.
			body = new JSONObject(new Gson().toJson(depositRequest));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		AnalyticsHelper.logEventWithCategoryAndAction(this, "WALLET", "DEPOSIT_PRESSED");
		DialogUtils.showLoadingDialog(this);
		RequestManager.getInstance(this).postDeposit(body, new DepositCallback(this));
	}

	@Override
	public void onActionClicked(DialogAction action) {
		// Only SETTINGS acts. It comes from the settings dialog that the callbacks show when the
		// device is offline, and it opens the Wi-Fi settings.
		switch (action) {
			case SETTINGS:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
			default:
				break;
		}
	}

	// -------------------------------------------------------------------------
	//                                  Common logic
	// -------------------------------------------------------------------------

	/** Checks only the given amount box. */
	final void checkSelectedAmount(boolean first, boolean second, boolean third, boolean fourth, boolean fifth) {
		// The flags follow box order. For example, (false, true, false, false, false) checks only
		// the second box, so the CheckBoxes act as one single choice.
		boolean[] checked = {first, second, third, fourth, fifth};
		for (int i = 0; i < amountBoxes.length; i++) {
			amountBoxes[i].setChecked(checked[i]);
		}
	}

	/** Lists the loaded payment methods. */
	static void showPaymentMethods(PaymentMethodsActivity activity, ArrayList<PaymentMethod> methods) {
		// Each load builds a new adapter that replaces any earlier list. Once it is set, onPause
		// no longer flags a reload.
		activity.methodsAdapter = new PaymentMethodAdapter(methods);
		activity.methodsList.setAdapter(activity.methodsAdapter);
	}

	/** Opens the payment page of the registered deposit with the session cookie. */
	static void showPaymentPage(PaymentMethodsActivity activity, String url) {
		// This is the same stored login cookie that APIJsonObjectRequest sends, so the page opens
		// in the logged-in session. With no cookie, the header map stays empty.
		HashMap<String, String> headers = new HashMap<>();
		String cookie = AppPreferences.getLoginCookie(activity);
		if (cookie != null) {
			headers.put("Cookie", cookie);
		}
		HTMLActivity.show(activity, activity.getString(R.string.deposit_title), url, headers);
	}

	public static void show(Context context) {
		Intent intent = new Intent(context, PaymentMethodsActivity.class);
		// SINGLE_TOP reuses the screen when it is already on top of the task; showNormal below
		// always starts a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	public static void showNormal(Context context) {
		context.startActivity(new Intent(context, PaymentMethodsActivity.class));
	}
}
