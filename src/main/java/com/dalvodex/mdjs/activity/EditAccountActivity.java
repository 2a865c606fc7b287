/*
 * Lets the signed-in user edit their profile and send the changes to the server. onCreate reads
 * the stored UserInformation and fills the views, and a shared TextWatcher keeps two flags that
 * gate whether saving does anything. Saving builds a nested JSON request from the views,
 * genderCode, the birth date and the chosen countryIso. It passes that request to
 * RequestManager.updateUser with an EditAccountUpdateCallback, and onPause cancels requests by
 * tag. The country comes back from CountriesActivity under request code 999. The location
 * callbacks request fine-location permission once the Google API client connects, start updates,
 * then stop them after the first fix.
 */
package com.dalvodex.mdjs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.CountryLocal;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DateSelectionCallback;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.ContextHolder;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EditAccountActivity
 */

public class EditAccountActivity extends FragmentActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, DateSelectionCallback, DialogActionListener {

    private static final String LOG_TAG = "EditAccountActivity";
    private ContextHolder        serviceHelper;

    private TextView              firstNameView;
    private TextView              lastNameView;
    private TextView              dateOfBirthView;
    private TextView              genderView;
    private TextView              emailView;
    private TextView              usernameView;
    private TextView              legalIdentityView;

    /**
     * Read from UserPreferences in onCreate before populateFields runs; it may be null, so
     * populateFields checks it before each use.
     */
    UserInformation userInformation;

    NetworkStatus networkStatus = NetworkStatus.createInstance(this);

    private GoogleApiClient apiClient;
    private LocationRequest                                locationRequest;
    private CountryLocal                                   selectedCountry;

    /**
     * Set by the watcher: true only when first name, last name, genderCode and dateOfBirthText are
     * all non-empty; either this or hasPendingContactEdits being true lets save proceed.
     */
    private boolean hasPendingNameEdits = false;
    /**
     * Set by the watcher: true whenever the email view is non-empty.
     */
    private boolean hasPendingContactEdits = false;
    /**
     * Holds the "dd MMM yyyy" display form until save, which overwrites it with the "yyyy-MM-dd"
     * form sent to the server.
     */
    private String  dateOfBirthText = "";
    /**
     * Either "0" or "1" when the stored gender matched; otherwise stays empty, which keeps
     * hasPendingNameEdits false.
     */
    private String  genderCode = "";
    private Date     dateOfBirth;
    private String  birthdateText;


    /**
     * Empty until a country is picked in onActivityResult; sent as CountryISO.
     */
    private String countryIso ="";
    /**
     * Set as soon as populateFields starts, so onResume does not overwrite the fields that
     * onCreate already filled.
     */
    private boolean fieldsPopulated = false;
    private String draftText1 ="";
    private String draftText2 ="";
    private String draftText3 ="";
    private String draftText4 ="";
    private com.google.gson.Gson  gson = new com.google.gson.Gson();

