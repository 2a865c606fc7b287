/*
 * First registration step: collects first and last name, gender, birth date and an identity
 * number. onCreate may prefill the fields from intent extras given by the second show() overload,
 * which are taken from a social profile. The birth date comes back from DatePickerFragment through
 * onDateSet and is kept both as a Date and as display text. onBtnRegisterClicked checks the fields
 * in order and reports the first failure in a dialog. Otherwise it builds a new JSON details
 * object, which starts the chain passed on to RegisterFinalStepTwoActivity.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DatePickerFragment;
import com.dalvodex.mdjs.dialog.DateSelectionCallback;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFinalStepOneActivity extends FragmentActivity implements DateSelectionCallback, DialogActionListener {

    private static final String TAG = RegisterFinalStepOneActivity.class.getSimpleName();

    private EditText idField;
    private TextView maleView;
    private TextView femaleView;
    private EditText lastNameField;
    private EditText firstNameField;
    private TextView birthDateField;
    /**
     * Holds "0" or "1" after a tap on the male or female view, or the upper-cased first letter of
     * a social gender such as "M" or "F"; it stays null until either happens.
     */
    private String gender;
    /**
     * Set only by onDateSet; while null, the birth-date check in onBtnRegisterClicked fails as
     * empty.
     */
    private Date birthDate;
    /**
     * Taken from the intent and sent unchecked; it is null when the screen was opened through
     * show(Context).
     */
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Logging
        AnalyticsHelper.logScreen(this, "REGISTER.STEP_1");

        setContentView(R.layout.activity_register_step_one_final);

        TextView title = (TextView) findViewById(R.id.title);
        Typeface typeface = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        title.setTypeface(typeface);

        ImageView btnBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), btnBack, R.color.app_main, R.color.app_secondary);

        TextView step = (TextView) findViewById(R.id.txtv_step);
        Typeface typeface1 = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        step.setTypeface(typeface1);

        TextView register = (TextView) findViewById(R.id.txtv_register);
        Typeface typeface2 = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
        register.setTypeface(typeface2);

        this.firstNameField = (EditText) findViewById(R.id.edtxt_firstname);
        this.lastNameField = (EditText) findViewById(R.id.edtxt_lastname);
        this.birthDateField = (TextView) findViewById(R.id.edtxt_date_of_birth);
        this.idField = (EditText) findViewById(R.id.edtxt_poi);
        this.maleView = (TextView) findViewById(R.id.txtv_male);
        this.femaleView = (TextView) findViewById(R.id.txtv_female);

        maleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        femaleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        firstNameField.requestFocus();

        // Retrieving the intent
        Intent intent = this.getIntent();

        // A full name is split at its last space, and each part gets an upper-case first letter.
        // For example "jean paul dupont" gives "Jean paul" and "Dupont".
        String name = intent.getStringExtra("name");
        Logger.e(TAG, "name: " + name);

        // A null name, a name with no space (lastIndexOf returns -1, which substring rejects) or
        // an empty part throws here; the catch leaves the fields as they were.
        try {
            String fname = name.substring(0, name.lastIndexOf(" "));
            firstNameField.setText(fname.substring(0, 1).toUpperCase() + fname.substring(1));
            String lname = name.substring(name.lastIndexOf(" ") + 1, name.length());
            lastNameField.setText(lname.substring(0, 1).toUpperCase() + lname.substring(1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String firstName = intent.getStringExtra("firstName");
        Logger.e(TAG, "firstName: " + firstName);
        // Explicit first and last names are applied after the split, so they override the values
        // taken from the full name.
        if (!DateUtils.isEmpty(firstName)) {
            firstNameField.setText(firstName);
        }

        String lastName = intent.getStringExtra("lastName");
        Logger.e(TAG, "lastName: " + lastName);
        if (!DateUtils.isEmpty(lastName)) {
            lastNameField.setText(lastName);
        }

        String genderSocial = intent.getStringExtra("gender");
        Logger.e(TAG, "gender: " + genderSocial);
        if (!DateUtils.isEmpty(genderSocial)) {
            // Only "male" and "female" select a view; any other value clears both views but still
            // sets gender below.
            switch (genderSocial) {
                case "male":
                    maleView.setSelected(true);
                    femaleView.setSelected(false);
                    break;
                case "female":
                    maleView.setSelected(false);
                    femaleView.setSelected(true);
                    break;
                default:
                    maleView.setSelected(false);
                    femaleView.setSelected(false);
                    break;
            }
            // Stores the first letter upper-cased, for example "male" becomes "M" and "female"
            // becomes "F".
            gender = genderSocial.substring(0, 1).toUpperCase();
        }

        email = intent.getStringExtra("email");
        Logger.e(TAG, "email: " + email);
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
        this.getWindow().setFormat(PixelFormat.RGB_565);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void onBtnBackClicked(View view) {
        finish();
    }

    public void onBtnBirthDateClicked(View view){
        DatePickerFragment newFragment = new DatePickerFragment(this);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * The fields are checked in an else-if chain, so the dialog reports only the first failing
     * rule: names, gender, birth date, age, then identity number.
     */
    public void onBtnRegisterClicked(View view) {

        String firstname = firstNameField.getText().toString();
        String lastname = lastNameField.getText().toString();
        String id = idField.getText().toString();
        String birthdate = null;
        if(birthDate!=null)
            birthdate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate);

        boolean canProceed = true;
        String error = null;
        if (DateUtils.isEmpty(firstname)) {
            error = this.getString(R.string.information_empty_firstname_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(lastname)) {
            error = this.getString(R.string.information_empty_lastname_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(gender)) {
            error = this.getString(R.string.information_empty_gender_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(birthdate)) {
            error = this.getString(R.string.information_empty_dob_field_en);
            canProceed = false;
        } else if (DateUtils.getAgeDifference(birthDate) < 18) {
            error = this.getString(R.string.information_invalid_dob_field_en);
            canProceed = false;
        } else if (DateUtils.isEmpty(id)) {
            error = this.getString(R.string.information_empty_id_field_en);
            canProceed = false;
        }

        if(!canProceed){
            DialogButton button = new DialogButton();
            button.text = this.getString(R.string.ok);
            button.action = DialogAction.OK_FAILURE;
            DialogUtils.showInformationDialog(this, this,
                    this.getString(R.string.error_en), error,
                    null, button);
            return;
        }

        // A new object is built here, so each press starts the chain of details afresh rather than
        // reusing one from an earlier attempt.
        JSONObject detailsInfo = new JSONObject();
        try {
            detailsInfo.put("firstName", firstname);
            detailsInfo.put("lastName", lastname);
            // "0" from the male tap and "M" from a social profile both map to 0, and any other
            // stored value maps to 1. For example "F" becomes 1.
            detailsInfo.put("gender", !gender.equals("0") && !gender.equals("M") ? 1: 0);
            detailsInfo.put("birthdate", birthdate);
            detailsInfo.put("legalIdentity", id);
            detailsInfo.put("legalIdentityType", 1);
            // org.json drops the key when the value is null, so a missing email leaves no "email"
            // entry.
            detailsInfo.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure nothing is passed on, and no dialog is shown.
            return;
        }

        RegisterFinalStepTwoActivity.show(this, detailsInfo);
    }

    public void onBtnMaleClicked(View view) {
        gender = "0";
        maleView.setSelected(true);
        femaleView.setSelected(false);
    }

    public void onBtnFemaleClicked(View view) {
        gender = "1";
        maleView.setSelected(false);
        femaleView.setSelected(true);
    }


    public void onBtnFirstnameClicked(View view) {
        firstNameField.requestFocus();
        showKeyboard();
    }


    public void onBtnLastnameClicked(View view) {
        lastNameField.requestFocus();
        showKeyboard();
    }

    // Open Keyboard method
    public void showKeyboard() {
        // toggleSoftInput switches the keyboard's visibility, so if it is already open, this call
        // closes it.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Opens the step with no extras; the name split in onCreate then fails on the null name and is
     * skipped, leaving every field empty.
     */
    public static void show(Context context) {
        Intent registerIntent = new Intent(context, RegisterFinalStepOneActivity.class);
        context.startActivity(registerIntent);
    }

    /**
     * Prefill path: each extra may be null, and onCreate applies only the non-empty ones.
     */
    public static void show(Context context, String name, String firstName,
                            String lastName, String email, String gender){
        Intent intent = new Intent(context, RegisterFinalStepOneActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("firstName", firstName);
        intent.putExtra("lastName", lastName);
        intent.putExtra("gender", gender);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    @Override
    public void onActionClicked(DialogAction action) {

        switch (action) {
            case SETTINGS:
                final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;

            // OK_SUCCESS closes this step, while OK_FAILURE from the validation dialog keeps it
            // open.
            case OK_SUCCESS:
                finish();
                break;

            case OK_FAILURE:
                break;
        }
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // Calendar.getInstance() starts from the current moment, so only year, month and day are
        // replaced and the time of day stays. The month is zero-based, so (1990, 4, 7) means 7 May
        // 1990.
        final Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        birthDate = c.getTime();

        // The field shows the date as dd/MM/yyyy, while the request uses the yyyy-MM-dd form built
        // from birthDate in onBtnRegisterClicked.
        birthDateField.setText(DateFormatter.parseTimestamp(birthDate, "dd/MM/yyyy"));
    }
}
