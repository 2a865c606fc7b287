/*
 * Collects the contact step of registration: an email typed twice, a required mobile number and an
 * optional landline, merged into the JSON details carried over from the previous step. onCreate
 * parses the details_info extra into detailsInfo and pre-fills the email field from it.
 * onBtnRegisterClicked checks the four fields in a fixed order and shows the first failure in a
 * dialog; otherwise it writes email, phoneNumber and mobileNumber into detailsInfo and passes it
 * to RegisterFinalStepFourActivity. Dialog buttons report back through onActionClicked, and
 * onPause closes dialogs and cancels any request tagged REGISTER.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Patterns;
import android.view.View;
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
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for retrieving the users details
 *
 */

public class RegisterFinalStepThreeActivity extends FragmentActivity implements
        DialogActionListener {
    /**
     * Log tag built from the class's simple name, so it follows a rename of the class.
     */
    private static final String TAG = RegisterFinalStepThreeActivity.class.getSimpleName();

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
        // Records this screen in analytics under the literal name given here, before the layout is
        // set.
        AnalyticsHelper.logScreen(this, "REGISTER.STEP_2");

        //set layout
        setContentView(R.layout.activity_register_step_three_final);

        //Roboto Condensed Regular fonts
        ((TextView)findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        ((TextView)findViewById(R.id.txtv_step)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ImageView back = (ImageView)findViewById(R.id.option_back);
        // Colours the back arrow from two colour resources; how the pair is applied is decided
        // inside ViewUtils.
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),back, R.color.app_main,R.color.app_secondary);

        TextView registerTitle = (TextView)findViewById(R.id.txtv_register);
        registerTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        // These lookups only work after setContentView above, because findViewById searches the
        // layout that has already been set.
        emailField = ((EditText)findViewById(R.id.edtxt_email));
        emailConfirmField = ((EditText)findViewById(R.id.edtxt_email_confirm));
        mobileField = ((EditText)findViewById(R.id.edtxt_mobile));
        telephoneField = ((EditText)findViewById(R.id.edtxt_tel));

        // A TransformationMethod changes only what is drawn, so both numbers appear masked while
        // getText() still returns the digits that were typed.
        mobileField.setTransformationMethod(new PasswordMaskTransformation(this));
        telephoneField.setTransformationMethod(new PasswordMaskTransformation(this));


        //retrieve extras from intent
        Intent intent = getIntent();

        //deserialize intent details
        detailsInfo = null;
        try {
            // The extra holds the JSON text written by show(); a malformed string throws
            // JSONException, which is only printed and leaves detailsInfo null.
            detailsInfo = new JSONObject(intent.getStringExtra("details_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //terminate if no details information exist
        if (detailsInfo == null) {
            // finish() only marks the activity to close; the rest of onCreate still runs after
            // this call.
            finish();
        }


        Logger.e(TAG, "detailsInfo: " + detailsInfo);

        try {
            // Pre-fills the email from the details' "email" key; if the key is absent, getString
            // throws and the field stays empty.
            emailField.setText(detailsInfo.getString("email"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(TAG, "onNewIntent");
        // Stores the new intent so later getIntent() calls see it; detailsInfo was parsed once in
        // onCreate and is not re-read here.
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
        // Closes this activity's dialogs while it is no longer in the foreground.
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
        // Runs after super.onDestroy(), releasing drawables in the tree under the root view before
        // asking ViewUtils for a collection.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A 16-bit RGB_565 window has fewer colour levels, and dithering softens the banding this
        // can cause in gradients.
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
     * Public with a single View parameter, the signature Android requires for a click handler
     * named in layout XML.
     */
    public void onBtnRegisterClicked(View v) {

        //validate form
        String  email 		    = emailField.getText().toString();
        String  emailConfirm 	= emailConfirmField.getText().toString();

        String  mobile 		    = mobileField.getText().toString();
        String  telephone 	    = telephoneField.getText().toString();


        String error = null;
        if (DateUtils.isEmpty(email)) {
            error = getString(R.string.information_empty_email_field_en);
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = getString(R.string.information_invalid_email_field_en);
        }
        else if(DateUtils.isEmpty(emailConfirm)) {
            error = getString(R.string.information_empty_email_confirm_field_en);
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(emailConfirm).matches()) {
            error = getString(R.string.information_invalid_email_confrim_field_en);
        }else if (!email.equals(emailConfirm)){
            error = getString(R.string.information_empty_email_confirm_not_match_field_en);
        }else if(DateUtils.isEmpty(mobile)) {
            error = getString(R.string.information_empty_mobile_phone_field_en);
        }
        else if(!mobile.matches("^06[0-9]{8}$")){
            error = getString(R.string.information_invalid_mobile_phone_field_en);
        }
        else if(!telephone.isEmpty() && !telephone.matches("^05[0-9]{8}$")){
            error = getString(R.string.information_invalid_telephone_field_en);
        }



        // The single OK button carries OK_FAILURE, which onActionClicked ignores, so the form
        // stays open for correction; return leaves detailsInfo unchanged.
        if(error != null) {
            DialogButton button = new DialogButton();
            button.text   = getString(R.string.ok);
            button.action = DialogAction.OK_FAILURE;

            //show validation error message
            DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), error, null, button);
            return;
        }

        try {
            // put() replaces existing keys, so submitting again after coming back overwrites the
            // earlier values; an empty landline is stored as "".
            detailsInfo.put("email", email);
            detailsInfo.put("phoneNumber", telephone);
            detailsInfo.put("mobileNumber", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This screen is not finished here, so back navigation from the next step returns to it
        // with its fields still filled.
        RegisterFinalStepFourActivity.show(this, detailsInfo);
    }

    /**
     * Displays activity setting the necessary information via an intent extra
     * @param context Context                   mandatory
     * @param details JSONObject  mandatory
     */
    public static void show(Context context, JSONObject details) {
        // The details travel as JSON text in the extra; onCreate parses it back into a JSONObject.
        Intent intent = new Intent(context, RegisterFinalStepThreeActivity.class);
        intent.putExtra("details_info", details.toString());
        context.startActivity(intent);
    }

    /* (non-Javadoc)
     * @see com.dalvodex.mdjs.dialog.DialogActionListener#onActionClicked(com.dalvodex.mdjs.dialog.DialogAction)
     */
    @Override
    public void onActionClicked(DialogAction action) {
        // SETTINGS opens the Wi-Fi settings screen, OK_SUCCESS goes to login and closes this
        // screen, and OK_FAILURE does nothing; any other DialogAction matches no case.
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

    /**
     * Assigned in onCreate; onBtnRegisterClicked reads all four fields, so it relies on onCreate
     * having set them.
     */
    private EditText emailField,emailConfirmField,mobileField,telephoneField;
}