    /**
     * One instance is shared by the first name, last name and email views, and it recomputes both
     * flags on any change.
     */
    TextWatcher textWatcher = new EmptyTextWatcher(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(LOG_TAG, "onCreate");

        AnalyticsHelper.logScreen(this,
                "ACCOUNT.PROFILE_EDIT");
        userInformation =  UserPreferences.getActiveUserInformation(this);
        setContentView(R.layout.activity_edit_account);
        serviceHelper = ContextHolder.createInstance(this);

        // Set title custom font
        ((TextView) findViewById(R.id.title)).setTypeface(TypefaceCache.get(this,
                "fonts/RobotoCondensed-Regular.ttf"));

        // read fields
        firstNameView = (TextView) findViewById(R.id.edtxt_firstname);
        lastNameView = (TextView) findViewById(R.id.edtxt_lastname);
        genderView = (TextView) findViewById(R.id.edtxt_gender);
        legalIdentityView = (TextView) findViewById(R.id.edtxt_poi);
        usernameView = (TextView) findViewById(R.id.edtxt_username);
        dateOfBirthView = (TextView) findViewById(R.id.edtxt_date_of_birth);
        emailView = (TextView) findViewById(R.id.edtxt_email);
        // The watchers are attached before populateFields, so its setText calls fire
        // afterTextChanged. The flags are therefore computed from the loaded data, using
        // genderCode and date as they stand at each call.
        firstNameView.addTextChangedListener(textWatcher);
        lastNameView.addTextChangedListener(textWatcher);
        emailView.addTextChangedListener(textWatcher);
        // Runs here, so fieldsPopulated is already true by the first onResume.
        populateFields();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(LOG_TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(LOG_TAG, "onResume");
        // Skips repopulating when the views were already filled, so edits survive a pause and
        // resume.
        if (!fieldsPopulated) {
            populateFields();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(LOG_TAG, "onPause");
        // Cancels the in-flight requests by tag, so their callbacks do not arrive after the screen
        // is paused.
        RequestManager.getInstance(this).cancelRequest("EDIT_ACCOUNT");
        RequestManager.getInstance(this).cancelRequest("USER_LOGIN");
        DialogUtils.hideDialogs(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(LOG_TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(LOG_TAG, "onDestroy");
    }

    /**
     * Holds the activity and reads its views and private fields directly; only afterTextChanged
     * does any work.
     */
    public static class EmptyTextWatcher implements TextWatcher {
        private EditAccountActivity activity;

        public EmptyTextWatcher(EditAccountActivity activity) {
            this.activity = activity;
        }

        /**
         * Ignores which view changed and re-derives both flags from the activity's current state;
         * gender and date come from fields rather than views.
         */
        public void afterTextChanged(Editable s) {
            // verify mandatory fields
            if (this.activity.firstNameView.length() > 0
                    && this.activity.lastNameView.length() > 0
                    && this.activity.genderCode.length() > 0
                    && this.activity.dateOfBirthText.length() > 0) {
                this.activity.hasPendingNameEdits = true;
            } else {
                this.activity.hasPendingNameEdits = false;
            }
            // verify mandatory fields for contact details
            if (this.activity.emailView.length() > 0) {
                this.activity.hasPendingContactEdits = true;
            } else {
                this.activity.hasPendingContactEdits = false;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    // set controls values with existing data
    private void populateFields() {
        fieldsPopulated = true;
        if (userInformation != null) {
            firstNameView.setText(userInformation.getFirstName());
            lastNameView.setText(userInformation.getLastName());
        }

        if (userInformation != null &&
                userInformation.getBirthdate() != null) {
            String formattedDate = userInformation.getBirthdate();
            Calendar calendar = Calendar.getInstance();
            // The stored birthdate is a string of epoch milliseconds; Long.valueOf throws
            // NumberFormatException on non-numeric text.
            calendar.setTimeInMillis(Long.valueOf(formattedDate));

            // birthdateText and dateOfBirthText get the same "dd MMM yyyy" string, for example "05
            // Mar 1990".
            birthdateText = DateFormatter.parseTimestamp(
                    calendar.getTime(), "dd MMM yyyy");
            dateOfBirthText = DateFormatter.parseTimestamp(
                    calendar.getTime(), "dd MMM yyyy");
            dateOfBirth = calendar.getTime();

            dateOfBirthView.setText(dateOfBirthText);

        }
        // Disabled on every call, so the birth date changes only through onDateSet.
        dateOfBirthView.setEnabled(false);

        if (userInformation != null) {
            emailView.setText(userInformation.getEmail());
            legalIdentityView.setText(userInformation.getLegalIdentity());
            usernameView.setText(userInformation.getUsername());
        }

        if (userInformation != null &&
                userInformation.getGender() != null) {
            String gender = userInformation.getGender();
            // Only "0" and "1" are mapped; any other value leaves the gender view and genderCode
            // unchanged.
            switch (gender) {
                case "0":
                    genderView.setText(getString(R.string.male_en));
                    genderCode = "0";
                    break;
                case "1":
                    genderView.setText(getString(R.string.female_en));
                    genderCode = "1";
                    break;
            }
        }

    }

    public void onBtnSaveClicked(View view) {

        // With both flags false the tap does nothing: no analytics event and no request.
        if (hasPendingNameEdits || hasPendingContactEdits) {
            if (dateOfBirth != null) {
                // Reformats with Locale.US so month digits are not localized; 5 March 1990 becomes
                // "1990-03-05". The string stays non-empty, so the watcher's check still passes.
                dateOfBirthText = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateOfBirth);
            }
            AnalyticsHelper.logEventWithCategoryAndAction(this,
                    "ACCOUNT",
                    "USER_DETAILS_UPDATE_PRESSED");
            // creating json
            JSONObject mainObj = new JSONObject();
            JSONObject promotionalInfoObj = new JSONObject();
            JSONObject contactPreferencesObj = new JSONObject();
            JSONObject phoneNumbersObj = new JSONObject();
            JSONObject requestObj = new JSONObject();

            JSONArray phoneNumbersArr = new JSONArray();
            try {
                mainObj.put("FirstName", firstNameView.getText());
                mainObj.put("LastName", lastNameView.getText());
                mainObj.put("Gender", genderCode);
                mainObj.put("DateOfBirth", dateOfBirthText);
                mainObj.put("EmailAddress", emailView.getText());
                // Android's JSONObject.put removes the key when the value is null, so City,
                // LanguageISO and StateName are left out of the request.
                mainObj.put("City", null);
                mainObj.put("CountryISO", countryIso);
                mainObj.put("LanguageISO", null);
                mainObj.put("StateName", null);

                promotionalInfoObj.put("ContactPreferences", contactPreferencesObj);
                // PhoneNumbers is sent as {"PlayerPhoneNumber":[{}]}, a one-element array holding
                // an empty object.
                phoneNumbersArr.put(new JSONObject());
                phoneNumbersObj.put("PlayerPhoneNumber", phoneNumbersArr);

                // Final shape:
                // {"PromotionalInfo":{"ContactPreferences":{}},"DetailsInfo":{...profile fields,
                // PhoneNumbers, Title}}.
                requestObj.put("PromotionalInfo", promotionalInfoObj);
                mainObj.put("PhoneNumbers", phoneNumbersObj);
                // Only genderCode "0" yields "Mr"; "1" and an empty code both yield "Mrs".
                if (genderCode.equalsIgnoreCase("0")) {
                    mainObj.put("Title", "Mr");
                } else {
                    mainObj.put("Title", "Mrs");
                }
                requestObj.put("DetailsInfo", mainObj);
            } catch (JSONException e) {
                e.printStackTrace();
                // If any put fails, nothing is sent.
                return;
            }
            RequestManager.getInstance(this).
                    updateUser(requestObj, new EditAccountUpdateCallback(this));


        }
    }

    public void onSecretQuestionClicked(View view) {
        SecretQuestionActivity.show(this);
    }

    public void onContactDetailsClicked(View view) {
        ContactDetailsActivity.show(this);
    }

    public void onCountryClicked(View view) {
        // Request code 999 must match the check in onActivityResult.
        startActivityForResult(new Intent(this, CountriesActivity.class), 999);
    }

    public void onBankDetailsClicked(View view) {
        BankDetailsActivity.show(this);
    }


    @Override
    public void onDateSet(int yearSet, int monthOfYear, int dayOfMonthSet) {
        Calendar c = Calendar.getInstance();
        c.set(yearSet, monthOfYear, dayOfMonthSet);
        dateOfBirth = c.getTime();
        dateOfBirthText = DateFormatter.parseTimestamp(
                c.getTime(), "dd MMM yyyy");
        dateOfBirthView.setText(dateOfBirthText);

    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    public static void show(Context from) {
        Intent intent = new Intent(from, EditAccountActivity.class);
        from.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or another request code leaves countryIso and the country label
        // unchanged.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            selectedCountry = data.getParcelableExtra("country_local");
            countryIso = selectedCountry.getIso();
            ((TextView) findViewById(R.id.txtv_country)).setText(selectedCountry.getName());
        }
    }



    public boolean checkFineLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.verbose(LOG_TAG, "onLocationChanged");
        final Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.verbose(LOG_TAG, "stopLocationUpdates");
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        apiClient.disconnect();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 0 matches the permission request made in onConnected; a denial starts nothing.
        if (requestCode == 0) {
            // Location permission has been granted, updates can start
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        Logger.verbose(LOG_TAG, "onConnected");
        if (!checkFineLocationPermission(this)) {
            // When the platform says a rationale should be shown, no request is made and location
            // updates do not start.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
            }
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.verbose(LOG_TAG, "onConnectionSuspended " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.verbose(LOG_TAG, "onConnectionFailed " + connectionResult.getErrorMessage());
    }


    private void startLocationUpdates() {
        Logger.verbose(LOG_TAG, "startLocationUpdates");
        // Either fine or coarse permission is enough; with neither it returns without requesting
        // updates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates are requested only on a connected client, and they arrive in onLocationChanged.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, EditAccountActivity.this);
        }
    }

    @Override
    public void onActionClicked(DialogAction action) {

        // SETTINGS opens Wi-Fi settings, SETTINGS_LOCATION opens location settings, and OK_SUCCESS
        // closes the screen; every other action is ignored.
        switch (action) {
            case SETTINGS:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case SETTINGS_LOCATION:
                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(settingsIntent);
                break;
            case OK_SUCCESS:
                finish();
                break;
            case OK_FAILURE:
                break;
            case CANCEL:
                break;
            default:
                break;
        }
    }

    // requests the current user profile from the server
    void reloadUser(String text) {
        // Passes the given text through to EditAccountLoginCallback, which handles the profile
        // response.
        RequestManager.getInstance(this).getUser(new EditAccountLoginCallback(this, text));
    }
}
