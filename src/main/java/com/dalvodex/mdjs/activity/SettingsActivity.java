/*
 * Settings hub where each button opens another account screen, shows a bundled PDF, starts an
 * email to the contact address or asks to log out. onCreate applies an empty StrictMode VM policy,
 * logs the screen for analytics and sets the same condensed font on each section title. viewPDF
 * copies a PDF from the app assets into the Download folder of external storage and hands that
 * file to a PDF viewer. Logout is confirmed through a dialog whose buttons go to actionListener,
 * and the static logout sends the request with a SettingsLogoutCallback. onPause hides dialogs and
 * cancels any request tagged USER_LOGOUT.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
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
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SettingsActivity extends FragmentActivity {

    private static final String logTag = SettingsActivity.class.getSimpleName();

    /**
     * Created when the activity object is constructed, before onCreate runs, with the activity
     * passed in as context.
     */
    NetworkStatus contextHelper = NetworkStatus.createInstance(this);
    /**
     * Receives the button chosen in the logout confirmation dialog; built at construction with
     * this activity.
     */
    public DialogActionListener actionListener = new SettingsActionListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(logTag, "onCreate");

        // Empty VM policy, so that viewPDF can hand a file:// URI to another app
        StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(b.build());

        // The screen name is sent to AnalyticsHelper each time the activity is created, including
        // re-creation.
        AnalyticsHelper.logScreen(this, "ACCOUNT.SETTINGS");

        setContentView(R.layout.activity_settings);

        TextView title = (TextView) findViewById(R.id.title);
        // The same font path is requested again for every title below, so changing the font means
        // changing each of these calls.
        Typeface typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        title.setTypeface(typeFace);

        ImageView optionMenuIcon = (ImageView) findViewById(R.id.option_back);
        Resources res = getResources();
        ViewUtils.applyColorToImageViewViaResourceIdentifier(res, optionMenuIcon, R.color.app_main, R.color.app_secondary);

        TextView accountSettingsTitle = (TextView) findViewById(R.id.account_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        accountSettingsTitle.setTypeface(typeFace);

        TextView passwordSettingsTitle = (TextView) findViewById(R.id.change_password_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        passwordSettingsTitle.setTypeface(typeFace);

        TextView limitsSettingsTitle = (TextView) findViewById(R.id.play_limits_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        limitsSettingsTitle.setTypeface(typeFace);

        TextView exclusionSettingsTitle = (TextView) findViewById(R.id.self_exclusion_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        exclusionSettingsTitle.setTypeface(typeFace);

        TextView aboutSettingsTitle = (TextView) findViewById(R.id.about_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        aboutSettingsTitle.setTypeface(typeFace);

        TextView contactSettingsTitle = (TextView) findViewById(R.id.contact_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        contactSettingsTitle.setTypeface(typeFace);

        TextView termsSettingsTitle = (TextView) findViewById(R.id.terms_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        termsSettingsTitle.setTypeface(typeFace);

        TextView gammingSettingsTitle = (TextView) findViewById(R.id.gaming_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        gammingSettingsTitle.setTypeface(typeFace);

        TextView privacySettingsTitle = (TextView) findViewById(R.id.privacy_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        privacySettingsTitle.setTypeface(typeFace);

        TextView accountLabel = (TextView) findViewById(R.id.account_label);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        accountLabel.setTypeface(typeFace);

        TextView aboutLabel = (TextView) findViewById(R.id.about_label);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        aboutLabel.setTypeface(typeFace);

        TextView logoutSettingsTitle = (TextView) findViewById(R.id.logout_settings_title);
        typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        logoutSettingsTitle.setTypeface(typeFace);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Logger.debug(logTag, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.debug(logTag, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.debug(logTag, "onPause");

        // Runs on every pause, so leaving the screen while a logout is pending closes its dialogs
        // and cancels the USER_LOGOUT request.
        DialogUtils.hideDialogs(this);

        RequestManager.getInstance(this).cancelRequest("USER_LOGOUT");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Logger.debug(logTag, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.debug(logTag, "onDestroy");

        // Releases drawables under the root view and then calls ViewUtils.gc as the activity is
        // torn down.
        ViewUtils.unbindDrawables(findViewById(R.id.root));

        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses a 16-bit pixel format for the window; the dithering flag below smooths the colour
        // banding that format can show.
        getWindow().setFormat(PixelFormat.RGB_565);
        // Enables dithering for the window
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    /**
     * Handles the privacy button
     */
    public void onBtnPrivacyClicked(View view) {
        // Passes the asset name and a localized title; the title also becomes the saved file name.
        viewPDF("privacy_policy.pdf", getString(R.string.privacy_settings));
    }

    /**
     * Handles the gaming button
     */
    public void onBtnGamingClicked(View view) {
        viewPDF("responsible_gaming.pdf", getString(R.string.responsible_settings));
    }

    /**
     * Handles the terms button
     */
    public void onBtnTermsClicked(View view) {
        viewPDF("terms_and_conditions.pdf", getString(R.string.terms_settings));
    }

    public void viewPDF(String path, String title) {
        AssetManager assetManager = getAssets();

        InputStream in = null;
        OutputStream out = null;
        File file = null;
        String path2= Environment.getExternalStorageDirectory().toString();
        File f1= new File(path2,"Download");
        f1.mkdir();
        file = new File(f1, title);
        try {
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try
        {
            String filename = "policy/"+path;
            in = assetManager.open(filename);
            // Writes to the same location as the File built above, truncating any earlier copy, so
            // viewing the same document again overwrites it.
            out = new FileOutputStream(path2+"/"+"Download"+"/"+title);
            copyStream(in, out);
            in.close();
            out.flush();
            out.close();
        }

        catch (Exception e)
        {
            // If the copy fails, the error is logged and the viewer is not started.
            Log.e("tag", "Could not copy " + path, e);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        // The MIME type, not the file name, tells viewers the data is a PDF, since the title used
        // as the name has no extension added.
        intent.setDataAndType(uri, "application/pdf");
        startActivity(intent);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read each time, so
     * a 2500-byte asset goes out as 1024, 1024 and 452 bytes. Neither stream is closed here; the
     * caller closes them.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    public void onBtnAccountClicked(View view) {
        EditAccountActivity.show(this);
    }

    public void onBtnChangePasswordClicked(View view) {
        ChangePasswordActivity.show(this);
    }

    public void onBtnPlayLimitsClicked(View view) {
        PlayLimitsActivity.show(this);
    }

    public void onBtnPlayerLimitsClicked(View view) {
        PlayerLimitsActivity.show(this);
    }

    public void onBtnSelfExclusionClicked(View view) {
        SelfExclusionActivity.show(this);
    }

    public void onBtnAboutClicked(View view) {
        AboutActivity.show(this);
    }

    public void onBtnContactClicked(View view) {
        // A mailto URI with ACTION_SENDTO limits the choice to email apps; the address comes from
        // the contact_lottery_email string.
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", getString(R.string.contact_lottery_email), null));

        // The subject is the app name placed into a fixed build label, and the body starts empty.
        String version = String.format("%s (Android 1.5.45_PROD-Production)", getString(R.string.app_name));
        
        intent.putExtra(Intent.EXTRA_SUBJECT, version);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // createChooser makes the system list the mail apps on each send instead of using a saved
        // default.
        startActivity(Intent.createChooser(intent, getString(R.string.send_mail)));
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation before logging out: Cancel sends CANCEL and the logout button sends
     * OK_SUCCESS, both to actionListener, because this activity does not implement
     * DialogActionListener itself.
     */
    public void onBtnLogoutClicked(View view) {
        DialogButton cancelButton = new DialogButton();
        cancelButton.text = "Annuler";
        cancelButton.action = DialogAction.CANCEL;

        DialogButton okButton = new DialogButton();
        okButton.text = getString(R.string.logout_settings);
        okButton.action = DialogAction.OK_SUCCESS;

        DialogUtils.showInformationDialog(this, actionListener, getString(R.string.logout_confirmation), "", cancelButton, okButton);
    }

    // Sends the logout request for the given activity
    static void logout(SettingsActivity activity) {
        // The activity serves both as the RequestManager context and as the callback's target for
        // the logout reply.
        RequestManager.getInstance(activity).authenticateLogout(new SettingsLogoutCallback(activity));
    }
}
