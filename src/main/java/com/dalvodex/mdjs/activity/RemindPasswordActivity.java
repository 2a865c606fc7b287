/*
 * Collects a username and birth date for a password reminder and sends them with
 * RequestManager.requestUserPassword. The birth date field is given a DatePickerClickListener, and
 * a chosen date arrives through the DateSelectionCallback method onDateSet, which shows it as
 * dd/MM/yyyy and keeps a yyyy-MM-dd copy in isoBirthDate. onBtnDoneClicked shows a loading dialog
 * and sends the username with that ISO date, and RemindPasswordCallback receives the result.
 * onPause hides dialogs and cancels any request tagged PASSWORD_REMIND.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.dialog.DateSelectionCallback;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity responsible for collecting the necessary information to remind someone
 * his/her password
 * 
 *
 */
public class RemindPasswordActivity extends FragmentActivity implements DateSelectionCallback,DialogActionListener {
	/**
	 * Log tag built from the class's simple name.
	 */
	private static final String TAG = RemindPasswordActivity.class.getSimpleName(); 
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this screen in analytics under the literal name given here.
		AnalyticsHelper.logScreen(this, "LOGIN.FORGOT_PASSWORD");
		
		//set layout
		setContentView(R.layout.activity_remind_password);
		
		//Roboto Condensed Regular fonts
		((TextView)findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView back = (ImageView)findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),back, R.color.app_main,R.color.app_secondary);
		
		//Roboto Thin fonts
		((TextView)findViewById(R.id.promo)).setTypeface(TypefaceCache.get(this, "fonts/Roboto-Thin.ttf"));
		
		//Roboto Condensed Light fonts
		usernameField = ((EditText)findViewById(R.id.username));
		usernameField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		birthDateField = ((EditText)findViewById(R.id.birthDate));
		birthDateField.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		// The listener is built with this activity, which implements DateSelectionCallback and
		// therefore receives the selected date.
		birthDateField.setOnClickListener(new DatePickerClickListener(this));
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// No extras are read on this screen, so the new intent is not stored.
		Logger.d(TAG, "onNewIntent");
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
		DialogUtils.hideDialogs(this);
		
		//try to cancel the current password remind request
		RequestManager.getInstance(this).cancelRequest("PASSWORD_REMIND");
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
		ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Uses a 16-bit RGB_565 window with dithering to soften gradient banding.
		getWindow().setFormat(PixelFormat.RGB_565);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
	
	/**
	 * Listens for events on back navigation button
	 * 
	 * @param v {@link View}
	 */
	public void onBtnBackClicked(View v){ 
		finish();
	}
	

	/**
	 * Displays activity
	 * @param context Context  mandatory
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, RemindPasswordActivity.class);
		context.startActivity(intent);
	}
	
	/* (non-Javadoc)
	 * @see com.dalvodex.mdjs.dialog.DialogActionListener#onActionClicked(com.dalvodex.mdjs.dialog.DialogAction)
	 */
	@Override
	public void onActionClicked(DialogAction action) {
		// SETTINGS opens the Wi-Fi settings screen; OK_SUCCESS and OK_FAILURE are both ignored
		// here.
		switch (action) {
		case SETTINGS: {
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			break;
		}
		case OK_SUCCESS: {
			//do nothing
			break;
		}
		case OK_FAILURE: {
			//do nothing
			break;
		}
		}
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		// Calendar months are zero-based, as DatePicker months are. Example: onDateSet(1990, 0, 5)
		// sets 5 January 1990, and only the date fields change while the current time of day is
		// kept.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		
		birthDateField.setText(DateFormatter.parseTimestamp(calendar.getTime(), "dd/MM/yyyy"));
		// Locale.US keeps ASCII digits whatever the device locale is. Continuing the example, this
		// stores "1990-01-05".
		isoBirthDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
	}

	/**
	 * The request sends isoBirthDate, not the displayed text; isoBirthDate is set only in
	 * onDateSet.
	 */
	public void onBtnDoneClicked(View v){
		 
		//construct details json object
		JSONObject details = new JSONObject();
		try {
			details.put("username", usernameField.getText().toString());
			details.put("birthDate", birthDateField.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//display loading dialog
		DialogUtils.showLoadingDialog(this);

		//initiate the reminding request
		RequestManager.getInstance(this).requestUserPassword(usernameField.getText().toString(), isoBirthDate, new RemindPasswordCallback(this));
	}
	
	/** Username field */
	private		EditText	usernameField;
	/** Birth Date field */
	private		EditText	birthDateField;
	/** NetworkStatus object */
	NetworkStatus				helper					= NetworkStatus.createInstance(this);
	/** Birth date in ISO format (yyyy-MM-dd) */
	private		String		isoBirthDate;
}
