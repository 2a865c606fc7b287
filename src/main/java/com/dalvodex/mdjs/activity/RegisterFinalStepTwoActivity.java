/*
 * Collects the address step of registration: street address, postal code, and a region and city
 * chosen from spinners built from the setup/Regions.json configuration. onCreate fills
 * regionSpinner with the region names and gives a CitySpinnerListener the same Regions object,
 * then parses the details_info extra into detailsInfo. onBtnRegisterClicked validates address and
 * postal code and shows the first failure in a dialog; otherwise it nests an address object under
 * "address" and passes detailsInfo to RegisterFinalStepThreeActivity. The address and postal code
 * tap handlers focus their field and toggle the soft keyboard.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.Regions;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.ConfigLoader;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for retrieving the users details
 *
 */

public class RegisterFinalStepTwoActivity extends FragmentActivity implements
        DialogActionListener {
    /**
     * Log tag built from the class's simple name.
     */
    private static final String TAG = RegisterFinalStepTwoActivity.class.getSimpleName();

    /** Registration details collected so far */
    private JSONObject detailsInfo;
    /** NetworkStatus object */
    private		NetworkStatus	helper	= NetworkStatus.createInstance(this);

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this screen in analytics under the literal name given here.
        AnalyticsHelper.logScreen(this, "REGISTER.STEP_2");

        //set layout
        setContentView(R.layout.activity_register_step_two_final);

        //Roboto Condensed Regular fonts
        ((TextView)findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        ((TextView)findViewById(R.id.txtv_step)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView back = (ImageView)findViewById(R.id.option_back);
        // Colours the back arrow from two colour resources, as on the other registration steps.
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),back, R.color.app_main,R.color.app_secondary);

        TextView registerTitle = (TextView)findViewById(R.id.txtv_register);
        registerTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        //load Regions configuration file
        Regions regionsConfig = ConfigLoader.parseRegionConfigurationFile(getApplicationContext(), "setup/Regions.json");

        // The lookups depend on setContentView having run above.
        addressField = ((EditText)findViewById(R.id.edtxt_address));
        postalCodeField = ((EditText)findViewById(R.id.edtxt_postalCode));

        // No adapter is set on citySpinner in this class; regionSpinner's listener is constructed
        // with this activity and the region config.
        regionSpinner = (Spinner)findViewById(R.id.region_spinner);
        citySpinner = (Spinner)findViewById(R.id.city_spinner);

        // The names are added in the order getRegions() returns them, so spinner position i shows
        // region i: with regions [A, B], A is position 0 and B is position 1.
        List<String> provinces = new ArrayList<>();
        for (int i = 0; i < regionsConfig.getRegions().size(); i++) {
            provinces.add(regionsConfig.getRegions().get(i).getRegion());
        }

        // The same spinner_item layout is used both for the closed spinner and for its dropdown
        // rows.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, provinces);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        regionSpinner.setAdapter(adapter1);
        // A Spinner reports its initial selection once it is laid out, so with a non-empty list
        // this listener runs for position 0 without any user input.
        regionSpinner.setOnItemSelectedListener(new CitySpinnerListener(this, regionsConfig));


        //retrieve extras from intent
        Intent intent = getIntent();

        //deserialize intent details
        detailsInfo = null;
        try {
            // The extra holds JSON text written by show(); a malformed string throws
            // JSONException, which is printed and leaves detailsInfo null.
            detailsInfo = new JSONObject(intent.getStringExtra("details_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //terminate if no details information exist
        if (detailsInfo == null) {
            // finish() only marks the activity to close; the rest of onCreate still runs after it.
            finish();
        }


        // Logs the parsed details at error level through Logger.
        Logger.e(TAG, "detailsInfo: " + detailsInfo);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(TAG, "onNewIntent");
        // Stores the newest intent for later getIntent() calls; detailsInfo is not re-parsed from
        // it.
        setIntent(intent);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart");
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
        // Closes this activity's dialogs while it is paused.
        DialogUtils.hideDialogs(this);

        //try to cancel the current registration request
        RequestManager.getInstance(this).cancelRequest("REGISTER");
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        // Releases drawables under the root view after super.onDestroy(), then asks ViewUtils for
        // a collection.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A 16-bit RGB_565 window is used, with dithering to soften banding from the reduced
        // colour depth.
        getWindow().setFormat(PixelFormat.RGB_565);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBtnBackClicked(View v) {
        finish();
    }


    /**
     * Moves focus to the postal code field first so the keyboard opened next types into it.
     */
    public void onBtnPostalCodeClicked(View v) {
        postalCodeField.requestFocus();
        showKeyboard();
    }

    public void onBtnAddressClicked(View v) {
        // Same as the postal code handler, but for the address field.
        addressField.requestFocus();
        showKeyboard();
    }

    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it hides the keyboard if it is
        // already showing; SHOW_FORCED keeps it up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void onBtnRegisterClicked(View v) {

        //validate form
        String  address 		= addressField.getText().toString();
        String  postalCode 	    = postalCodeField.getText().toString();

        String error = null;
        // The address is only checked for emptiness; the postal code must be exactly five digits,
        // so "01234" passes while "1234" and "12345-6" fail. Only the first failing check sets
        // error.
        if (DateUtils.isEmpty(address)) {
            error = getString(R.string.information_empty_address_field_en);
        }
        else if(DateUtils.isEmpty(postalCode)) {
            error = getString(R.string.information_empty_postal_code_field_en);
        }
        else if(!postalCode.matches("^[0-9]{5}$")){
            error = getString(R.string.information_invalid_postal_code_field_en);
        }

        // The single OK button carries OK_FAILURE, which onActionClicked ignores, so the form
        // stays open; return skips building the address.
        if(error != null) {
            DialogButton button = new DialogButton();
            button.text   = getString(R.string.ok);
            button.action = DialogAction.OK_FAILURE;

            //show validation error message
            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), error, null, button);
            return;
        }

        // The address is built as a separate object so that it sits nested under one key in
        // detailsInfo.
        JSONObject addressJson = new JSONObject();

        try {
            addressJson.put("address", address);
            // The city and province are taken as strings from each spinner's selected item.
            addressJson.put("city", citySpinner.getSelectedItem().toString());
            // Sent as typed, so a leading zero stays, as the contact details screen sends it.
            addressJson.put("postalCode", postalCode);
            addressJson.put("province", regionSpinner.getSelectedItem().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here leaves detailsInfo unchanged and stays on this screen.
            return;
        }

        try {
            // put() replaces any earlier "address" value, so submitting again after going back
            // overwrites it.
            detailsInfo.put("address", addressJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This screen is not finished, so back navigation from the next step returns to it.
        RegisterFinalStepThreeActivity.show(this, detailsInfo);
    }

    /**
     * Displays activity setting the necessary information via an intent extra
     * @param context Context                   mandatory
     * @param details JSONObject  mandatory
     */
    public static void show(Context context, JSONObject details) {
        Intent intent = new Intent(context, RegisterFinalStepTwoActivity.class);
        // The details are sent as JSON text; onCreate parses them back into a JSONObject.
        intent.putExtra("details_info", details.toString());
        context.startActivity(intent);
    }

    /* (non-Javadoc)
     * @see com.dalvodex.mdjs.dialog.DialogActionListener#onActionClicked(com.dalvodex.mdjs.dialog.DialogAction)
     */
    @Override
    public void onActionClicked(DialogAction action) {
        // SETTINGS opens the Wi-Fi settings screen, OK_SUCCESS goes to login and closes this
        // screen, and OK_FAILURE does nothing.
        switch (action) {
            case SETTINGS: {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            case OK_SUCCESS: {
                LoginActivity.show(this);
                finish();
                break;
            }
            case OK_FAILURE: {
                //do nothing
                break;
            }
        }

    }

    private EditText addressField, postalCodeField;
    private Spinner regionSpinner;
    /**
     * Package-private, unlike the private fields above, so other classes in this package can reach
     * it.
     */
    Spinner citySpinner;
}
