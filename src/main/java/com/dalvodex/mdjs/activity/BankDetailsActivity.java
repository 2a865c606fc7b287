/*
 * Lets the active user enter bank details (RIB, bank name, account holder) and save them after
 * confirming with their password. onCreate fills the fields from the stored UserInformation and
 * locks them once an account number exists. onBtnSaveClicked validates the input, builds a JSON
 * object with the three values, and sends it through RequestManager.updateUser with a
 * BankDetailsUpdateCallback while a loading dialog is shown. A dialog whose action is OK_SUCCESS
 * sends the user to LoginActivity and closes this screen.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsActivity extends FragmentActivity implements DialogActionListener
{

    private static final String TAG = BankDetailsActivity.class.getSimpleName();
    UserInformation userInformation;
    NetworkStatus contextHelper = NetworkStatus.createInstance(this);
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private JSONObject requestJson;
    private EditText ribEdit, bankNameEdit, accountHolderEdit, passwordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, "onCreate");

        AnalyticsHelper.logScreen(this, "ACCOUNT.PROFILE_EDIT");

        userInformation = UserPreferences.getActiveUserInformation(this);

        setContentView(R.layout.activity_bank_details);

        ribEdit = (EditText) findViewById(R.id.edtxt_rib);

        bankNameEdit = (EditText) findViewById(R.id.edtxt_bank_name);

        accountHolderEdit = (EditText) findViewById(R.id.edtxt_account_holder);

        passwordEdit = (EditText) findViewById(R.id.edtxt_password);

        // Fields are filled from the stored user; a null value shows as empty text.
        ribEdit.setText(userInformation.getBankAccNumber());
        bankNameEdit.setText(userInformation.getBankName());
        accountHolderEdit.setText(userInformation.getBankAccName());

        // Once an account number is stored, the three bank fields become read-only and only the
        // password stays editable, so saving resends the stored values.
        if(userInformation.getBankAccNumber()!=null && !DateUtils.isEmpty(userInformation.getBankAccNumber())){
          ribEdit.setEnabled(false);
          bankNameEdit.setEnabled(false);
          accountHolderEdit.setEnabled(false);
        }

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Logger.debug(TAG, "onStart");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.debug(TAG, "onPause");

        // Cancel related connection requests
        RequestManager.getInstance(this).cancelRequest("EDIT_ACCOUNT");
        RequestManager.getInstance(this).cancelRequest("USER_LOGIN");

        DialogUtils.hideDialogs(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Logger.debug(TAG, "onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

    public void onBtnSaveClicked(View view)
    {
        String password = passwordEdit.getText().toString();
        // The password is re-read from preferences rather than from the user loaded in onCreate,
        // and it is compared exactly with the typed text.
        String activePassword = UserPreferences.getActiveUserInformation(this).getPassword();
        String rib = ribEdit.getText().toString();
        String bankName = bankNameEdit.getText().toString();
        String accountHolder = accountHolderEdit.getText().toString();

        boolean hasErrors = false;
        String errorMessage = null;
        // Checks run in order and stop at the first failure, so one message is shown. For example,
        // an empty RIB and an empty bank name report only the RIB. The password is checked only
        // after all three fields are filled.
        if (DateUtils.isEmpty(rib)) {
            errorMessage = getString(R.string.information_empty_rib_field_en);
            hasErrors = true;
        }
        else if (DateUtils.isEmpty(bankName)) {
            errorMessage = getString(R.string.information_empty_bank_name_field_en);
            hasErrors = true;
        }
        else if (DateUtils.isEmpty(accountHolder)) {
            errorMessage = getString(R.string.account_holder_en);
            hasErrors = true;
        }
        else if(!password.equals(activePassword)){
            errorMessage = getString(R.string.information_wrong_password_field_en);
            hasErrors= true;
        }

        // Check for errors before submit
        if (hasErrors) {
            DialogButton negativeDialogButton = new DialogButton();
            negativeDialogButton.text = getString(R.string.ok);
            // OK_FAILURE is ignored in onActionClicked, so the user stays on the form to correct
            // it.
            negativeDialogButton.action = DialogAction.OK_FAILURE;
            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en),
                    errorMessage, null, negativeDialogButton);
            return;
        }

        // Send the bank details to the server
        try {
            // Only the three bank values are sent; the password is used only for the local check.
            requestJson = new JSONObject();
            requestJson.put("bankName", bankName);
            requestJson.put("bankAccNumber", rib);
            requestJson.put("bankAccName", accountHolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DialogUtils.showLoadingDialog(this);
        // The callback gets this activity together with the three entered values.
        RequestManager.getInstance(this).updateUser(requestJson, new BankDetailsUpdateCallback(this, bankName, accountHolder, rib));
    }


    public void onBtnBackClicked(View view)
    {
        this.finish();
    }

    public static void show(Context context)
    {
        Intent intent = new Intent(context, BankDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActionClicked(DialogAction dialogAction)
    {
        switch (dialogAction) {
            case CANCEL:
                break;
            // Opens login and closes this screen. This applies to any dialog given OK_SUCCESS,
            // though the dialogs built in this file use OK_FAILURE.
            case OK_SUCCESS: {
                LoginActivity.show(this);
                finish();
                break;
            }
            case OK_FAILURE:
                break;
            case SETTINGS: {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
        }
    }

}
