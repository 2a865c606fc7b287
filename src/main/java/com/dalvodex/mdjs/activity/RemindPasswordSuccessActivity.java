/*
 * Confirmation screen shown after a password reminder succeeds: it logs the screen, sets the
 * layout and gives four text views the same typeface. Its one action, onBtnReturnLobbyClicked,
 * hands navigation to LoginActivity.showAndNewClearTask, and show() starts the screen with no
 * extras.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

/**
 * Displayed when remind password request is successful
 */
public class RemindPasswordSuccessActivity extends FragmentActivity {
	private static final String TAG = RemindPasswordSuccessActivity.class.getSimpleName(); 

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this screen in analytics under the literal name given here.
		AnalyticsHelper.logScreen(this, "LOGIN.FORGOT_PASSWORD_CONFIRM");

		//set layout
		setContentView(R.layout.activity_remind_password_success);
		
		//Roboto Condensed Regular fonts
		((TextView)findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		((TextView) findViewById(R.id.message_title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		((TextView) findViewById(R.id.message_details)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		((TextView) findViewById(R.id.message_check)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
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
	}
	
	/**
	 * Listens for events on return lobby button
	 * 
	 * @param v {@link View}
	 */
	public void onBtnReturnLobbyClicked(View v){ 
		// This screen does not call finish() itself; what happens to the back stack is decided
		// inside LoginActivity.showAndNewClearTask.
		LoginActivity.showAndNewClearTask(this);
	}

	/**
	 * Displays activity
	 * @param context Context  mandatory
	 */
	public static void show(Context context) {
		// A plain explicit intent with no extras, because this screen reads no input.
		Intent intent = new Intent(context, RemindPasswordSuccessActivity.class);
		context.startActivity(intent);
	}
}
