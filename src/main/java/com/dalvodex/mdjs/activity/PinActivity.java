/*
 * Shows a PIN entry screen and, when login is tapped with a non-empty PIN, shows a loading dialog
 * and asks RequestManager for the user through a PinResultCallback bound to this activity. An
 * empty PIN instead opens an error dialog whose button reports OK_FAILURE back through
 * onActionClicked, which this activity implements as the DialogActionListener. Leaving by the
 * close option or the back key returns RESULT_CANCELED to the caller. Pausing hides dialogs and
 * cancels the pending "USER_LOGIN" request, and destroying unbinds the drawables under the root
 * view.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.widget.SyvitroEditText;

public class PinActivity extends FragmentActivity implements DialogActionListener {

    // =========================================================
    // Static Fields
    // =========================================================

    private static final String TAG = PinActivity.class.getSimpleName();
    // =========================================================
    // Fields
    // =========================================================

    private SyvitroEditText pinEditText;
    NetworkStatus           helper             = NetworkStatus.createInstance(this);

    // =========================================================
    // Lifecycle Methods
    // =========================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ======================================================
        // Handle Layout.
        // ======================================================
        setContentView(R.layout.activity_pin);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView closeOption = (ImageView) findViewById(R.id.option_close);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), closeOption, R.color.app_main,
                R.color.app_secondary);

        TextView btnLogin = (TextView) findViewById(R.id.txtv_login);
        btnLogin.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

    // Kept in a field because onBtnLoginClicked reads its text later, long after onCreate has
    // returned.
    pinEditText = (SyvitroEditText) findViewById(R.id.edtxt_pin);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(TAG, "onNewIntent");

        // Replaces the stored intent so later getIntent() calls see the newest one rather than the
        // intent that first created the activity.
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

        // Runs on every pause, so leaving the screen during a login drops both the dialogs and the
        // request under the "USER_LOGIN" tag; onResume only logs, so nothing is sent again on
        // return.
        DialogUtils.hideDialogs(this);
        RequestManager.getInstance(this).cancelRequest("USER_LOGIN");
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

        // Unbind image drawables.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();

    }

    // =========================================================
    // Overridden methods
    // =========================================================

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses a 16-bit RGB_565 window surface, and FLAG_DITHER dithers colors to soften the
        // banding that the lower color depth would show in gradients.
        this.getWindow().setFormat(PixelFormat.RGB_565);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling is replaced: the caller gets
        // RESULT_CANCELED with an empty Intent, the same outcome as the close option.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    // =========================================================
    // On Clicks
    // =========================================================

    /**
     * Handles click on close option.
     */
    public void onBtnCloseClicked(View view) {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Handles click on login option.
     */
    public void onBtnLoginClicked(View view) {
        // Both start clear, and only the empty-PIN check below can set them, so any PIN with text
        // goes straight to the request branch.
        boolean errorFound = false;
        String errorDescription = null;

        if (DateUtils.isEmpty(pinEditText.getText())) {
            errorFound = true;
            errorDescription = getString(R.string.information_empty_pin_field_en);
        }

        if (errorFound) {
            // The single button carries OK_FAILURE, so tapping it comes back to onActionClicked,
            // where that case does nothing and the user stays on the PIN screen to try again.
            DialogButton btn = new DialogButton();
            btn.text = getString(R.string.ok);
            btn.action = DialogAction.OK_FAILURE;
            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), errorDescription, null, btn);
        } else {
            pinEditText.getText();
            // The loading dialog opens before the request is sent; if the activity pauses
            // meanwhile, onPause hides it together with any other dialog.
            DialogUtils.showLoadingDialog(this);
            RequestManager.getInstance(this).getUser(
                    new PinResultCallback(this));
        }
    }

    @Override
    public void onActionClicked(DialogAction action) {
        switch (action) {
            case OK_FAILURE:
                break;
            case OK_SUCCESS:
                break;
            case SETTINGS:
                // SETTINGS opens the system Wi-Fi settings screen; the error dialog built in this
                // class uses only OK_FAILURE.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                break;
        }
    }
}
