/*
 * Lets a signed-in user choose a self-exclusion period, confirm it with their password and send it
 * to the server. onCreate binds the views, fills the duration spinner from a string array and
 * shows any exclusion type already stored for the active user. onBtnSaveClicked checks the
 * password, maps the chosen label to a month count and passes both to saveUserExclude.
 * saveUserExclude shows a loading dialog and posts through RequestManager with a
 * SelfExclusionCallback. Dialog buttons come back through onActionClicked, and a tutorial overlay
 * opens on resume until onTutorialClosed records that it was seen.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.TutorialPagerAdapter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfExclusionActivity extends FragmentActivity implements DialogActionListener {

    private static final String logTag = SelfExclusionActivity.class.getSimpleName();

    private Spinner durationSpinner;
    private TextView passwordField;
    private ViewPager tutorialPager;
    private View tutorialView;
    private CirclePageIndicator tutorialIndicator;
    TextView exclusionValueView;
    private TextView exclusionLabelView;

    /**
     * Created when the activity object is constructed, before onCreate runs, with the activity
     * passed in as context.
     */
    NetworkStatus contextHelper = NetworkStatus.createInstance(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(logTag, "onCreate");

        setContentView(R.layout.activity_self_exclusion);

        ImageView optionMenuIcon = (ImageView) findViewById(R.id.option_back);
        Resources res = getResources();
        ViewUtils.applyColorToImageViewViaResourceIdentifier(res, optionMenuIcon, R.color.app_main, R.color.app_secondary);
        passwordField = (TextView) findViewById(R.id.edtxt_limit_password);
        exclusionValueView = (TextView) findViewById(R.id.active_exclusion_value);
        exclusionLabelView = (TextView) findViewById(R.id.active_exclusion);

        // Spinner
        durationSpinner = (Spinner) findViewById(R.id.duration_spinner);
        // Create an ArrayAdapter using the string array and the spinner item layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.self_exclusion_duration_array, R.layout.spinner_item);
        durationSpinner.setAdapter(adapter);

        // When no active user information is stored, neither branch runs, so both exclusion views
        // keep what the layout gives them; each check reads the information again through
        // UserPreferences.
        if (UserPreferences.getActiveUserInformation(this) != null) {
            if (UserPreferences.getActiveUserInformation(this).getExclusionType() != null) {
                exclusionValueView.setText(UserPreferences.getActiveUserInformation(this).getExclusionType());
            } else {
                // With no exclusion type on record, the label and its value are hidden together so
                // no empty row is left on screen.
                exclusionValueView.setVisibility(View.GONE);
                exclusionLabelView.setVisibility(View.GONE);
            }
        }



        tutorialView = findViewById(R.id.tutorial);
        TextView tutorialClose = (TextView) findViewById(R.id.tutorial_close);
        Typeface typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        tutorialClose.setTypeface(typeFace);
        tutorialClose.setText(R.string.close_en);
        tutorialClose.setOnClickListener(new SelfExclusionTutorialListener(this));
        tutorialPager = (ViewPager) tutorialView.findViewById(R.id.tutorial_view_pager);
        tutorialIndicator = (CirclePageIndicator) tutorialView.findViewById(R.id.tutorial_view_pager_indicator);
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

        // The flag is only set in onTutorialClosed, so the tutorial reopens on every resume until
        // the user closes it once.
        if (!AppPreferences.getPresentedSelfExclusionTutorial(this)) {
            showTutorial();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.debug(logTag, "onPause");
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
    }

    /**
     * Builds a fresh adapter on each call, so the pager starts again at the first self-exclusion
     * page; the indicator is attached only after the pager has that adapter.
     */
    private void showTutorial() {
        TutorialPagerAdapter tutorialAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), TutorialType.SELF_EXCLUSION);
        tutorialPager.setAdapter(tutorialAdapter);
        tutorialIndicator.setViewPager(tutorialPager);
        tutorialView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts this screen from any Context with no extras, so its state comes only from preferences
     * and the layout.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, SelfExclusionActivity.class);
        context.startActivity(intent);
    }

    public void onBtnBackClicked(View view) {
        finish();
    }


    public void onBtnSaveClicked(View view) {
        String password = passwordField.getText().toString();
        // The cast to String holds because the adapter is built from a string array resource.
        String duration = (String) durationSpinner.getSelectedItem();

        boolean error = false;
        String information = "";

        // Only the password is validated here; an empty field sets the message shown in the error
        // dialog below.
        if (DateUtils.isEmpty(password)) {
            error = true;
            information = getString(R.string.information_empty_password_field_en);
        }

        if (error) {
            DialogButton okButton = new DialogButton();
            okButton.text = getString(R.string.ok);
            // OK_FAILURE makes onActionClicked do nothing, so the user stays on the form to
            // correct the password.
            okButton.action = DialogAction.OK_FAILURE;

            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), information, null, okButton);
            return;
        }

        int period = 0;
        // Matches the exact labels of the string array, so "3 Months" gives period 3; any label
        // not listed leaves period at 0, which is then sent as is.
        switch (duration) {
            case "1 Month":
                period = 1;
                break;
            case "3 Months":
                period = 3;
                break;
            case "6 Months":
                period = 6;
                break;
        }

        saveUserExclude(period, password);
    }

        /**
         * Builds {"period": n, "old_password": password} and posts it. If the JSON cannot be
         * built, the trace is printed and the method returns before the loading dialog or request.
         * Otherwise the loading dialog is shown first and the callback is given this activity for
         * the reply.
         */
        public void saveUserExclude(int period, String password) {
            JSONObject bodyObject = new JSONObject();
            try {
                bodyObject.put("period", period);
                bodyObject.put("old_password", password);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            DialogUtils.showMessageLoadingDialog(this, getString(R.string.save_loading));
            RequestManager.getInstance(this).updateUserExclude(bodyObject, new SelfExclusionCallback(this));
        }

    @Override
    public void onActionClicked(DialogAction action) {
        // OK_FINISH logs the user out through RequestManager with a SelfExclusionLogoutCallback,
        // OK_SUCCESS closes the screen, SETTINGS opens the system Wi-Fi settings, and CANCEL and
        // OK_FAILURE do nothing here.
        switch (action) {
            case CANCEL:
                break;
            case OK_FINISH:
                RequestManager.getInstance(this).authenticateLogout(new SelfExclusionLogoutCallback(this));
                break;
            case OK_SUCCESS:
                finish();
                break;
            case OK_FAILURE:
                break;
            case SETTINGS: {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
        }
    }

    /**
     * Hides the overlay and stores the flag that stops onResume from opening the tutorial again.
     */
    public void onTutorialClosed(TutorialType tutorialType) {
        tutorialView.setVisibility(View.GONE);
        AppPreferences.setPresentedSelfExclusionTutorial(this, true);
    }

    /**
     * Reopens the tutorial on demand, whatever the stored flag says.
     */
    public void onBtnInfoClicked(View view) {
        showTutorial();
    }
}
