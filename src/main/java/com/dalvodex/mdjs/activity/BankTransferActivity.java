/*
 * Lets the user confirm the amount of a bank transfer and enter a customer reference number before
 * moving on to the receipt screen. onCreate reads the integer amount passed by show(), formats it
 * as "<amount> dh" and keeps that label for the receipt. onBtnPrintClicked checks that the
 * reference field is not empty, then either shows an error dialog or opens
 * BankTransferReceiptActivity with the label and the reference. onBtnClickHereClicked and
 * onTutorialClosed form a pair: the first disables the back button and shows the tutorial fragment
 * in its overlay, and the second re-enables the button, removes the fragment and hides the
 * overlay.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.fragment.TutorialFragment;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class BankTransferActivity extends FragmentActivity implements DialogActionListener
{
	private static final String TAG = BankTransferActivity.class.getSimpleName();
	
	/* Helpers */
	private NetworkStatus helper = NetworkStatus.createInstance(this);
	private Gson gson = new Gson();
	private UserInformation userInformation;
	
	/* UI Elements */
	private ImageView backButton;
	private EditText referenceNoInput;
	private TextView amountText;
	private View tutorialView;
	
	/**
	 * Amount already formatted for display, e.g. an extra of 150 gives "150 dh"; it is handed
	 * unchanged to the receipt screen, which displays it as text.
	 */
	private String amountLabel = "";
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");
		
		AnalyticsHelper.logScreen(this, "ACCOUNT.PROFILE_EDIT");
		
		userInformation = UserPreferences.getActiveUserInformation(this);
		// show() stores the amount as an int under this key, and a missing extra gives 0, which
		// displays as "0 dh".
		final int transferAmount = getIntent().getIntExtra("transferAmount", 0);
		
		setContentView(R.layout.activity_bank_transfer);
		
		referenceNoInput = (EditText) findViewById(R.id.txt_ref_no);
		// A stored, non-empty reference number is pre-filled; otherwise the field is explicitly
		// enabled so the user can type one.
		if (userInformation.getCustomerRefNo() != null &&
			!DateUtils.isEmpty(userInformation.getCustomerRefNo()))
		{
			referenceNoInput.setText(userInformation.getCustomerRefNo());
        }
		else
		{
			referenceNoInput.setEnabled(true);
		}

		backButton = (ImageView)findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(
				getResources(), backButton, R.color.app_main, R.color.app_secondary);
		
		amountText = (TextView) findViewById(R.id.txt_amount);
        amountText.setText(String.valueOf(transferAmount) + " dh");
        amountLabel = String.valueOf(transferAmount) + " dh";
        
        // tutorial
        tutorialView = findViewById(R.id.tutorial);
        TextView closeTutorial = (TextView)findViewById(R.id.tutorial_close);
        closeTutorial.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        closeTutorial.setTextColor(ContextCompat.getColor(this, R.color.white));
        closeTutorial.setText(R.string.close_en);
        closeTutorial.setOnClickListener(new BankTransferTutorialClickListener(this));
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		Logger.d(TAG, "onStart");
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		Logger.d(TAG, "onResume");
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		Logger.d(TAG, "onPause");
		// Cancels any requests still running under these tags and closes open dialogs, so no
		// dialog or callback appears while the activity is in the background.
		RequestManager.getInstance(this).cancelRequest("EDIT_ACCOUNT");
		RequestManager.getInstance(this).cancelRequest("USER_LOGIN");
		DialogUtils.hideDialogs(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		Logger.d(TAG, "onStop");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
	}
	
	// -------------------------------------------------------------------------
	
	// -------------------------------------------------------------------------
	//                                   Tutorial
	// -------------------------------------------------------------------------
	
	public void onTutorialClosed(TutorialType tutorialType)
	{
		// Undoes the disable done in onBtnClickHereClicked, so the back button works again only
		// after the tutorial is gone.
		backButton.setEnabled(true);
		
		// Removes whatever fragment sits in the tutorial container, which is the one placed there
		// by onBtnClickHereClicked.
		getSupportFragmentManager()
			.beginTransaction()
			.remove(getSupportFragmentManager().findFragmentById(R.id.tutorial_fragment_container))
			.commit();
		
		tutorialView.setVisibility(View.GONE);
	}
	
	// -------------------------------------------------------------------------
	
	// -------------------------------------------------------------------------
	//                                  Listeners
	// -------------------------------------------------------------------------

	public void onBtnPrintClicked(View view)
	{
		// Validation only requires a non-empty reference; on success the receipt is opened with
		// amountLabel and the typed reference, and this activity stays on the back stack.
		boolean informationError = false;
		String informationErrorMessage = null;
		
		// get input from UI
		String customerReferenceNoInput = referenceNoInput.getText().toString();
		
		// validate input
		if (DateUtils.isEmpty(customerReferenceNoInput))
		{
			informationError = true;
			informationErrorMessage = getString(R.string.information_empty_customer_reference_no_field_en);
		}
		
		if (informationError)
		{
			// The error dialog's only button sends OK_FAILURE, which onActionClicked ignores, so
			// the user stays on this screen to correct the field.
			DialogButton okFailure = new DialogButton();
			okFailure.text = getString(R.string.ok);
			okFailure.action = DialogAction.OK_FAILURE;
			
			DialogUtils.showInformationDialog(
					this,
					this,
					getString(R.string.error_en),
					informationErrorMessage,
					null,
					okFailure);
		}
		else
		{
			// show the receipt
			BankTransferReceiptActivity.show(this, amountLabel, customerReferenceNoInput);
		}
	}
	
	public void onBtnBackClicked(final View view)
	{
		finish();
	}
    
	/**
	 * The amount goes in as an int extra, which matches the getIntExtra call in onCreate.
	 */
	public static void show(final Context _context, int depositAmount)
	{
		final Intent intent = new Intent(_context, BankTransferActivity.class);
		intent.putExtra("transferAmount", depositAmount);
		
        _context.startActivity(intent);
	}
	
	// -------------------------------------------------------------------------
	
	// -------------------------------------------------------------------------
	//                               Dialog Listener
	// -------------------------------------------------------------------------
	
	@Override
	public void onActionClicked(DialogAction _action)
	{
		// OK_SUCCESS opens the login screen and closes this one, SETTINGS opens the Wi-Fi
		// settings, and any other action, including OK_FAILURE, does nothing.
		switch (_action)
		{
			case OK_SUCCESS :
				LoginActivity.show(this);
				finish();
				break;
				
			case OK_FAILURE :
				// do nothing -> an error has occurred
				break;
			case SETTINGS :
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
		}
	}
    
	public void onBtnClickHereClicked(View view)
	{
		// The back button is disabled while the tutorial overlay is visible and is re-enabled in
		// onTutorialClosed.
		backButton.setEnabled(false);
        
    	TutorialFragment tutorialFragment = new TutorialFragment();
    	Bundle tutorialFragmentBundle = new Bundle();
    	// The tutorial type is passed as its enum ordinal, so reordering TutorialType changes the
    	// number the fragment receives.
    	tutorialFragmentBundle.putInt("type", TutorialType.BANK_TRANSFER.ordinal());
    	tutorialFragment.setArguments(tutorialFragmentBundle);
    	
		getSupportFragmentManager()
			 .beginTransaction()
			 .replace(R.id.tutorial_fragment_container, tutorialFragment, "tutorialFragment")
			 .commit();
		
		tutorialView.setVisibility(View.VISIBLE);
	}
	
}
