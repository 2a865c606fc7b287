/*
 * Shows a page in a WebView: inline HTML passed as the "data" extra, a URL loaded with extra
 * request headers, or a plain URL. Above the page is either a content image from the stored setup
 * or a text title. The static show helpers build the launching Intent. While a page loads,
 * onNewWebResource takes each resource string it is given and shows or hides an overlay loader;
 * for a payment error URL it also hides the page and shows an error dialog. Back navigation, by
 * key or by button, steps through the WebView history before finishing.
 */
package com.dalvodex.mdjs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.setup.Content;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.ResourceType;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SetJavaScriptEnabled")
public class HTMLActivity extends FragmentActivity {
	
	private static final String TAG = HTMLActivity.class.getSimpleName();

	WebView webView;
	SmoothProgressBar progressBar;
	/**
	 * Overlay found lazily the first time onNewWebResource needs it, so it stays null until then.
	 */
	RelativeLayout loader;

	private HashMap<String, String> headers;
	private String title;
	private Content content;
	private String url;
	private String data = "";
	private Boolean loadingEnabled = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");
		Intent createIntent = getIntent();
		title = createIntent.getStringExtra("title");
		url = createIntent.getStringExtra("url");
		data = createIntent.getStringExtra("data");
		headers = (HashMap<String, String>) createIntent.getSerializableExtra("headers");

		if (createIntent.hasExtra("content_id")) {
			// -1 marks an absent id: a content_id of -1, or one with no match, leaves content
			// null, and content null selects the text title below.
			long contentId = createIntent.getLongExtra("content_id", -1);

			if (contentId != -1) {
				content = AppPreferences.getSetup(this).getContentById(contentId);
			}
		}
		setContentView(R.layout.activity_html);
		
		TextView instruction = (TextView) findViewById(R.id.title_text);
		instruction.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView titleImage = (ImageView) findViewById(R.id.title_image);
		if (content != null) {
			titleImage.setImageResource(ViewUtils.getResourceIdentifier(this, ResourceType.DRAWABLE, content.backgroundImage));
			instruction.setVisibility(View.GONE);
		} else {
			instruction.setText(title);
			titleImage.setVisibility(View.GONE);
		}

