/*
 * Asks the user to re-enter their PIN before a withdrawal and compares it with the password stored
 * for the active user in preferences. A match opens WithdrawOptionsActivity when the stored
 * info-disclosure value is anything other than "0", and ActivityWithdrawCheckAvailability when it
 * is "0". A mismatch shows an error dialog. The lifecycle callbacks only log, and the dialog
 * listener acts only on SETTINGS, which opens the Wi-Fi settings.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.widget.SyvitroEditText;

public class ActivityWithdrawLogin extends FragmentActivity implements DialogActionListener
{

    private static final String TAG = ActivityWithdrawLogin.class.getSimpleName();   
    TextView loginText;
    SyvitroEditText pinEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Pan instead of resizing so the focused PIN field stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_upload_docs_password);

        // Initialize UI
        pinEditText = (SyvitroEditText) findViewById(R.id.edtxt_pin);
        loginText = (TextView) findViewById(R.id.txtv_login);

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

    /**
     * Does nothing when no active user is stored. The entered PIN must equal the stored password
     * exactly, character for character. When it matches, getInfoDisclosure must not be null,
     * because equals is called on it.
     */
    public void onBtnLoginClicked(View view)
    {
        UserInformation userInformation = UserPreferences.getActiveUserInformation(getApplicationContext());
        if(userInformation != null){
            String pinEntered = pinEditText.getText();
            String password = userInformation.getPassword();
            String infoDisclosure = userInformation.getInfoDisclosure();

            if (pinEntered.equals(password)) {
                // Any disclosure value other than "0", such as "1", leads to the withdraw options;
                // only "0" leads to the availability check.
                if (!infoDisclosure.equals("0")) {
                    WithdrawOptionsActivity.show(ActivityWithdrawLogin.this);
                } else {
                    ActivityWithdrawCheckAvailability.show(ActivityWithdrawLogin.this);
                }
            } else {
                // The dialog carries CANCEL, which onActionClicked ignores, so the user stays on
                // this screen to try again.
                DialogUtils.showInformationMessageDialogType(this, getString(R.string.incorrect_password),
                        getString(R.string.error), DialogAction.CANCEL);
            }
        }
    }

    public void onBtnBackClicked(View view)
    {
        finish();
    }

    /**
     * No extras are needed, because the active user is read from preferences when the login button
     * is pressed.
     */
    public static void show(Context context)
    {
        Intent intent = new Intent(context, ActivityWithdrawLogin.class);
        context.startActivity(intent);
    }

    @Override
    public void onActionClicked(DialogAction dialogAction)
    {
        // Only SETTINGS has an effect here; the other actions leave the screen as it is.
        switch (dialogAction) {
            case CANCEL:
                break;
            case OK_SUCCESS:
                break;
            case OK_FAILURE:
                break;
            case SETTINGS: {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            default:
                break;
        }
    }
}
