/*
 * Collects the current and new password, sends them through RequestManager.changePassword, and
 * handles the dialog buttons that follow. One PasswordMatchWatcher, given this activity, listens
 * to all three fields; saveEnabled and updateSaveButtonColor are package-private and reachable
 * from it. onPause cancels requests named CHANGE_PASSWORD and hides any dialogs. onActionClicked
 * opens the Wi-Fi settings for SETTINGS and closes the screen for OK_SUCCESS.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to change the password of the logged in user. Save is enabled only when all three
 * fields are filled and the new password matches its confirmation (see PasswordMatchWatcher).
 */
public class ChangePasswordActivity extends FragmentActivity implements DialogActionListener {

    private static final String TAG = ChangePasswordActivity.class.getSimpleName();

    NetworkStatus helper = NetworkStatus.createInstance(this);

    EditText currentPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;

    private TextView saveButton;

    /**
     * Starts false, so Save is inert and dimmed until the fields allow it.
     */
    boolean saveEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
        AnalyticsHelper.logScreen(this, "ACCOUNT.CHANGE_PASSWORD");

        setContentView(R.layout.activity_change_password);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView optionBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), optionBack, R.color.app_main,
                R.color.app_secondary);

        PasswordMatchWatcher watcher = new PasswordMatchWatcher(this);

        currentPasswordField = (EditText) findViewById(R.id.current_password);
        currentPasswordField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        currentPasswordField.addTextChangedListener(watcher);

        newPasswordField = (EditText) findViewById(R.id.new_password);
        newPasswordField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        newPasswordField.addTextChangedListener(watcher);

        confirmPasswordField = (EditText) findViewById(R.id.confirm_new_password);
        confirmPasswordField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        confirmPasswordField.addTextChangedListener(watcher);

        saveButton = (TextView) findViewById(R.id.txtv_save);
        saveButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        // Sets the dimmed colour at start, since saveEnabled is still false here.
        updateSaveButtonColor();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");

        // Leaving the screen cancels the pending change request and hides the loading dialog, so
        // neither outlives the visible screen.
        RequestManager.getInstance(this).cancelRequest("CHANGE_PASSWORD");
        DialogUtils.hideDialogs(this);
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the save button in the main colour while saving is possible, dimmed otherwise.
     */
    void updateSaveButtonColor() {
        saveButton.setTextColor(ContextCompat.getColor(this, saveEnabled ? R.color.app_main : R.color.app_secondary));
    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    public void onBtnSaveClicked(View view) {
        // The button is only recoloured, never disabled, so this check is what stops taps while
        // saving is not allowed.
        if (!saveEnabled) {
            return;
        }

        JSONObject parameters = new JSONObject();
        try {
            // Only the current and new password are sent; the confirmation field is checked
            // locally and never leaves the device.
            parameters.put("currentPassword", currentPasswordField.getText().toString());
            parameters.put("newPassword", newPasswordField.getText().toString());
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither can occur with
            // these string values.
            e.printStackTrace();
        }

        // The loading dialog goes up before the request starts; onPause hides it together with the
        // other dialogs.
        DialogUtils.showLoadingDialog(this);
        RequestManager.getInstance(this).changePassword(parameters, new ChangePasswordCallback(this));
    }

    @Override
    public void onActionClicked(DialogAction action) {
        switch (action) {
            case SETTINGS:
                // The Wi-Fi settings open on top, and this screen stays in place underneath.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_SUCCESS:
                finish();
                break;
            // Any other dialog action is ignored here.
            default:
                break;
        }
    }
}