		ImageView optionBack = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),
				optionBack, R.color.app_main, R.color.app_secondary);


		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
		progressBar.setSmoothProgressDrawableColor(ContextCompat.getColor(this, R.color.app_main));

		webView = (WebView) findViewById(R.id.webview);
		// The cache and history are cleared before any load, so canGoBack stays false until the
		// user follows a link inside this page.
		webView.clearCache(true);
		webView.clearHistory();
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new HtmlWebViewClient(this));

		runOnUiThread(new HtmlShowProgressRunnable(this));

		// Inline HTML takes precedence: a non-empty data extra means url and headers are ignored.
		// Only the headers branch clears all WebView cookies before loading.
		if ((data != null) && (!data.isEmpty())) {
			webView.getSettings().setDefaultFontSize(12);
			webView.getSettings().setFixedFontFamily("fonts/RobotoCondensed-Regular.ttf");
			webView.getSettings().setBuiltInZoomControls(false);
			// With a null base URL, relative links inside the inline HTML resolve against
			// about:blank.
			webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		} else if (headers != null) {
			clearCookies(getApplicationContext());
			webView.loadUrl(url, headers);
		} else {
			webView.loadUrl(url);
		}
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
		webView.destroy();
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first walks the WebView history; only when there is none does the default
		// handling close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Switches the window to 16-bit RGB_565 and asks for dithering to reduce colour banding at
		// that lower depth.
		getWindow().setFormat(PixelFormat.RGB_565);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
	
	public static void clearCookies(Context context) {
		// From API 22, removeAllCookies runs asynchronously with no callback and flush writes the
		// change to storage; older versions push the removal through CookieSyncManager instead.
		if (Build.VERSION.SDK_INT >= 22) {
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
		} else {
			CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
			cookieSyncMngr.startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
			cookieSyncMngr.stopSync();
			cookieSyncMngr.sync();
		}
	}

	public void onBtnBackClicked(View v) {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
	
	/* *********************************************************************************************
	 * Utilities methods
	 * ********************************************************************************************/
	public static void show(Context context, String title, String url, HashMap<String, String> headers) {
		// A null headers map here also ends in the plain loadUrl branch of onCreate.
		Intent intent = new Intent(context, HTMLActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("headers", headers);
		context.startActivity(intent);
	}

	public static void show(Context context, String url) {
		// Only the url is passed, so title and headers are null and onCreate takes the plain
		// loadUrl branch under an empty text title.
		Intent intent = new Intent(context, HTMLActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/* *********************************************************************************************
	 * Loader handling for loaded web resources
	 * ********************************************************************************************/
	static void onNewWebResource(HTMLActivity activity, String resource) {
		// Null or blank resources are ignored, and all matching below uses the trimmed string, so
		// surrounding whitespace never changes the outcome.
		if (resource == null || resource.trim().equals("")) {
			return;
		}
		String trimmedResource = resource.trim();
		Logger.d("NewWebResource", trimmedResource);

		// These two endpoints show the loader and return at once, so they never reach the hide
		// path below.
		if (trimmedResource.endsWith("wallet/deposit/init") || trimmedResource.endsWith("fim/est3Dgate")) {
			Logger.d("NewWebResource", "Start loader");
			if (activity.loader == null) {
				activity.loader = (RelativeLayout) activity.findViewById(R.id.html_loader);
			}
			if (activity.loader.getVisibility() == View.GONE) {
				activity.loader.setVisibility(View.VISIBLE);
			}
			return;
		}

		// Resources matching one of these three patterns skip the count and hide the loader
		// directly. Any other resource hides it only when it contains two or more "@@" markers:
		// "a@@b@@c" counts 2 and hides the loader, while "a@@b" counts 1 and returns.
		if (!trimmedResource.endsWith("illu-secure-min.png") && !trimmedResource.contains("payment_error?errorCode=")
				&& !trimmedResource.contains("?dimUid=")) {
			/* Other resources stop the loader only when they contain more than one "@@" marker */
			int markerCount = 0;
			int index = 0;
			while (index != -1) {
				index = trimmedResource.indexOf("@@", index);
				if (index != -1) {
					markerCount++;
					// Stepping past each match keeps matches from overlapping, so "@@@" counts
					// once, not twice.
					index += "@@".length();
				}
			}
			if (markerCount <= 1) {
				return;
			}
		}

		Logger.d("NewWebResource", "Stop loader");
		if (activity.loader == null) {
			activity.loader = (RelativeLayout) activity.findViewById(R.id.html_loader);
		}
		if (activity.loader.getVisibility() == View.VISIBLE) {
			activity.loader.setVisibility(View.GONE);
		}

		if (trimmedResource.contains("payment_error?errorCode=")) {
			// Greedy groups make group 2 run up to the last "&": "payment_error?errorCode=E1&x=1"
			// gives "E1", but "errorCode=E1&a=1&b=2" gives "E1&a=1". With no "&" after the code,
			// find fails and only the loader is hidden.
			Matcher matcher = Pattern.compile("(.*)errorCode=(.*)&(.*)").matcher(trimmedResource);
			if (matcher.find()) {
				String errorCode = matcher.group(2);
				Logger.e(TAG, errorCode);
				activity.webView.setVisibility(View.GONE);
				DialogUtils.showErrorDialog(activity, errorCode);
			}
		}
	}

	static void updateUiOnMainThread(HTMLActivity activity) {
		// runOnUiThread runs the step at once on the UI thread and posts it otherwise, so this can
		// be called from any thread.
		activity.runOnUiThread(new HtmlHideProgressRunnable(activity));
	}

}
