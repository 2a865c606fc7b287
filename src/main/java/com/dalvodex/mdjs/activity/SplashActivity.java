package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.GUIFormatResponse;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.util.parser.JsonParser;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.ConfigLoader;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Launcher screen. It asks for the game rules, then for the GUI configuration, stores both, and
 * leaves for the walkthrough on the first run, otherwise for the operator lobby.
 */
public class SplashActivity extends FragmentActivity implements DialogActionListener {

    /**
     * Log tag shared with the helper classes of this screen.
     */
    static final String logTag = SplashActivity.class.getSimpleName();

    /**
     * The lottery whose configuration is asked for, and the locale of the texts in it.
     */
    private static final String LOTTERY_CODE = "mdjs";
    /**
     * Also used as guiCode, which becomes part of the stored file names.
     */
    private static final String LOCALE = "en";

    /**
     * The bundled GUI configuration used when neither the server nor a stored copy gives one.
     */
    private static final String DEFAULT_GUI_CONFIGURATION = "setup/GUIFormat.json";

    ProgressBar progressBar;
    /**
     * Created as a field, so it exists before onCreate runs.
     */
    NetworkStatus contextHelper = NetworkStatus.createInstance(this);

    /**
     * Set by requestGuiConfiguration. loadConfiguration builds its file name from these two, so
     * before that call the name would contain "null".
     */
    private String lotteryCode;
    private String guiCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, "onCreate");
        AnalyticsHelper.logScreen(this, "SPLASH");

        setContentView(R.layout.activity_splash);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Runs on every onCreate, so a recreated activity starts the configuration requests again.
        requestConfiguration();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(logTag, "onDestroy");

        // The drawables under R.id.root are unbound when the activity goes.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // A 16-bit window format. FLAG_DITHER softens the colour banding this format gives on
        // gradients.
        window.setFormat(PixelFormat.RGB_565);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    /**
     * First step: the game rules. SplashGameRulesCallback then asks for the GUI configuration.
     */
    final void requestConfiguration() {
        // Indeterminate, since the requests report no progress.
        progressBar.setIndeterminate(true);
        RequestManager.getInstance(this).getMobileLotteryConfiguration(LOTTERY_CODE, LOCALE,
                getAppVersion(), new SplashGameRulesCallback(this, LOTTERY_CODE));
    }

    /**
     * Second step: the GUI configuration of the same lottery. The locale also names the stored
     * copy, as the rules file does.
     */
    void requestGuiConfiguration(String lotteryCode, String locale) {
        // Stored before the request, so that loadConfiguration, if reached from its callback,
        // reads the same names.
        this.lotteryCode = lotteryCode;
        this.guiCode = locale;
        RequestManager.getInstance(this).getMobileLotteryGUIConfiguration(lotteryCode, locale,
                getAppVersion(), new SplashGuiConfigCallback(this, lotteryCode, locale));
    }

    /**
     * Writes the configuration to app-private storage on a background thread.
     */
    void saveConfiguration(String fileName, String content) throws JSONException {
        // Returns at once. The file may not be written yet when later steps run.
        new SplashConfigWriter(this, content, fileName).start();
    }

    /**
     * Reads the GUI configuration stored under this name by an earlier run and makes it the
     * current one. Returns false when there is no stored copy or it does not parse.
     */
    boolean loadConfiguration(String name) {
        // For name "gui" with lotteryCode "mdjs" and guiCode "en", this reads "gui_mdjs_en".
        String fileName = name + "_" + lotteryCode + "_" + guiCode;
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        try {
            inputStream = openFileInput(fileName);
            // Reads in 4 KB chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A missing file comes here as FileNotFoundException, which is an IOException.
            Logger.error(logTag, "No stored configuration: " + fileName);
            return false;
        } finally {
            // inputStream is still null when openFileInput failed. A failed close is only printed;
            // the content already read is still used.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // toString decodes the bytes with the platform default charset.
        GUIFormatResponse guiFormatResponse = JsonParser.parseGUIFormat(content.toString());
        // On failure the current GUI format in the preferences is left as it was.
        if (guiFormatResponse == null || guiFormatResponse.getGuiFormat() == null) {
            return false;
        }
        AppPreferences.setGUIFormatConfiguration(getApplicationContext(), guiFormatResponse.getGuiFormat());
        return true;
    }

    void loadDefaultGuiConfiguration() {
        // A bundled file that does not parse leaves the current GUI format unchanged.
        GUIFormat guiFormat = ConfigLoader.parseGUIFormatConfigurationFile(this, DEFAULT_GUI_CONFIGURATION);
        if (guiFormat != null) {
            AppPreferences.setGUIFormatConfiguration(getApplicationContext(), guiFormat);
        }
    }

    /**
     * Leaves the splash screen through SplashNavigationCallback. A session the user did not ask
     * to keep ("keep me logged in" off) ends first: the stored user goes and the server is told.
     */
    void navigateAfterSplash() {
        SplashNavigationCallback navigationCallback = new SplashNavigationCallback(this);
        // Logout runs only with an active user and "keep me logged in" off. Local data is removed
        // before the request, whatever its result.
        if (UserPreferences.getActiveUserInformation(this) != null && !AppPreferences.keepMeLoggedIn(this)) {
            UserPreferences.removeActiveUserInformation(getApplicationContext());
            AppPreferences.removeUserLimits(this);
            RequestManager.getInstance(this).authenticateLogout(navigationCallback);
        } else {
            // No logout is needed, so navigation goes on directly with a null response.
            navigationCallback.onSuccess(null);
        }
    }

    /**
     * Ends the loading state. When the device is offline, the dialog that leads to the network
     * settings is shown.
     */
    void showErrorDialog() {
        // The progress reset is posted with runOnUiThread. When online, no dialog is shown here.
        runOnUiThread(new SplashProgressResetRunnable(this));
        if (!contextHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(this);
        }
    }

    @Override
    public void onActionClicked(DialogAction action) {
        switch (action) {
            case OK_FAILURE:
                // "Try again" of the network error dialog
                requestConfiguration();
                break;
            case SETTINGS:
                // Opens the system Wi-Fi settings. This screen stays underneath.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case CANCEL:
                // Ends the splash screen.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The version name from the manifest, sent with both configuration requests.
     */
    private String getAppVersion() {
        try {
            // Flags 0: only the basic package info, which includes versionName.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The configuration requests are then sent with an empty version.
            return "";
        }
    }
}
