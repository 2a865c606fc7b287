/*
 * Credential step of registration: collects a username, a password with its confirmation, a secret
 * question and an answer. It validates them in a fixed order, shows the first failure in a dialog,
 * and otherwise adds them to the JSON details from the previous step. The enlarged object is then
 * passed to the final step through show(). The details come in and go out as a JSON string extra
 * under "details_info". This step does not finish itself on success, so Back returns to it with
 * the fields still filled.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFinalStepFourActivity extends FragmentActivity implements DialogActionListener {

    private static final String TAG = RegisterFinalStepFourActivity.class.getSimpleName();

    // Network Manager
    private NetworkStatus networkStatus = NetworkStatus.createInstance(this);

    /**
     * The adapter is filled from secret_questions_array; position 0 counts as "no question chosen"
     * in validation, and the selected position is what gets sent.
     */
    private Spinner secretQuestionSpinner;

    EditText usernameField;
    EditText passwordField;
    private EditText passwordConfirmField;
    EditText secretAnswerField;
    /**
     * Set from the intent in onCreate; it is null if parsing fails, and it is filled with the
     * credentials only after every check passes.
     */
    private JSONObject detailsInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logging
        AnalyticsHelper.logScreen(this, "REGISTER.STEP_2");

        setContentView(R.layout.activity_register_step_four_final);

        TextView title = (TextView) findViewById(R.id.title);
        Typeface typeface = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        title.setTypeface(typeface);

        TextView step = (TextView) findViewById(R.id.txtv_step);
        Typeface typefaceText = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        step.setTypeface(typefaceText);

        ImageView btnBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), btnBack, R.color.app_main, R.color.app_secondary);

        TextView register = (TextView) findViewById(R.id.txtv_register);
        Typeface typeface2 = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        register.setTypeface(typeface2);

        this.usernameField = (EditText) findViewById(R.id.edtxt_username);
        this.passwordField = (EditText) findViewById(R.id.edtxt_password);
        this.passwordConfirmField = (EditText) findViewById(R.id.edtxt_password_confirm);
        this.secretAnswerField = (EditText) findViewById(R.id.edtxt_secret_answer);

        usernameField.addTextChangedListener(new UsernameTextWatcher(this));
        passwordField.addTextChangedListener(new PasswordTextWatcher(this));

        this.secretQuestionSpinner = (Spinner) findViewById(R.id.secret_question_spinner);
        // Spinner rows use spinner_item, while the opened list uses secret_question_item.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.secret_questions_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.secret_question_item);
        secretQuestionSpinner.setAdapter(adapter);
        secretQuestionSpinner.setOnItemSelectedListener(new RegionSpinnerFocusListener(this));

        usernameField.requestFocus();

        // Retrieving the intent
        Intent intent = this.getIntent();
        // Retrieving data from the intent
        detailsInfo = null;
        try {
            // Reads the details serialized by show(); a JSONException leaves the field null and
            // closes the screen below.
            detailsInfo = new JSONObject(intent.getStringExtra("details_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (detailsInfo == null)
            finish();

        // At this point the object holds only the fields from earlier steps, since the credentials
        // are added in onBtnRegisterClicked.
        Logger.e(TAG, "detailsInfo: " + detailsInfo);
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

        // Closes any open dialog and cancels a pending request tagged "REGISTER" when the screen
        // goes to the background.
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

    /**
     * The checks form an else-if chain, so only the first failing rule is reported: username,
     * password, confirmation, question, then answer.
     */
    public void onBtnRegisterClicked(View view) {

        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        String passwordConfirm = passwordConfirmField.getText().toString();
        String secretAnswer = secretAnswerField.getText().toString();

        boolean canProceed = true;
        String error = null;

        if (DateUtils.isEmpty(username)) {
            error = this.getString(R.string.information_empty_username_field_en);
            canProceed = false;
        } else if (!username.matches("^[A-Za-z0-9]{5,14}")) {
            error = this.getString(R.string.information_invalid_username_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(password)) {
            error = this.getString(R.string.information_empty_password_field_en);
            canProceed = false;
        } else if (!password.matches("(?=^.{8,14}$)((?=.*[A-Za-z0-9])(?=.*[0-9])(?=.*[A-Za-z]))^.*")) {
            error = this.getString(R.string.information_invalid_password_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(passwordConfirm)) {
            error = this.getString(R.string.information_empty_password_confirm_field_en);
            canProceed = false;
        } else if (!password.equals(passwordConfirm)) {
            error = this.getString(R.string.information_password_confirm_not_match_field_en);
            canProceed = false;
        } else if (secretQuestionSpinner.getSelectedItemPosition() == 0) {
            error = this.getString(R.string.information_empty_secret_question_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(secretAnswer)) {
            error = this.getString(R.string.information_empty_secret_answer_field_en);
            canProceed = false;
        }

        // The dialog button carries OK_FAILURE, which onActionClicked ignores, so the user stays
        // on this screen to correct the field.
        if (!canProceed) {
            DialogButton button = new DialogButton();
            button.text = this.getString(R.string.ok);
            button.action = DialogAction.OK_FAILURE;
            DialogUtils.showInformationDialog(this, this,
                    this.getString(R.string.error_en), error,
                    null, button);
            return;
        }

        try {
            // The keys are written only after validation, so the object never carries unvalidated
            // credentials.
            detailsInfo.put("username", username);
            detailsInfo.put("password", password);
            // The spinner position is sent as the question id, so it depends on the order of
            // secret_questions_array.
            detailsInfo.put("securityQuestion", secretQuestionSpinner.getSelectedItemPosition());
            detailsInfo.put("securityAnswer", secretAnswer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passes the enlarged details on to the final step; show() serializes them, so later
        // changes there do not alter this copy.
        RegisterFinalStepFiveActivity.show(this, detailsInfo);
    }


    public static void show(Context context, JSONObject detailsInfo) {
        Intent intent = new Intent(context, RegisterFinalStepFourActivity.class);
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

            // Success opens the login screen and closes this step.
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
