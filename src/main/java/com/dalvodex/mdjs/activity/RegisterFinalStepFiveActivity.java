/*
 * Final registration step: the user accepts the terms, optionally opts in to notifications, and
 * then the collected account details are sent to the server. The details arrive as a JSON string
 * extra, written by show() and parsed in onCreate. onBtnRegisterClicked adds the notification
 * choice and locale, shows a loading dialog and starts the "REGISTER" request. onPause hides
 * dialogs and cancels that request. The dialog result comes back through onActionClicked, where
 * OK_SUCCESS opens the login screen and closes this step.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TermsLinkSpan;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFinalStepFiveActivity extends FragmentActivity implements DialogActionListener {

    private static final String TAG = RegisterFinalStepFiveActivity.class.getSimpleName();

    /**
     * Both buttons are toggled by hand in the click handlers, using their selected flag as the
     * on/off state so a second tap can clear them.
     */
    private RadioButton termsOneCheck;
    private RadioButton termsTwoCheck;

    // Network Manager
    NetworkStatus networkStatus = NetworkStatus.createInstance(this);

    private JSONObject detailsInfo;
    /**
     * Mirrors the first button's state and is the only check onBtnRegisterClicked makes before
     * sending the request.
     */
    private Boolean termsAccepted = false;
    /**
     * Stays 0 until the second button is turned on, then 1; it is sent as "notificationSelected".
     */
    private int notificationSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A builder with nothing enabled yields a policy that detects nothing, so this replaces
        // any VM policy set earlier in the process.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        // Logging
        AnalyticsHelper.logScreen(this, "REGISTER.STEP_2");

        setContentView(R.layout.activity_register_step_five_final);

        TextView termsOne = (TextView) findViewById(R.id.accept_terms_one);
        // The terms sentence is built piece by piece so the two document titles can become
        // clickable spans between the plain text parts.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        builder.append("J'ai plus de 18 ans et j'ai lu et accepté les ");
        // builder.length() is read at each call, so the offset given is the end of the text
        // appended so far, where this link's text starts.
        TermsLinkSpan.addClickableText(this, builder, builder.length(), "Conditions Générales de Vente du Site");
        builder.append(" et la ");
        TermsLinkSpan.addClickableText(this, builder, builder.length(), "Charte des Données Personnelles");
        builder.append(", étant entendu que l’inscription est réservée aux Joueurs disposant d’un compte bancaire au Maroc.");
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // two links would not respond.
        termsOne.setMovementMethod(LinkMovementMethod.getInstance());
        termsOne.setText(builder);

        TextView title = (TextView) findViewById(R.id.title);
        Typeface typeface = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        title.setTypeface(typeface);

        ImageView btnBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), btnBack, R.color.app_main, R.color.app_secondary);

        TextView register = (TextView) findViewById(R.id.txtv_register);
        Typeface typeface2 = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        register.setTypeface(typeface2);

        termsOneCheck = (RadioButton) findViewById(R.id.accept_terms_one_check);
        termsTwoCheck = (RadioButton) findViewById(R.id.accept_terms_two_check);

        // Retrieving the intent
        Intent intent = this.getIntent();
        // Retrieving data from the intent
        detailsInfo = null;
        try {
            // Parses the string that show() wrote under "details_info"; a parse failure leaves
            // detailsInfo null.
            detailsInfo = new JSONObject(intent.getStringExtra("details_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finish() does not end onCreate, so the logging line below still runs with a null value,
        // which withoutSecrets turns into "null".
        if (detailsInfo == null)
            finish();

        Logger.e(TAG, "detailsInfo: " + withoutSecrets(detailsInfo));
    }

    // Copy of the details without the credentials, for logging
    private static String withoutSecrets(JSONObject info) {
        // Null input gives the text "null", so a missing payload can still be logged.
        if (info == null) return "null";
        try {
            // Re-parsing the serialized text gives a separate object, so removing keys here leaves
            // detailsInfo, which is later sent, unchanged. For example
            // {"username":"abc","password":"x"} logs as {"username":"abc"}.
            JSONObject copy = new JSONObject(info.toString());
            copy.remove("password");
            copy.remove("securityAnswer");
            return copy.toString();
        } catch (JSONException e) {
            // Any failure to copy logs an empty string rather than the unfiltered details.
            return "";
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(TAG, "onNewIntent");
        setIntent(intent);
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");

        // Leaving the screen drops any loading or information dialog and cancels the request
        // tagged "REGISTER", so no response is handled while this step is paused.
        DialogUtils.hideDialogs(this);
        RequestManager.getInstance(this).cancelRequest("REGISTER");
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

        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getWindow().setFormat(PixelFormat.RGB_565);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    public void onAcceptOneClick(View view) {
        // A selected button is turned off and clears termsAccepted. Otherwise it is turned on and
        // sets termsAccepted, so the button and the flag stay in step.
        if (termsOneCheck.isSelected()) {
            termsOneCheck.setSelected(false);
            termsOneCheck.setChecked(false);
            termsAccepted = false;
        } else {
            termsOneCheck.setSelected(true);
            termsOneCheck.setChecked(true);
            termsAccepted = true;
        }
    }

    public void onAcceptTwoClick(View view) {
        if (termsTwoCheck.isSelected()) {
            termsTwoCheck.setSelected(false);
            termsTwoCheck.setChecked(false);
            notificationSelected = 0;
        } else {
            termsTwoCheck.setSelected(true);
            termsTwoCheck.setChecked(true);
            notificationSelected = 1;
        }
    }

    public void onBtnRegisterClicked(View view) {

        // With the terms unaccepted, nothing is sent and only an information dialog is shown.
        if (termsAccepted) {

            try {
                // These keys are added to the object that earlier steps filled, so the request
                // carries the identity, address and credential fields plus these two.
                detailsInfo.put("notificationSelected", notificationSelected);
                detailsInfo.put("preferredLocale", "fr_FR");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DialogUtils.showLoadingDialog(this);
            // The loading dialog shown just before stays up until the callback or onPause's
            // hideDialogs removes it.
            RequestManager.getInstance(this).registerUser(detailsInfo,
                    new RegisterSuccessCallback(this));

        } else {
            // Information Dialog
            String titleText = getString(R.string.information_terms_unaccepted_title_en);
            String contentText = getString(R.string.error_en);
            DialogUtils.showInformationMessageDialog(this, titleText, contentText);
        }

    }

    public static void show(Context context, JSONObject detailsInfo) {
        Intent intent = new Intent(context, RegisterFinalStepFiveActivity.class);
        // The JSON travels as a string extra, so the next screen parses its own copy.
        intent.putExtra("details_info", detailsInfo.toString());
        context.startActivity(intent);
    }

    @Override
    public void onActionClicked(DialogAction action) {

        switch (action) {
            case SETTINGS:
                final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;

            // Success moves to the login screen and finishes this activity; OK_FAILURE only lets
            // the dialog close.
            case OK_SUCCESS:

                // Register Success
                LoginActivity.show(this);

                // Close the Registration
                finish();
                break;

            case OK_FAILURE:
                break;
        }
    }


}
