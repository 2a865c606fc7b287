/*
 * A WebView that turns on JavaScript and lets scripts open windows, turns off caching, and
 * installs a WebViewHandler and a WebChromeHandler that each keep a reference back to this view.
 * Callers pass an id and a URL to loadOpalUrl, and the id is kept for analytics when
 * WebViewHandler intercepts a link. WebViewHandler reads the package-visible fields context,
 * loadingDialog, pageLoadedListener and opalId directly. It passes intercepted links to the
 * methods here by scheme, and each method's return value becomes the WebView's answer: true stops
 * the WebView loading the link itself, false lets it go on.
 */
package co.syvitro.opal.sdk.rich;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * Extend default Android Webview to support a progress dialog and handling all
 * the URL links.
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class OpalWebView extends WebView {

	/**
	 * Log tag, also used by WebViewHandler for its own log lines.
	 */
	static final String TAG = "OpalWebView";

	/**
	 * Used to start activities and look up resources, and cast to the page-load listener in init.
	 */
	Context context;

	/**
	 * Created by WebViewHandler on the first page start and reused for every later load; null
	 * until then.
	 */
	ProgressDialog loadingDialog;

	@SuppressLint("NewApi")
	public OpalWebView(Context context) {
		super(context);
		// Must be set before init runs, because init casts it to the listener.
		this.context = context;
		init();
	}

	public OpalWebView(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		this.context = context;
		init();
	}

	public OpalWebView(Context context, AttributeSet attrSet, int defStyle) {
		super(context, attrSet, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Set in init from the context; null when the context does not implement the interface, and
	 * then no page-load callbacks are sent.
	 */
	OnWebViewPageLoadedListener pageLoadedListener;

	/**
	 * Set by loadOpalUrl and sent with every analytics event that WebViewHandler logs.
	 */
	String opalId;
	private String opalUrl;


	public void init() {
		WebSettings settings = this.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Both handlers keep this view so they can reach its fields and link methods.
		this.setWebViewClient(new WebViewHandler(this));
		this.setWebChromeClient(new WebChromeHandler(this));

		clearCache(true);

		// If the context does not implement the listener, the cast throws ClassCastException,
		// which is caught so the view still works without callbacks.
		try {
			this.pageLoadedListener = (OnWebViewPageLoadedListener) context;
		} catch (Exception e) {
			e.printStackTrace();
			this.pageLoadedListener = null;
		}
	}


	public void loadOpalUrl(String opalId, String urlPath) {
		this.opalId = opalId;
		this.opalUrl = urlPath;

		// Both values are stored before this check, so an empty URL still replaces the previous
		// id; nothing is loaded in that case.
		if(UtilitiesHelper.isEmpty(this.opalId) || UtilitiesHelper.isEmpty(this.opalUrl)) {
			return;
		}

		loadUrl(opalUrl);
	}
	
	/**
	 * Opens the dialer filled with scheme:value, e.g. scheme tel and value 5551234 give
	 * tel:5551234. Returns true whether or not an activity was found, so the WebView never loads
	 * the link itself.
	 */
	final boolean dialPhone(String scheme, String value) {
		LogHelper.d(TAG, "actionTelephone: " + value); 
		
		try {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse(scheme + ":" + value));
			context.startActivity(intent);
		} 
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	final boolean openUrl(String value) {
		LogHelper.d(TAG, "actionURL: " + value); 
		
		// Only http and https values are loaded, in this same view; any other value is dropped,
		// and returning true still keeps the WebView from loading the intercepted link.
		if (!URLUtil.isNetworkUrl(value)) {
			return true;
		}

		try {
			this.loadUrl(value);
		} 
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Works like dialPhone but with ACTION_VIEW, so the scheme in the URI picks which app handles
	 * it.
	 */
	final boolean sendSms(String scheme, String value) {
		LogHelper.d(TAG, "actionSMS: " + value); 
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(scheme + ":" + value));
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	final boolean openGooglePlay(String value) {
		LogHelper.d(TAG, "actionGooglePlay: " + value); 
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The value is a package id placed into a store details link.
			intent.setData(Uri.parse("market://details?id=" + value));
			context.startActivity(intent);
		} 
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	final boolean openSpotify(String value) {
 		LogHelper.d(TAG, "actionSpotify: " + value);
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(value));
			context.startActivity(intent);
		} 
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
			// When no activity handles the link, opens the store page for a fixed package id
			// instead.
			openGooglePlay("com.spotify.mobile.android.ui");
		}
		return true;
	}
	
	final boolean openMaps(String value) {
		LogHelper.d(TAG, "actionMaps: " + value); 
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The value is the destination, appended as the daddr parameter.
			intent.setData(Uri.parse("http://maps.google.com/maps?daddr=" + value));
			context.startActivity(intent);
		} 
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	final boolean openYouTube(String value) {
		LogHelper.d(TAG, "actionYouTube: " + value); 
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The value is the video id, appended as the v parameter.
			intent.setData(Uri.parse("http://www.youtube.com/watch?v=" + value));
			context.startActivity(intent);
		} 
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}

	final boolean openImdb(String value) {
 		LogHelper.d(TAG, "actionIMDB: " + value);

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(value));
			context.startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
			// Same fallback as openSpotify, with a different package id.
			openGooglePlay("com.imdb.mobile");
		}
		return true;
	}

	final boolean openDeepLink(String scheme, String value) {
		LogHelper.d(TAG, "actionDeepLink: " + value);

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(scheme + "://deeplink/" + value));
			context.startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		// Unlike the other methods this returns false, so after the intent is sent the WebView
		// also goes on to load the intercepted URL.
		return false;
	}
}
