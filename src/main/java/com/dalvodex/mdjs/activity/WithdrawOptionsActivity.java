/*
 * Screen where the user asks to withdraw money from the wallet. Each resume requests the wallet
 * balance and the withdraw options, and showWalletBalance binds the options and balance held in
 * fields to the list and the two amount labels. Row taps go through
 * WithdrawPaymentMethodClickListener. Submitting checks the amount against the balance's maximum
 * and fixed bounds of 100 and 10000, builds a JSON body with Gson and posts it behind a loading
 * dialog. Dialog buttons report back through onActionClicked.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.RecyclerSelectionListener;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.request.WithdrawWalletRequest;
import com.dalvodex.mdjs.core.io.response.WalletBalanceResponse;
import com.dalvodex.mdjs.core.model.game.WithdrawOption;
import com.dalvodex.mdjs.core.util.helper.UiHelper;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.OptionsAdapter;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOptionsActivity extends FragmentActivity implements DialogActionListener {

    private static final String logTag = "WithdrawOptionsActivity";
    TextView totalValueView;
    TextView availableValueView;
    WalletBalanceResponse balanceResponse;
    RecyclerView optionsList;
    OptionsAdapter optionsAdapter;
    /**
     * Created in the field initializer, so it exists once the activity object is constructed,
     * before onCreate runs.
     */
    NetworkStatus helper = NetworkStatus.createInstance(this);
    ArrayList<WithdrawOption> options = new ArrayList<>();

    /**
     * Image views that onBtnClearClicked hides one by one and removes from the queue.
     */
    Queue<ImageView> selectedViews = new LinkedList<>();

    /**
     * -1 means no option is selected; onBtnClearClicked resets it to this value, and
     * buildWithdrawJson sends it as a decimal string.
     */
    int selectedIndex = -1;

    String selectedOptionId = "";

    ImageView selectedOptionImage;
    private String selectedProvider = "";
    private EditText amountInput;
    /**
     * Used when the amount field is empty, both in the empty-input check and in buildWithdrawJson;
     * it starts empty.
     */
    private String fallbackAmount = "";
    TextView providerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.logScreen(this, "WALLET.WITHDRAW");
        // ADJUST_PAN moves the window instead of resizing it, so the focused amount field stays
        // visible when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_withdraw_options);

        final TextView headerTitle = (TextView) findViewById(R.id.title);
        headerTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView backImage = (ImageView) findViewById(R.id.option_back);
        UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), backImage, R.color.app_main, R.color.app_secondary);

        ImageView clearImage = (ImageView) findViewById(R.id.option_clear);
        UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), clearImage, R.color.app_main, R.color.app_secondary);

        optionsList = (RecyclerView) findViewById(R.id.withdraw_options_list);

        // Tells RecyclerView that changes to its items do not change its own size, which saves a
        // relayout.
        optionsList.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        optionsList.setLayoutManager(mLayoutManager);
        // Touches on rows go to RecyclerSelectionListener, which hands the selected row to
        // WithdrawPaymentMethodClickListener for this activity.
        optionsList.addOnItemTouchListener(
                new RecyclerSelectionListener(this, new WithdrawPaymentMethodClickListener(this)));

        amountInput = (EditText) findViewById(R.id.selected_amount);
        totalValueView = (TextView) findViewById(R.id.totalValueTxtView);

        availableValueView = (TextView) findViewById(R.id.availableValueTxtView);


        providerView = (TextView) findViewById(R.id.provider);
        providerView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        amountInput.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        final TextView providerTextView = (TextView) findViewById(R.id.select_provider);
        providerTextView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        final TextView continueText = (TextView) findViewById(R.id.select_amount);
        continueText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));


    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(logTag, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(logTag, "onResume");
        // Both requests are sent again on every resume, so returning to the screen refreshes the
        // balance and the options.
        RequestManager.getInstance(this).getWalletBalance(new WithdrawBalanceCallback(this));
        RequestManager.getInstance(this).getWithdrawOptions(new WithdrawOptionsCallback(this));
        //Prevent the keyboard to automatically popup on the edit text receive focus event on activity start-switch
        amountInput.clearFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(logTag, "onPause");
        // Pending requests under these tags are cancelled and open dialogs are hidden whenever the
        // screen leaves the foreground.
        RequestManager.getInstance(this).cancelRequest("WITHDRAW_OPTIONS");
        RequestManager.getInstance(this).cancelRequest("WITHDRAW");
        DialogUtils.hideDialogs(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(logTag, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(logTag, "onDestroy");
    }

    @Override
    public void onActionClicked(DialogAction action) {
        // CANCEL and OK_SUCCESS close the screen, SETTINGS opens the Wi-Fi settings, and
        // OK_FAILURE and any other action keep the screen open.
        switch (action) {

            case CANCEL:
                finish();
                break;
            case SETTINGS:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;

            case OK_FAILURE:
                break;
            case OK_SUCCESS:
                this.finish();
                break;
            default:
                break;
        }

    }

    public void onBtnBackClicked(View v) {
        finish();
    }

    public void onBtnSubmitWithdrawOption(View v) {


        boolean isValid = false;

        // The checks run in order and stop at the first failure: empty input with no fallback;
        // more than the balance's maximum allowed withdrawal, checked only once a balance has
        // loaded; less than 100; more than 10000. Example: 50 fails the minimum, while 5000 passes
        // when the maximum allowed is at least 5000.
        if (amountInput.getText().toString().equalsIgnoreCase("")
                && fallbackAmount.equalsIgnoreCase("")) {
            DialogUtils
                    .showInformationMessageDialog(this, getString(R.string.amount_error),
                            getString(R.string.withdraw));

        } else if (balanceResponse != null && Integer.valueOf(amountInput.getText().toString()) > balanceResponse.getResponse().getMaxAllowedWithdrawals()) {
            DialogUtils
                    .showInformationMessageDialog(this, getString(R.string.amount_error_maximum_amount)
                                    + " " + AmountFormatter
                                    .formatAmountNoSymbol(balanceResponse.getResponse().getMaxAllowedWithdrawals()),
                            getString(R.string.withdraw));


        } else if (Integer.valueOf(amountInput.getText().toString()) < 100) {
            DialogUtils
                    .showInformationMessageDialog(this, getString(R.string.amount_error_minimum_amount_default),
                            getString(R.string.withdraw));


        }else if (Integer.valueOf(amountInput.getText().toString()) > 10000) {
            DialogUtils
                    .showInformationMessageDialog(this, getString(R.string.amount_error_maximum_amount_default),
                            getString(R.string.withdraw));


        } else {
            isValid = true;
        }


        if (isValid) {
            JSONObject jsonObject = buildWithdrawJson();

            // A null object, left by a failed parse, means no request is sent and no dialog is
            // shown.
            if (jsonObject != null) {
                AnalyticsHelper.logEventWithCategoryAndAction(this,
                        "WALLET",
                        "WITHDRAW_PRESSED");

                // The loading dialog opens before the post; WithdrawPaymentCallback receives this
                // activity to handle the reply.
                DialogUtils.showLoadingDialog(WithdrawOptionsActivity.this);
                RequestManager.getInstance(WithdrawOptionsActivity.this).postWithdraw(jsonObject,
                        new WithdrawPaymentCallback(this));

            }
        }
    }

    private JSONObject buildWithdrawJson() {

        JSONObject jsonObject = null;

        // An empty field falls back to fallbackAmount.
        String amount = amountInput.getText().toString().equalsIgnoreCase("") ? fallbackAmount : amountInput.getText().toString();
        // The amount is parsed as a long and multiplied by 100, and both values are sent as
        // strings; example: amount "250" with selectedIndex 2 gives "2" and "25000". parseLong
        // throws on text that is not a number.
        WithdrawWalletRequest withdrawRequest = new WithdrawWalletRequest("" + selectedIndex, "" + Long.parseLong(amount) * 100);

        Gson gson = new Gson();
        String request = gson.toJson(withdrawRequest);

        try {
            // The Gson output is parsed again into a JSONObject for postWithdraw; a parse failure
            // is printed and null is returned.
            jsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static void show(Context context) {
        // Starts this screen with an explicit intent that carries no extras.
        context.startActivity(new Intent(context, WithdrawOptionsActivity.class));
    }

    public void onBtnClearClicked(View view) {

        // poll removes each view as it is hidden, so the queue ends empty and a second clear only
        // resets the fields below.
        while (!selectedViews.isEmpty()) {
            ImageView imageView = selectedViews.poll();
            imageView.setVisibility(View.GONE);
        }

        // Resets the amount and the selection state to their starting values.
        amountInput.setText("");
        amountInput.clearFocus();
        selectedIndex = -1;
        selectedOptionId = "";
        selectedProvider = "";
        selectedOptionImage = null;


    }

    // Binds the withdraw options and the balance amounts to the views.
    static void showWalletBalance(WithdrawOptionsActivity activity) {
        // balanceResponse must be set before this runs, because its response is read below; a null
        // options list gives an empty adapter instead.
        if (activity.options != null) {
            activity.optionsAdapter = new OptionsAdapter(activity.options);
        } else {
            activity.optionsAdapter = new OptionsAdapter();
        }
        // A new adapter is created and set on every call, replacing the previous list contents.
        activity.optionsList.setAdapter(activity.optionsAdapter);
        // The labels use formatAmount, while the maximum-amount error message uses
        // formatAmountNoSymbol.
        activity.totalValueView.setText(AmountFormatter.formatAmount(activity.balanceResponse.getResponse().getCurrentBalance()));
        activity.availableValueView.setText(AmountFormatter.formatAmount(activity.balanceResponse.getResponse().getMaxAllowedWithdrawals()));
    }

    public void onBtnProviderClick(View view) {
    }


}
