/*
 * Full-screen activity that shows a campaign URL in an OpalWebView, with a button that closes it
 * or, for notification opens, also launches the app. The notification ID, URL and origin are read
 * from the starting intent in onCreate and from any later intent in onNewIntent, and onResume then
 * loads that URL. onWebViewPageLoaded switches between the web view and an error image, and back
 * navigation walks the web view's history before leaving.
 */
package co.syvitro.opal.sdk.rich;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import co.syvitro.opal.sdk.R;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class OpalRichPushMessageActivity extends Activity implements OnWebViewPageLoadedListener {
	private static final String TAG = "OpalRichPushMessageActivity";

	/**
	 * Static, so it is shared by every instance; when true and origin is NOTIFICATION, the button
	 * shows the open-app icon and starts the app before finishing.
	 */
	public static boolean openApp = true;

	private OpalWebView 		webView;
	private ImageView 			closeButton;
	private ImageView 			errorImage;
	private String 				url;
	private String				notificationId;
	/**
	 * Defaults to INBOX; an intent without an origin extra keeps whatever value is already held.
	 */
	Statics.PUSH_CAMPAIGN_ORIGIN origin = Statics.PUSH_CAMPAIGN_ORIGIN.INBOX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogHelper.d(TAG, "onCreate");

		// Must run before the button setup below, which picks its icon from origin.
		handleIntent(getIntent());

		// requestWindowFeature has to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.opal_rich_push_message_activity);

		webView = (OpalWebView) this.findViewById(R.id.webview_opal);
		closeButton = (ImageView) this.findViewById(R.id.imgv_close);
		errorImage = (ImageView) this.findViewById(R.id.imgv_error);

		try {
			if (OpalRichPushMessageActivity.openApp && origin == Statics.PUSH_CAMPAIGN_ORIGIN.NOTIFICATION) {
				closeButton.setImageResource(R.drawable.opal_webview_open_app_selector);
			}
			else {
				closeButton.setImageResource(R.drawable.opal_webview_close_selector);
			}
			closeButton.setVisibility(View.VISIBLE);
			closeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (OpalRichPushMessageActivity.openApp && origin == Statics.PUSH_CAMPAIGN_ORIGIN.NOTIFICATION) {

						if (origin==Statics.PUSH_CAMPAIGN_ORIGIN.NOTIFICATION) {
							// FLAG_ACTIVITY_SINGLE_TOP reuses a launch activity that is already on
							// top instead of stacking a new copy.
							Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
							LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(LaunchIntent);
						}
					}
					// Finishes in every case, whether or not the app was launched.
					finish();
				}
			});
		} catch(Exception e){
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webView != null) {
			webView.saveState(outState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogHelper.d(TAG, "onResume");
		// Loads the URL on every resume, so coming back to this screen loads the page again.
		webView.loadOpalUrl(notificationId, url);
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogHelper.d(TAG, "onPause");
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	public void onBackPressed() {
		LogHelper.d(TAG, "onBackPressed");
		// Back first steps through the web view's history and leaves the screen only when there is
		// none left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogHelper.d(TAG, "onNewIntent");

		// setIntent makes later getIntent calls return this newer intent.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key when the web view has history, handling it the same way as
		// onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void handleIntent(Intent intent) {
		LogHelper.e(TAG, "handleIntent: " + intent.getExtras());
		notificationId = intent.getStringExtra("notification_id");
		url = intent.getStringExtra("url");

		Object object = intent.getSerializableExtra("origin");
		if (object != null) {
			origin =  (Statics.PUSH_CAMPAIGN_ORIGIN)object;
		}

		if (!UtilitiesHelper.isEmpty(notificationId) && !UtilitiesHelper.isEmpty(url)) {
			return;
		}
	}

	@Override
	public void onWebViewPageLoaded(boolean failure) {
		// A failed load hides the web view and shows the error image; a successful one does the
		// reverse.
		if (failure) {
			webView.setVisibility(View.GONE);
			errorImage.setVisibility(View.VISIBLE);
		} else {
			webView.setVisibility(View.VISIBLE);
			errorImage.setVisibility(View.GONE);
		}
	}
}
