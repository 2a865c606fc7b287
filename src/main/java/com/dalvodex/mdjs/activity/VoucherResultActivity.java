/*
 * Shows the outcome of a prepaid voucher deposit. onCreate reads a VoucherDeposit and an error
 * message from the intent, and onResume sets the status icon and texts from them: a successful
 * deposit shows its amount and external reference, and when no deposit was passed, the error
 * message is shown. The back key and the wallet button both finish this screen and open
 * WalletActivity.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.VoucherDeposit;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public class VoucherResultActivity extends AppCompatActivity {

    private static final String logTag = "VoucherResultActivity";

    private VoucherDeposit voucherResult;
    private String voucherError;

    private ImageView statusLogo;
    private TextView statusText;
    private TextView barcodeText;
    private TextView descriptionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(logTag, "onCreate");

        setContentView(R.layout.activity_voucher_result);
        AnalyticsHelper.logScreen(this, "WALLET.DEPOSIT.PREPAID_VOUCHER_RESULT");

        Intent callerIntent = getIntent();
        // Both extras may be absent, and then both fields stay null.
        if (callerIntent != null) {
            voucherResult = callerIntent.getParcelableExtra("voucher_result");
            voucherError = callerIntent.getStringExtra("voucher_error");
        }

        statusLogo = (ImageView) findViewById(R.id.voucher_status_logo);

        statusText = (TextView) findViewById(R.id.voucher_status_text);
        statusText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        barcodeText = (TextView) findViewById(R.id.voucher_barcode_text);
        barcodeText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        descriptionText = (TextView) findViewById(R.id.voucher_description_text);
        descriptionText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(logTag, "onResume");

        // There are three cases: a successful deposit, a deposit that failed, and no deposit at
        // all.
        if (voucherResult != null) {
            // The valid icon is set first and then replaced when the deposit reports failure.
            statusLogo.setImageResource(R.drawable.icon_valid);
            if (voucherResult.isSuccess()) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(String.format(this.getString(R.string.voucher_deposited),
                        AmountFormatter.formatAmount(voucherResult.getAmount())));
                barcodeText.setVisibility(View.VISIBLE);
                // Formats the external reference through DateUtils.equallyDivideString, with chunk
                // size 5 and a space separator.
                barcodeText.setText(DateUtils
                        .equallyDivideString(voucherResult.getExternalReference(), 5, " "));

                descriptionText.setText(this.getString(R.string.voucher_description));
            } else {
                // A failed deposit only changes the icon; the status, barcode and description
                // texts are left as the layout has them.
                statusLogo.setImageResource(R.drawable.icon_invalid);
            }
        } else {
            statusLogo.setImageResource(R.drawable.icon_invalid);
            // Without a deposit, the error string passed to show is displayed, and it can be null.
            descriptionText.setText(voucherError);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(logTag, "onDestroy");
    }

    @Override
    public void onBackPressed() {
        this.navigateToWallet();
    }

    public void onBtnGoToWalletClicked(View view) {
        this.navigateToWallet();
    }

    private void navigateToWallet() {
        // Finishing before starting WalletActivity keeps this result screen off the back stack.
        this.finish();

        Intent intent = new Intent(this, WalletActivity.class);
        startActivity(intent);
    }

    /**
     * Either argument may be null; onResume treats a null voucherDeposit as a failure and shows
     * errorMessage.
     */
    public static void show(Context context, String errorMessage,
                            VoucherDeposit voucherDeposit) {
        Intent intent = new Intent(context, VoucherResultActivity.class);
        intent.putExtra("voucher_result", voucherDeposit);
        intent.putExtra("voucher_error", errorMessage);
        context.startActivity(intent);
    }
}
