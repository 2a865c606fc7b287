/*
 * Lets the signed-in user edit their phone numbers and postal address. onCreate fills the fields
 * from the stored user information. It fills the region spinner from setup/Regions.json,
 * preselects the user's province, and gives the parsed regions to a RegionSelectedListener. The
 * save button checks the inputs in a fixed order and shows the first failure in a dialog. If every
 * check passes, it builds a JSON body with a nested address object and sends it through
 * RequestManager.updateUser, with a loading dialog up. Dialog button actions come back through
 * onActionClicked, and onPause cancels the tagged requests and hides any dialogs.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.Regions;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.ConfigLoader;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactDetailsActivity extends FragmentActivity
      implements DialogActionListener
{
   /**
    * Tag passed to every Logger call in this activity.
    */
   private static final String logTag = "ContactDetailsActivity";

   private EditText            mobileNumberField;
   private EditText            phoneNumberField;
   EditText                    addressField, postalCodeField;
   private EditText            passwordField;
   Spinner                     regionSpinner, citySpinner;

   UserInformation             userInformation;
   NetworkStatus               contextHelper   = NetworkStatus.createInstance(this);
   private com.google.gson.Gson   gson            = new com.google.gson.Gson();

   /**
    * Holds the body of the most recent save; a new object replaces it each time the inputs pass
    * validation.
    */
   private JSONObject          updateRequest;

   boolean                     firstRun        = true;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      Logger.debug(logTag, "onCreate");
      AnalyticsHelper.logScreen(this, "ACCOUNT.PROFILE_EDIT");

      // Read once for prefilling; the save handler reads the stored password again rather than
      // using this copy.
      userInformation = UserPreferences.getActiveUserInformation(this);

      setContentView(R.layout.activity_contact_details);

      mobileNumberField = (EditText) this.findViewById(R.id.edtxt_mobile);
      phoneNumberField = (EditText) this.findViewById(R.id.edtxt_tel);
      addressField = (EditText) this.findViewById(R.id.edtxt_address);
      postalCodeField = (EditText) this.findViewById(R.id.edtxt_postalCode);
      passwordField = (EditText) this.findViewById(R.id.edtxt_password);
      regionSpinner = (Spinner) this.findViewById(R.id.region_spinner);
      citySpinner = (Spinner) this.findViewById(R.id.city_spinner);

      mobileNumberField.setText(userInformation.getMobileNumber());
      phoneNumberField.setText(userInformation.getPhoneNumber());
      // The stored user must have an address object, since its fields are read here without a
      // check.
      addressField.setText(userInformation.getAddress().getAddress());
      postalCodeField.setText(userInformation.getAddress().getPostalCode());

      Regions regions = ConfigLoader.parseRegionConfigurationFile(getApplicationContext(),
            "setup/Regions.json");

      List<String> regionArray = new ArrayList<String>();
      // One spinner entry per region, in file order, so a spinner position equals the index into
      // regions.getRegions().
      for (int i = 0; i < regions.getRegions().size(); i++)
      {
         regionArray.add(regions.getRegions().get(i).getRegion());

      }
      ArrayAdapter<String> regionsAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, regionArray);
      regionsAdapter.setDropDownViewResource(R.layout.spinner_item);
      regionSpinner.setAdapter(regionsAdapter);
      // The adapter matches the stored province against the region names by equals, so the text
      // must be identical for the region to be preselected.
      int selectionPosition = regionsAdapter.getPosition(userInformation.getAddress().getProvince());
      regionSpinner.setSelection(selectionPosition);
      // The listener gets the same parsed Regions object that filled the spinner.
      regionSpinner.setOnItemSelectedListener(new RegionSelectedListener(this, regions));
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      Logger.debug(logTag, "onStart");
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      Logger.debug(logTag, "onResume");
   }

   @Override
   protected void onPause()
   {
      super.onPause();
      Logger.debug(logTag, "onPause");
      // Cancels any request queued under these two tags and hides open dialogs, including the
      // loading dialog shown on save.
      RequestManager.getInstance(this).cancelRequest("EDIT_ACCOUNT");
      RequestManager.getInstance(this).cancelRequest("USER_LOGIN");
      DialogUtils.hideDialogs(this);
   }

   @Override
   protected void onStop()
   {
      super.onStop();
      Logger.debug(logTag, "onStop");
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      Logger.debug(logTag, "onDestroy");
   }

   public void onBtnSaveClicked(View v)
   {
      String mobilePhone = mobileNumberField.getText().toString();
      String telephone = phoneNumberField.getText().toString();
      String address = addressField.getText().toString();
      String postalCode = postalCodeField.getText().toString();
      String password = passwordField.getText().toString();
      // The typed password is only compared with this stored value and is never put into the
      // request.
      String originalPassword = UserPreferences.getActiveUserInformation(this).getPassword();

      // Stays null unless a check fails; the else-if chain stops at the first failure, so only one
      // message is shown.
      String errorMessage = null;

      /**
       * ERROR HANDLING
       */
      if (DateUtils.isEmpty(mobilePhone))
      {
         errorMessage = getString(R.string.information_empty_mobile_phone_field_en);
      }
      else if (!mobilePhone.matches("^06[0-9]{8}$"))
      {
         // Must be exactly ten digits starting with 06; for example 0612345678 passes, while
         // 612345678 or +212612345678 fail.
         errorMessage = getString(R.string.information_invalid_mobile_phone_field_en);
      }
      else if (!telephone.matches("^05[0-9]{8}$"))
      {
         // Ten digits starting with 05. This field has no separate emptiness check, so an empty
         // field gets the invalid-telephone message.
         errorMessage = getString(R.string.information_invalid_telephone_field_en);
      }
      else if (DateUtils.isEmpty(address))
      {
         errorMessage = getString(R.string.information_empty_address_field_en);
      }
      else if (DateUtils.isEmpty(postalCode))
      {
         errorMessage = getString(R.string.information_empty_postal_code_field_en);
      }
      else if (!postalCode.matches("^[0-9]{5}$"))
      {
         // Exactly five digits; for example 20000 passes, while 2000 or 20000A fail.
         errorMessage = getString(R.string.information_invalid_postal_code_field_en);
      }
      else if (!password.equals(originalPassword))
      {
         // Exact, case-sensitive comparison with the stored password.
         errorMessage = getString(R.string.information_wrong_password_field_en);
      }

      // The OK button carries OK_FAILURE, which onActionClicked ignores, so the form stays open
      // with the user's input intact.
      if (errorMessage != null)
      {
         DialogButton button = new DialogButton();
         button.text = getString(R.string.ok);
         button.action = DialogAction.OK_FAILURE;
         DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), errorMessage, null, button);
         return;
      }

      /**
       * create address Json
       */
      JSONObject addressJson = new JSONObject();
      try
      {
         addressJson.put("address", address);
         // City and province are sent as the text of the selected spinner items, not as indexes.
         addressJson.put("city", citySpinner.getSelectedItem().toString());
         addressJson.put("postalCode", postalCode);
         addressJson.put("province", regionSpinner.getSelectedItem().toString());
      }
      catch (JSONException e)
      {
         e.printStackTrace();
         // Nothing is sent and no dialog is shown if the address object can't be built.
         return;
      }

      /**
       * create form Json
       */
      try
      {
         // Top-level keys are phoneNumber, mobileNumber and the nested address object.
         updateRequest = new JSONObject();
         updateRequest.put("phoneNumber", telephone);
         updateRequest.put("mobileNumber", mobilePhone);
         updateRequest.put("address", addressJson);
      }
      catch (JSONException e)
      {
         e.printStackTrace();
      }
      // Shown before the request starts; onPause hides it through DialogUtils.hideDialogs.
      DialogUtils.showLoadingDialog(this);
      // The callback receives this activity and the two validated numbers.
      RequestManager.getInstance(this).updateUser(updateRequest, new ContactUpdateCallback(this, telephone, mobilePhone));
   }

   public void onBtnBackClicked(View v)
   {
      finish();
   }

   /**
    * Starts this screen from any Context with no extras.
    */
   public static void show(Context c)
   {
      c.startActivity(new Intent(c, ContactDetailsActivity.class));
   }

   @Override
   public void onActionClicked(DialogAction action)
   {
      switch (action)
      {
         case OK_FAILURE:
         {
            break;
         }
         case OK_SUCCESS:
         {
            // On success, this opens the login screen and closes the form.
            LoginActivity.show(this);
            finish();
            break;
         }

         case SETTINGS:
         {
            // Opens the system Wi-Fi settings screen.
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            break;
         }
         default:
            break;
      }
   }
}
