/*
 * Shows the outcome of a deposit. show() puts a transaction id and success and pending flags into
 * an Intent. onCreate reads them, binds and styles the result TextViews, shows a loading dialog
 * and asks RequestManager for the transaction details with a TransactionDetailsCallback.
 * showTransactionDetails is static and takes the activity explicitly. It writes into the
 * activity's package-private view fields and chooses between the failure, success and pending
 * layouts. onPause hides dialogs and cancels the details request by its tag. Both back and the
 * wallet button finish this screen and open WalletActivity.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.DepositTransaction;
import com.dalvodex.mdjs.core.model.game.TransactionDetails;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public class TransactionResultActivity extends AppCompatActivity implements DialogActionListener {

    private static final String LOG_TAG = TransactionResultActivity.class.getSimpleName();

    NetworkStatus helper = NetworkStatus.createInstance(this);

    /**
     * Both flags default to false when the intent or extra is missing; with isSuccess false,
     * arriving details always take the failure layout.
     */
    boolean isSuccess = false;

    boolean isPending = false;

    /**
     * Only ever set to true, in showTransactionDetails, when the payment method name matches
     * "WebPayOneClick". The flag then hides or swaps several detail rows.
     */
    boolean isWebPayOneClick = false;

    /**
     * Taken from the "transaction_id" extra and may be null. It is sent as the request key and
     * used as the fallback order key when the response has no unique id.
     */
    String transactionId;

    TransactionDetails transactionDetails;

    ImageView statusLogo;

    TextView statusText;

    TextView orderKeyText;

    TextView depositAmountText;

    TextView authorizationCodeText;

    TextView transactionDateText;

    TextView paymentTypeText;

    TextView cardDigitsText;

    TextView installmentTypeText;

    TextView installmentNumberText;

    TextView rejectionCauseText;

    TextView paymentTypeWebPayText;

    TextView purchaseDescriptionWebPayText;

    @Override
    protected void onPause() {
        super.onPause();

        Logger.d(LOG_TAG, "onPause");

        DialogUtils.hideDialogs(this);

        // Cancels any in-flight request registered under the "TRANSACTION_DETAILS" tag whenever
        // the screen goes to the background.
        RequestManager.getInstance(this).cancelRequest("TRANSACTION_DETAILS");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_result);

        Intent intent = getIntent();

        if (intent != null) {
            transactionId = intent.getStringExtra("transaction_id");
            isSuccess = intent.getBooleanExtra("is_success", false);
            isPending = intent.getBooleanExtra("is_pending", false);
        }

        statusLogo = (ImageView) findViewById(R.id.transaction_status_logo);
        statusText = (TextView) findViewById(R.id.transaction_status_text);
        // Every value row uses RobotoCondensed-Regular; only the purchase-order label below is set
        // to Bold.
        statusText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        TextView purchaseOrderText = (TextView) findViewById(R.id.purchase_order_text);
        purchaseOrderText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

        orderKeyText = (TextView) findViewById(R.id.purchase_order_key);
        orderKeyText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        depositAmountText = (TextView) findViewById(R.id.deposit_amount_text);
        depositAmountText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        authorizationCodeText = (TextView) findViewById(R.id.authorization_code_text);
        authorizationCodeText.setTypeface(
                TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        transactionDateText = (TextView) findViewById(R.id.transaction_date_text);
        transactionDateText.setTypeface(
                TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        paymentTypeText = (TextView) findViewById(R.id.type_of_payment_text);
        paymentTypeText.setTypeface(
                TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        installmentTypeText = (TextView) findViewById(R.id.type_of_installment_text);
        installmentTypeText.setTypeface(
                TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        installmentNumberText =
                (TextView) findViewById(R.id.number_of_installments_text);
        installmentNumberText.setTypeface(
                TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        cardDigitsText = (TextView) findViewById(R.id.card_digits_text);
        cardDigitsText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        rejectionCauseText = (TextView) findViewById(R.id.rejection_cause);
        rejectionCauseText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        paymentTypeWebPayText = (TextView) findViewById(R.id.payment_type_webpayoneclick);
        paymentTypeWebPayText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        purchaseDescriptionWebPayText = (TextView) findViewById(R.id.purchase_description_webpayoneclick);
        purchaseDescriptionWebPayText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        // The dialog is shown before the request starts. DialogUtils.hideDialogs in onPause closes
        // it if the user leaves first.
        DialogUtils.showLoadingDialog(this);

        // Hands the activity to the callback; what happens on response or error is decided inside
        // TransactionDetailsCallback.
        RequestManager.getInstance(TransactionResultActivity.this)
                .getTransactionDetails(
                        transactionId, new TransactionDetailsCallback(TransactionResultActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it always goes to the wallet.
        goToWallet();
    }

    @Override
    public void onActionClicked(DialogAction action) {
        // Only two actions do anything. SETTINGS opens the system Wi-Fi settings through its
        // action string, and OK_FAILURE closes this activity. CANCEL, OK_FINISH, OK_SUCCESS and
        // any other value are ignored.
        switch (action) {
            case SETTINGS: {
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
            break;

            case CANCEL: {

            }
            break;

            case OK_FINISH: {

            }
            break;

            case OK_SUCCESS: {

            }
            break;

            case OK_FAILURE: {
                finish();
            }
            break;

            default: {

            }
            break;
        }
    }

    public void onBtnGoToWalletClicked(View view) {
        goToWallet();
    }

    private void goToWallet() {
        // This screen is finished in the same call that starts WalletActivity, so it is not left
        // underneath the wallet.
        finish();
        startActivity(new Intent(this, WalletActivity.class));
    }


    private static Spanned toHtml(String html) {
        // The two-argument Html.fromHtml only exists from API 24 (N); older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    // Fills the result screen once the transaction details request completes.
    static void showTransactionDetails(TransactionResultActivity activity, TransactionDetails details) {
        // Needs both the details object and its nested transaction. If either is null, the pending
        // branch at the end decides what is shown.
        if (details != null && details.getmTransaction() != null) {
            DepositTransaction transaction = details.getmTransaction();

            // A null payment method name is treated as not WebPayOneClick.
            if ("WebPayOneClick".equalsIgnoreCase(transaction.getPaymentMethodName())) {
                activity.isWebPayOneClick = true;
            }

            // A response without a unique id falls back to the id from the intent extra.
            activity.orderKeyText.setText(transaction.getUniqueTransactionID() != null
                    ? transaction.getUniqueTransactionID() : activity.transactionId);

            // The failure path returns early, so none of the amount or payment rows below become
            // visible. The rejection cause row is skipped for WebPayOneClick.
            if (!activity.isSuccess) {
                activity.statusLogo.setImageResource(R.drawable.icon_invalid);
                activity.statusText.setText(activity.getString(R.string.transaction_failed));
                if (!activity.isWebPayOneClick) {
                    activity.rejectionCauseText.setVisibility(View.VISIBLE);
                    activity.rejectionCauseText.setText(activity.getString(R.string.rejection_cause));
                }
                return;
            }

            activity.statusLogo.setImageResource(R.drawable.icon_valid);
            activity.statusText.setText(activity.getString(activity.isWebPayOneClick
                    ? R.string.transaction_approved_webpayibeclick : R.string.transaction_successful));

            activity.depositAmountText.setVisibility(View.VISIBLE);
            // Builds the text from the resource prefix, the amount from AmountFormatter and the
            // currency in parentheses. A null currency code becomes "(CLP)"; a code of "USD" gives
            // "(USD)". The whole string goes through toHtml, so markup in the prefix resource is
            // rendered.
            activity.depositAmountText.setText(toHtml(activity.getString(R.string.transaction_amount)
                    + AmountFormatter.formatSimpleAmount(transaction.getAmount())
                    + " ("
                    + (transaction.getCurrencyCode() != null ? transaction.getCurrencyCode() : "CLP")
                    + ")"));

            // Each optional row below is made visible only when its value is non-null.
            if (transaction.getPaymentGatewayTransactionKey() != null) {
                activity.authorizationCodeText.setVisibility(View.VISIBLE);
                activity.authorizationCodeText.setText(toHtml(activity.getString(R.string.authorization_code)
                        + transaction.getPaymentGatewayTransactionKey()));
            }

            if (transaction.getTimestamp() != null) {
                activity.transactionDateText.setVisibility(View.VISIBLE);
                activity.transactionDateText.setText(toHtml(activity.getString(R.string.transaction_date)
                        + transaction.getTimestamp()));
            }

            // The else branch runs when the deposit type is null or the payment is WebPayOneClick.
            // In that case it shows the two WebPayOneClick rows instead of the payment type row.
            if (transaction.getDepositType() != null && !activity.isWebPayOneClick) {
                activity.paymentTypeText.setVisibility(View.VISIBLE);
                activity.paymentTypeText.setText(toHtml(activity.getString(R.string.payment_type)
                        + transaction.getDepositType()));
            } else {
                activity.paymentTypeWebPayText.setVisibility(View.VISIBLE);
                activity.paymentTypeWebPayText.setText(
                        toHtml(activity.getString(R.string.payment_type_webpayibeclick)));
                activity.purchaseDescriptionWebPayText.setVisibility(View.VISIBLE);
                activity.purchaseDescriptionWebPayText.setText(
                        toHtml(activity.getString(R.string.purchase_description_webpayibeclick)));
            }

            // The installment type is suppressed for WebPayOneClick, but the installment number
            // below is shown whenever it is non-null.
            if (transaction.getInstallmentType() != null && !activity.isWebPayOneClick) {
                activity.installmentTypeText.setVisibility(View.VISIBLE);
                activity.installmentTypeText.setText(toHtml(activity.getString(R.string.installment_type)
                        + transaction.getInstallmentType()));
            }

            if (transaction.getInstallmentNumber() != null) {
                activity.installmentNumberText.setVisibility(View.VISIBLE);
                activity.installmentNumberText.setText(toHtml(activity.getString(R.string.installment_amount)
                        + transaction.getInstallmentNumber()));
            }

            if (transaction.getAccountReference() != null) {
                activity.cardDigitsText.setVisibility(View.VISIBLE);
                activity.cardDigitsText.setText(toHtml(activity.getString(R.string.card_last_digits)
                        + transaction.getAccountReference()));
            }
        } else {
            // Without details, only a pending transaction gets a status: the valid icon, the
            // successful text, and the intent's id or an empty order key. A non-pending result
            // returns and leaves the layout as inflated.
            if (!activity.isPending) {
                return;
            }
            activity.statusLogo.setImageResource(R.drawable.icon_valid);
            activity.statusText.setText(activity.getString(R.string.transaction_successful));
            activity.orderKeyText.setText(activity.transactionId != null ? activity.transactionId : "");
        }
    }

    /**
     * The three extra keys must match the ones onCreate reads, or the flags fall back to false and
     * the id to null.
     */
    public static void show(Context context, String transactionId, boolean isSuccess, boolean isPending) {
        Intent intent = new Intent(context, TransactionResultActivity.class);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("is_success", isSuccess);
        intent.putExtra("is_pending", isPending);
        context.startActivity(intent);
    }
}
