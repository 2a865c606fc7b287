/*
 * Login screen that checks both fields are filled and sends the credentials through
 * RequestManager.authenticateLogin with a LoginAuthCallback. Once login is accepted,
 * onLoginSuccess fetches the user with a LoginRetryCallback. Dialog buttons report back through
 * onActionClicked, which opens ChangePasswordActivity or the operator lobby, or just finishes when
 * the screen was opened from CasinoDetailsActivity. The static openLobbyOnSuccess flag links the
 * three show methods to that choice. onPause cancels both login requests by name and hides
 * dialogs, so leaving the screen abandons a login in progress.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Passes itself as the listener for its own dialogs, so their button presses arrive in
 * onActionClicked.
 */
public class LoginActivity extends FragmentActivity implements DialogActionListener {

    private static final String TAG = "LoginActivity";
    /**
     * Static, so it outlives this activity. It is set to false by show() from
     * CasinoDetailsActivity and reset to true by every other show method.
     */
    private static boolean openLobbyOnSuccess = true;
    NetworkStatus sessionHelper = NetworkStatus.createInstance(this);
    /**
     * Read only in onActionClicked, and nothing in this class sets it, so from here it stays false
     * unless other code in the package changes it.
     */
    boolean changePasswordRequired = false;
    /**
     * Only written into authenticate's log line; nothing in this class increments it.
     */
    int authAttempts = 0;

    EditText usernameField;

    EditText passwordField;

    private SwitchButton rememberMeSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.logScreen(this, "LOGIN");

        setContentView(R.layout.activity_login);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView optionBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),
                optionBack,
                R.color.app_main,
                R.color.app_secondary);

        TextView promo = (TextView) findViewById(R.id.promo);
        promo.setTypeface(TypefaceCache.get(this, "fonts/Roboto-Thin.ttf"));

        usernameField = (EditText) findViewById(R.id.username);
        usernameField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

        TextView forgotPassword = (TextView) findViewById(R.id.forgot_password);
        forgotPassword.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

        TextView register = (TextView) findViewById(R.id.register);
        register.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

        TextView rememberMeText = (TextView) findViewById(R.id.remember_me_txt_view);
        rememberMeText.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        rememberMeSwitch = (SwitchButton) findViewById(R.id.remember_me_switch);
        rememberMeSwitch.setOnCheckedChangeListener(new LoginKeepMeLoggedInListener(this));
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
        // Requests are cancelled by the same names under which RequestManager files the login and
        // user calls, so both steps of the flow are dropped together.
        RequestManager.getInstance(this).cancelRequest("AUTHENTICATE_LOGIN");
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
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Uses a 16-bit RGB_565 window surface and adds dithering to smooth the colour banding
        // that the lower bit depth can cause.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    public void onBackPressed() {
        // Only showWithLobby sets this extra, and it also clears the task. Finishing would leave
        // nothing behind this screen, so back opens the lobby in a fresh task instead.
        boolean fromForceLogout = getIntent().getBooleanExtra("from_force_logout", false);
        if (fromForceLogout) {
            OperatorLobbyActivity.showAndNewClearTask(this);
        } else {
            super.onBackPressed();
        }
    }

    public void onBtnBackClicked(View v) {
        onBackPressed();
    }

    public void onBtnDoneClicked(View v) {
        checkCredentials();
    }

    public void onBtnRegisterClicked(View v) {
        RegisterActivity.show(this);
    }

    public void onBtnForgotPasswordClicked(View v) {
        RemindPasswordActivity.show(this);
    }

    /**
     * The username is checked before the password, so when both are empty only the username
     * message is shown. A filled username with an empty password gives the password message.
     */
    public void checkCredentials() {
        String userName = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        boolean userNameIsEmpty = DateUtils.isEmpty(userName);

        String errMsg = null;

        boolean errFound = false;

        if (userNameIsEmpty) {
            errFound = true;
            errMsg = getString(R.string.information_empty_username_field_en);
        } else if (DateUtils.isEmpty(password)) {
            errFound = true;
            errMsg = getString(R.string.information_empty_password_field_en);
        }

        if (errFound) {
            DialogButton button = new DialogButton();
            button.text = getString(R.string.ok);
            // onActionClicked ignores OK_FAILURE, so pressing OK only leaves the user on the form
            // to correct it.
            button.action = DialogAction.OK_FAILURE;

            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), errMsg, null, button);

        } else {
            authenticate();
        }
    }

    /**
     * Execute authentication after user check credentials
     */
    final void authenticate() {
        Logger.d("AuthenticateLogin", "Init: " + authAttempts);

        // Reads the fields again rather than taking the values from checkCredentials, so it sends
        // whatever they hold at call time.
        String userName = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        RequestManager.getInstance(this).authenticateLogin(userName,
                password,
                new LoginAuthCallback(this));
    }

    /**
     * Requests the current user's details from the server
     */
    void fetchUser() {
        RequestManager.getInstance(this).getUser(new LoginRetryCallback(this));
    }

    /**
     * Package-private and not called in this class. It chains the second step, loading the user
     * record, after a login is accepted.
     */
    void onLoginSuccess() {
        fetchUser();
    }

    void hideLoading() {
        DialogUtils.hideLoadingDialog(this);
    }

    public static void show(Context from) {
        Intent intent = new Intent(from, LoginActivity.class);
        // Reset before the caller check, so a false left by an earlier launch from
        // CasinoDetailsActivity does not carry over to a launch from anywhere else.
        openLobbyOnSuccess = true;
        if (from instanceof SplashActivity) {
            intent.putExtra("is_splash", true);
        } else if (from instanceof CasinoDetailsActivity) {
            openLobbyOnSuccess = false;
        }
        from.startActivity(intent);
    }

    public static void showAndNewClearTask(Context from) {
        Intent intent = new Intent(from, LoginActivity.class);
        openLobbyOnSuccess = true;
        // CLEAR_TASK with the NEW_TASK-style start removes every activity under the login screen,
        // so it becomes the root of its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
    }

    public static void showWithLobby(Context from) {
        Intent intent = new Intent(from, LoginActivity.class);
        openLobbyOnSuccess = true;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Marks the launch so onBackPressed sends the user to the lobby instead of closing the
        // now-empty task.
        intent.putExtra("from_force_logout", true);
        from.startActivity(intent);
    }

    @Override
    public void onActionClicked(DialogAction action) {
        switch (action) {
            case OK_SUCCESS:
                // When opened from CasinoDetailsActivity the flag is false, so success just
                // finishes and returns there. Otherwise the user goes on to change the password or
                // to the lobby.
                if (openLobbyOnSuccess) {
                    if (changePasswordRequired) {
                        ChangePasswordActivity.show(this);
                    } else {
                        OperatorLobbyActivity.showAndNewClearTask(this);
                    }
                } else {
                    finish();
                }
                break;
            case SETTINGS:
                // Opens the system Wi-Fi settings screen on top of this activity.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_FAILURE:
                break;
            default:
                break;
        }
    }
}
