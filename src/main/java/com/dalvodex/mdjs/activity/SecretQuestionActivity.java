/*
 * Lets the active user change their secret question and answer, confirmed with their password.
 * onCreate reads the user's information from UserPreferences, fills a spinner from a string-array
 * resource, selects the stored question index and pre-fills the answer. Saving checks locally that
 * a question other than position 0 is chosen and that the typed password equals the stored one. It
 * then either shows an error dialog or sends the question position and answer to
 * RequestManager.updateUser with a SecretQuestionCallback. An OK_SUCCESS dialog action opens the
 * login screen and closes this one; pausing cancels the EDIT_ACCOUNT and USER_LOGIN requests and
 * hides dialogs.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to edit the user's secret question and answer
 */
public class SecretQuestionActivity extends FragmentActivity implements DialogActionListener {

    /**********************************************************************************************
     * Statics
     *********************************************************************************************/
    private static final String TAG = SecretQuestionActivity.class.getSimpleName();


    /**********************************************************************************************
     * Fields
     *********************************************************************************************/
    NetworkStatus loadingHelper = NetworkStatus.createInstance(this);


    private Gson gson = new Gson();

    /**
     * Rebuilt on every save that passes the checks, then passed to updateUser.
     */
    private JSONObject accountUpdate;


    // Spinner
    Spinner questionSpinner;

    /**
     * The active user's information as read in onCreate; used to pre-fill the question and answer.
     */
    UserInformation userInformation;

    private EditText secretAnswerField;

    private EditText passwordField;


    /**********************************************************************************************
     * Activity life cycle / Super methods override
     *********************************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
        AnalyticsHelper.logScreen(this, "ACCOUNT.PROFILE_EDIT");

        userInformation = UserPreferences.getActiveUserInformation(this);

        setContentView(R.layout.activity_secret_question);

        questionSpinner = (Spinner) findViewById(R.id.secret_question_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.secret_questions_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.secret_question_item);
        questionSpinner.setAdapter(adapter);
        // The stored question is a numeric string used directly as the spinner position; for
        // example, "3" selects the fourth array entry.
        int mSecurityQuestion = Integer.valueOf(userInformation.getSecurityQuestion());
        questionSpinner.setSelection(mSecurityQuestion);

        secretAnswerField = (EditText) findViewById(R.id.edtxt_secret_answer);
        // Pre-filled with the stored answer, so saving without editing it resends that answer.
        secretAnswerField.setText(userInformation.getSecurityAnswer());

        // Is needed for confirmation
        passwordField = (EditText) findViewById(R.id.edtxt_password);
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

        // Cancels, by tag, the requests this screen may have pending, then hides dialogs.
        RequestManager.getInstance(this).cancelRequest("EDIT_ACCOUNT");
        RequestManager.getInstance(this).cancelRequest("USER_LOGIN");

        DialogUtils.hideDialogs(this);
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
    }

    /**********************************************************************************************
     * Click events
     *********************************************************************************************/
    /**
     * This method is called when the <b>Save</b> button has been clicked.
     * It checks that a question is selected and that the confirmation password matches.
     * If so, then it saves the secret question and answer.
     *
     * @param view A View object containing information of the click event.
     */
    public void onBtnSaveClicked(View view) {
        String confirmationPasswordText = passwordField.getText().toString();
        // Re-read from UserPreferences on each click rather than taken from the userInformation
        // copy made in onCreate.
        String mPassword =  UserPreferences.getActiveUserInformation(this).getPassword();
        String securityAnswer = secretAnswerField.getText().toString();

        boolean isError = false;
        String informationContent = null;

        // Position 0 counts as no question chosen. It is checked before the password, so when both
        // checks fail only the question error is shown.
        if (questionSpinner.getSelectedItemPosition() == 0) {
            informationContent = getString(R.string.information_empty_secret_question_field_en);
            isError = true;
        }
        else if (!confirmationPasswordText.equals(mPassword)) {
            informationContent = getString(R.string.information_wrong_password_field_en);
            isError = true;
        }

        if (isError) {
            // The error dialog's single button carries OK_FAILURE, which onActionClicked ignores,
            // so the form stays open for correction.
            DialogButton logoutButton = new DialogButton();
            logoutButton.text = getString(R.string.ok);
            logoutButton.action = DialogAction.OK_FAILURE;

            DialogUtils.showInformationDialog(this,
                    this,
                    getString(R.string.error_en),
                    informationContent,
                    null,
                    logoutButton);

        } else {

            try {
                accountUpdate = new JSONObject();
                // Sends the spinner position as an int, the same index that onCreate reads back
                // from the stored question.
                accountUpdate.put("securityQuestion", questionSpinner.getSelectedItemPosition());
                accountUpdate.put("securityAnswer", securityAnswer);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DialogUtils.showLoadingDialog(this);

            // The typed answer is handed to SecretQuestionCallback along with the request.
            RequestManager.getInstance(this).updateUser(accountUpdate, new SecretQuestionCallback(this,
                    securityAnswer));
        }
    }


    /**
     * This method is called when the <b>X</b> button has been clicked.
     * It closes this activity.
     *
     * @param view A View object containing information of the click event.
     */
    public void onBtnBackClicked(View view) {
        finish();
    }


    /**********************************************************************************************
     * Methods
     *********************************************************************************************/
    public static void show(Context context) {
        // Needs no extras, because onCreate reads everything from UserPreferences.
        Intent intent = new Intent(context, SecretQuestionActivity.class);
        context.startActivity(intent);
    }


    /**********************************************************************************************
     * Dialog callbacks
     *********************************************************************************************/
    @Override
    public void onActionClicked(DialogAction action) {
        // SETTINGS opens the Wi-Fi settings, and OK_SUCCESS opens LoginActivity and then finishes
        // this activity. OK_FAILURE and CANCEL do nothing.
        switch (action) {
            case SETTINGS:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_FAILURE:

                break;
            case OK_SUCCESS:
                LoginActivity.show(this);
                finish();
                break;
            case CANCEL:

        }
    }
}
