/*
 * Collects the current password, a new password and its confirmation, and sends them as a
 * password-reset request together with the username received through the launching intent. The
 * reset button starts disabled, and all three fields report edits to one shared text watcher. A
 * click serializes the request and hands it to RequestManager with a callback object. Two static
 * helpers, authenticateWithNewPassword and loadUser, issue the follow-up login and user-details
 * requests, each with its own callback. Leaving the screen cancels the requests tagged
 * RESET_PASSWORD and AUTHENTICATE_LOGIN and hides dialogs, and an OK_SUCCESS dialog action opens
 * the operator lobby.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.request.ResetPasswordRequest;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to set a new password For first time user
 */
public class ResetActivity extends AppCompatActivity implements
        DialogActionListener {

    /**********************************************************************************************
     * Fields
     *********************************************************************************************/

    TextView resetButton;

    EditText currentPassword;

    EditText newPassword;

    EditText confirmNewPassword;

    /**
     * Converts the reset request into a JSON string in onBtnResetClicked.
     */
    private Gson gson = new Gson();

    /**
     * Set in onCreate from the "reset_login_username" extra. It is sent with the reset request and
     * reused for the login in authenticateWithNewPassword.
     */
    String username;

    NetworkStatus loadingHelper = NetworkStatus.createInstance(this);

    /**********************************************************************************************
     * Activity life cycle, super method overrides
     *********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);

        // The key must match the one written by show(); getStringExtra returns null when the extra
        // is absent.
        username = getIntent().getStringExtra("reset_login_username");

        TextView title = ((TextView) findViewById(R.id.title));
        String fontRegular = "fonts/RobotoCondensed-Regular.ttf";
        title.setTypeface(TypefaceCache.get(this, fontRegular));

        currentPassword = (EditText) findViewById(R.id.current_password);
        currentPassword.setTypeface(TypefaceCache.get(this, fontRegular));
        // All three fields share the textWatcher field. It is already set here because field
        // initializers run when the activity object is constructed, before onCreate.
        currentPassword.addTextChangedListener(textWatcher);

        newPassword = (EditText) findViewById(R.id.new_password);
        newPassword.setTypeface(TypefaceCache.get(this, fontRegular));
        newPassword.addTextChangedListener(textWatcher);

        confirmNewPassword = (EditText) findViewById(R.id.confirm_new_password);
        confirmNewPassword.setTypeface(TypefaceCache.get(this, fontRegular));
        confirmNewPassword.addTextChangedListener(textWatcher);


        resetButton = (TextView) findViewById(R.id.reset_password);
        resetButton.setTypeface(TypefaceCache.get(this, fontRegular));
        // Disabling by default
        resetButton.setEnabled(false);


        ((TextView) findViewById(R.id.password_format)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels, by tag, the reset and login requests this screen may have in flight.
        RequestManager.getInstance(this).cancelRequest("RESET_PASSWORD");
        RequestManager.getInstance(this).cancelRequest("AUTHENTICATE_LOGIN");
        DialogUtils.hideDialogs(this);
    }

    /**********************************************************************************************
     * Methods
     *********************************************************************************************/
    /**
     * Method to display this activity
     * @param context The context to display this activity
     */
    public static void show(Context context, String username) {
        // Stores the username under the same extra key that onCreate reads back.
        Intent intent = new Intent(context, ResetActivity.class);
        intent.putExtra("reset_login_username", username);
        context.startActivity(intent);
    }


    /**********************************************************************************************
     * Click events
     *********************************************************************************************/

    /**
     * This method is called when the button Reset has been clicked.
     *
     * @param view A View object containing information of the click event.
     */
    public void onBtnResetClicked(View view) {

            // The fields are read as they are at click time; the confirmation field is not part of
            // the request.
            ResetPasswordRequest resetPasswordRequest =
                    new ResetPasswordRequest(currentPassword.getText().toString(),
                            newPassword.getText().toString(),
                            username);

            // Gson turns the request object into a JSON string, which is then parsed into an
            // org.json JSONObject because resetFirstTimePassword takes that type.
            String json = gson.toJson(resetPasswordRequest);
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The loading dialog is shown before the request starts; onPause hides dialogs if the
            // user leaves.
            DialogUtils.showLoadingDialog(this);

            RequestManager.getInstance(this).resetFirstTimePassword(jsonObject,
                    new ResetPasswordSuccessCallback(this));
    }

    /**
     * Logs the user in with the username and the newly set password.
     *
     * @param activity The activity holding the entered password
     */
    static void authenticateWithNewPassword(ResetActivity activity) {
        // The username comes from the intent extra and the password from the new-password field as
        // it reads now. This matches what was submitted for the reset unless the field was edited
        // since.
        String username = activity.username;
        String password = activity.newPassword.getText().toString();

        DialogUtils.showLoadingDialog(activity);

        // The login result goes to a ResetPasswordFailureCallback bound to this activity.
        RequestManager.getInstance(activity).authenticateLogin(username, password,
                new ResetPasswordFailureCallback(activity));
    }

    /**
     * Requests the details of the logged in user.
     *
     * @param activity The activity that receives the result
     */
    static void loadUser(ResetActivity activity) {
        // Does no UI work itself; the ResetLoginCallback bound to the activity receives the user
        // details.
        RequestManager.getInstance(activity).getUser(new ResetLoginCallback(activity));
    }

    /**
     * Does nothing when clicked, so this handler offers no way back from this screen.
     */
    public void onBtnBackClicked(View view) {
        // Do nothing...
    }

    /**
     * A single watcher instance, bound to this activity and shared by all three password fields.
     */
    TextWatcher textWatcher = new ResetFormWatcher(this);

    /**********************************************************************************************
     * Dialog callbacks
     *********************************************************************************************/
    @Override
    public void onActionClicked(DialogAction action) {
        // Only SETTINGS, which opens the system Wi-Fi settings, and OK_SUCCESS react; any other
        // action is ignored.
        switch (action) {
            case SETTINGS:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_SUCCESS:
                OperatorLobbyActivity.showAndNewClearTask(this);
                break;
        }
    }
}
