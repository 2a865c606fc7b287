/*
 * Lets the user set a spending limit for a chosen period, confirmed with their password, and sends
 * it to the server. onCreate binds the amount and password fields and fills the duration spinner
 * from a string array. onBtnSaveClicked validates the input, then createPostRequestSetLimitBody
 * reads the fields again to build the JSON body. RequestManager sends that body with a
 * SetLimitResponseCallback while a loading dialog shows. Dialog buttons come back through
 * onActionClicked, and a tutorial overlay opens on resume until onTutorialClosed stores that it
 * was seen.
 */
package com.dalvodex.mdjs.activity;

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
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetLimitActivity extends FragmentActivity implements DialogActionListener {

    private static final String logTag = SetLimitActivity.class.getSimpleName();

    private Spinner durationSpinner;
    private ViewPager tutorialPager;
    private View tutorialView;
    private CirclePageIndicator tutorialIndicator;
    private TextView passwordField;
    private TextView amountField;

    /**
     * Created when the activity object is constructed, before onCreate runs, with the activity
     * passed in as context.
     */
    NetworkStatus contextHelper = NetworkStatus.createInstance(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(logTag, "onCreate");

        setContentView(R.layout.activity_set_limit);

        ImageView optionMenuIcon = (ImageView) findViewById(R.id.option_back);
        Resources res = getResources();
        ViewUtils.applyColorToImageViewViaResourceIdentifier(res, optionMenuIcon, R.color.app_main, R.color.app_secondary);
        passwordField = (TextView) findViewById(R.id.edtxt_limit_password);
        amountField = (TextView) findViewById(R.id.edtxt_amount);

        // Spinner
        durationSpinner = (Spinner) findViewById(R.id.duration_spinner);
        // Create an ArrayAdapter using the string array and the spinner item layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.duration_array, R.layout.spinner_item);
        // Apply the adapter to the spinner
        durationSpinner.setAdapter(adapter);

        tutorialView = findViewById(R.id.tutorial);
        TextView tutorialClose = (TextView) findViewById(R.id.tutorial_close);
        Typeface typeFace = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        tutorialClose.setTypeface(typeFace);
        tutorialClose.setText(R.string.close_en);
        tutorialClose.setOnClickListener(new SetLimitTutorialClickListener(this));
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
        if (!AppPreferences.getPresentedSetLimitsTutorial(this)) {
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
     * Builds a fresh adapter on each call, so the pager starts again at the first set-limit page;
     * the indicator is attached only after the pager has that adapter.
     */
    private void showTutorial() {
        TutorialPagerAdapter tutorialAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), TutorialType.SET_LIMIT);
        tutorialPager.setAdapter(tutorialAdapter);
        tutorialIndicator.setViewPager(tutorialPager);
        tutorialView.setVisibility(View.VISIBLE);
    }

    public void onBtnBackClicked(View view) {
        finish();
    }


    public void onBtnSaveClicked(View view) {
        String amount = amountField.getText().toString();
        String password = passwordField.getText().toString();

        boolean error = false;
        String information = "";

        // Checks run in this order and stop at the first failure, so only one message shows: empty
        // amount, then empty password, then an amount above 50000. Example: amount "60000" with a
        // password gives the invalid-amount message, while "50000" passes.
        if (DateUtils.isEmpty(amount)) {
            error = true;
            information = getString(R.string.information_empty_amount_field_en);
        } else if(DateUtils.isEmpty(password)){
            error = true;
            information = getString(R.string.information_empty_password_field_en);
        } else if(Integer.parseInt(amount) > 50000){
            error = true;
            information = getString(R.string.information_invalid_amount_field_en);
        }

        if (error) {
            DialogButton okButton = new DialogButton();
            okButton.text = getString(R.string.ok);
            // OK_FAILURE makes onActionClicked do nothing, so the user stays on the form to
            // correct the input.
            okButton.action = DialogAction.OK_FAILURE;

            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), information, null, okButton);
            return;
        }

        // The body is built only after validation passes, from the current field values, so the
        // amount is non-empty when it is parsed there.
        JSONObject bodyObject = createPostRequestSetLimitBody();
        DialogUtils.showMessageLoadingDialog(this, getString(R.string.save_loading));
        RequestManager.getInstance(this).updateUserLimits(bodyObject, new SetLimitResponseCallback(this));
    }

    /**
     * Produces {"password": ..., "limits": [limit]} with a single limit object at index 0. If a
     * put throws JSONException, the trace is printed and whatever was added so far is still
     * returned and sent.
     */
    public JSONObject createPostRequestSetLimitBody() {
        JSONObject bodyObject = new JSONObject();
        JSONObject limitObject = new JSONObject();

        try {
            bodyObject.put("password", passwordField.getText().toString());
            String duration = (String) durationSpinner.getSelectedItem();
            int limitType = 0;
            // Maps the exact spinner labels to limitType codes, so "7 Jours" gives 102; a label
            // not listed leaves limitType at 0.
            switch (duration) {
                case "24 Heures":
                    limitType = 101;
                    break;
                case "7 Jours":
                    limitType = 102;
                    break;
                case "30 Jours":
                    limitType = 103;
                    break;
            }
            limitObject.put("limitType", limitType);

            // The entered amount is multiplied by 100 before sending, so "250" becomes 25000; the
            // 50000 check in onBtnSaveClicked applies before this scaling, so the largest value
            // sent is 5000000.
            int amount = Integer.parseInt(amountField.getText().toString()) * 100;
            limitObject.put("limitValue", amount);
            // trnsType and type are the same fixed values for every limit this screen sends.
            limitObject.put("trnsType", 103);
            limitObject.put("type", "C");

            JSONArray arrayObject = new JSONArray();
            arrayObject.put(0, limitObject);
            bodyObject.put("limits", arrayObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body carries the password, so only the limit is logged
        Logger.error(logTag, "Limit: " + limitObject);

        return bodyObject;
    }

    @Override
    public void onActionClicked(DialogAction action) {
        // OK_SUCCESS closes the screen, SETTINGS opens the system Wi-Fi settings, and CANCEL,
        // OK_FAILURE and any other action leave the screen as it is.
        switch (action) {
            case CANCEL:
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
        AppPreferences.setPresentedSetLimitsTutorial(this, true);
    }

    /**
     * Reopens the tutorial on demand, whatever the stored flag says.
     */
    public void onBtnInfoClicked(View view) {
        showTutorial();
    }
}
