/*
 * Lets the user register either through a manual form or through Twitter, Facebook or Google
 * sign-in. onCreate sets up the Twitter button callback and a GoogleApiClient. The Facebook
 * CallbackManager is created only when its button is tapped. Every social login comes back through
 * onActivityResult, which passes the result to the Facebook manager and the Twitter button. It
 * also handles Google's request code 0 by opening RegisterFinalStepOneActivity with the account's
 * names and email. The manual path opens that same activity without arguments.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.Arrays;

public class RegisterActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener, DialogActionListener
{
	/**
	 * Created by a field initializer at construction, before onCreate runs.
	 */
	NetworkStatus helper = NetworkStatus.createInstance(this);
	static final String logTag = RegisterActivity.class.getSimpleName();
	
	private GoogleApiClient googleApiClient;

	private TwitterLoginButton twitterLoginButton;
	private CallbackManager facebookCallbackManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AnalyticsHelper.logScreen(this, "REGISTER.SOCIAL_OR_MANUALLY");
		setContentView(R.layout.activity_register);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView backImage = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backImage, R.color.app_main, R.color.app_secondary);
		
		TextView txtvCustomRegistrationButton = (TextView) findViewById(R.id.txtv_custom_start);
		TextView txtvOr = (TextView) findViewById(R.id.txtv_or);
		TextView txtvSocialRegistrationBottom = (TextView) findViewById(R.id.txtv_social_start);
		txtvCustomRegistrationButton.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
		txtvSocialRegistrationBottom.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		txtvOr.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		twitterLoginButton = (TwitterLoginButton) findViewById(R.id.btn_twitter);
        twitterLoginButton.setCallback(new TwitterLoginCallback(this));

		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

		// enableAutoManage ties the client's connection to this activity's lifecycle, and sends
		// connection failures it cannot resolve to onConnectionFailed.
		googleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this, this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build();

		SignInButton signInButton = (SignInButton) findViewById(R.id.btn_google_plus);
		signInButton.setScopes(gso.getScopeArray());
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		Logger.d(logTag, "onStart");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Logger.d(logTag, "onResume");
		// The Facebook SDK is initialised on every resume, before AppEventsLogger.activateApp,
		// which relies on it.
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(getApplication());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Logger.d(logTag, "onPause");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Logger.d(logTag, "onStop");
		// Also disconnects the Google client explicitly on every stop, in addition to the
		// automatic management.
		googleApiClient.disconnect();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Logger.d(logTag, "onDestroy");
		
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		
		ViewUtils.gc();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Logger.d(logTag, "onNewIntent");
		// Stores the new intent, so that later getIntent() calls return it instead of the one that
		// started the activity.
		setIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// The manager stays null until the Facebook button has been tapped, so Google and Twitter
		// results skip this call.
		if (facebookCallbackManager != null)
			facebookCallbackManager.onActivityResult(requestCode, resultCode, data);

		// Every result is also handed to the Twitter button. This happens before the Google
		// branch, whatever the request code.
		twitterLoginButton.onActivityResult(requestCode, resultCode, data);

		// 0 is the request code passed to startActivityForResult in onBtnGooglePlusClicked, so the
		// two must change together.
		if (requestCode == 0)
		{
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			Log.d(logTag, "handleSignInResult:" + result.isSuccess());
			if (result.isSuccess())
			{
				GoogleSignInAccount acct = result.getSignInAccount();
				// The final argument is passed as an empty string.
				if (acct != null)
					RegisterFinalStepOneActivity.show(this, acct.getDisplayName(), acct.getGivenName(), acct.getFamilyName(), acct.getEmail(), "");
			}
		}
	}
	
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		this.getWindow().setFormat(PixelFormat.RGB_565);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	public static void show(Context context)
	{
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	public void onBtnBackClicked(View v)
	{
		finish();
	}

	public void onBtnCustomClicked(View v)
	{
		RegisterFinalStepOneActivity.show(this);
	}

	public void onBtnTwitterClicked(View v)
	{
		// Delegates to the hidden TwitterLoginButton, so its own login flow runs and reports to
		// the callback set in onCreate.
		twitterLoginButton.performClick();
	}

	public void onBtnFacebookClicked(View v)
	{
		// A new manager is created on each tap. onActivityResult forwards results to the latest
		// one.
		facebookCallbackManager = CallbackManager.Factory.create();
		// Forces the login into a web view rather than the native Facebook app.
		LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);

		LoginManager.getInstance().registerCallback(facebookCallbackManager, new RegisterFacebookLoginCallback(this));
		// The permissions requested here decide which profile fields RegisterFacebookLoginCallback
		// can read.
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_birthday"));
	}
	
	public void onBtnGooglePlusClicked(View v)
	{
		startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 0);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		Logger.e(logTag, "onConnectionFailed:" + connectionResult);
	}

	@Override
	public void onActionClicked(DialogAction action)
	{
		// Only SETTINGS does anything; it opens the system Wi-Fi settings. Both OK actions are
		// ignored.
		switch (action)
		{
			case OK_FAILURE:
				break;
			case OK_SUCCESS:
				break;
			case SETTINGS:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
		}
	}
}
