/*
 * Web view client for OpalWebView that shows a modal loading dialog while pages load, tells the
 * view's listener when a load starts or fails, and intercepts link clicks. onPageStarted builds
 * the dialog once and shows it, onPageFinished dismisses it, and onReceivedError replaces the page
 * with a blank one. shouldOverrideUrlLoading reads opal_scheme, opal_value and opal_action from
 * the link's query string and Base64-decodes the value. It logs an analytics event when an action
 * is present, then picks an OpalWebView method by scheme, and that method's return value decides
 * whether the WebView still loads the link.
 */
package co.syvitro.opal.sdk.rich;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.syvitro.opal.sdk.analytics.AnalyticsManager;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UiHelper;
import co.syvitro.opal.sdk.util.helper.UiHelper.ResourceType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

final class WebViewHandler extends WebViewClient {

	final OpalWebView opalView;

	WebViewHandler(OpalWebView opalView) {
		this.opalView = opalView;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {

		// The dialog is built once per view and reused, so each later page start only shows it
		// again.
		if (opalView.loadingDialog == null) {

			// A lookup by name returns 0 when the app defines no such resource, which selects the
			// default here and in the lookups below.
			int theme = UiHelper.getResourceIdentifier(opalView.context, ResourceType.THEME, "OpalDialogTheme");

			if(theme != 0) {
				opalView.loadingDialog = new ProgressDialog(opalView.context, theme);
			}
			else {
				opalView.loadingDialog = new ProgressDialog(opalView.context);
			}

			// Requested while the dialog is still being set up, before it is first shown.
			opalView.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			String loadingMessage = "Please wait while loading...";
			int id = UiHelper.getResourceIdentifier(opalView.context, ResourceType.STRING, "opal_loading_message");
			if(id != 0) loadingMessage = opalView.context.getResources().getString(id);

			opalView.loadingDialog.setMessage(loadingMessage);

			id = UiHelper.getResourceIdentifier(opalView.context, ResourceType.DRAWABLE, "opal_loading_drawable");
			if (id != 0) {
				Drawable drawable = opalView.context.getResources().getDrawable(id);
				opalView.loadingDialog.setIndeterminateDrawable(drawable);
			}

			// Not cancelable, so the dialog stays up until onPageFinished dismisses it.
			opalView.loadingDialog.setCancelable(false);
			opalView.loadingDialog.setIndeterminate(true);
		}

		opalView.loadingDialog.show();

		if (opalView.pageLoadedListener != null) {
			// false means a load is in progress; onReceivedError sends true, and onPageFinished
			// sends nothing.
			opalView.pageLoadedListener.onWebViewPageLoaded(false);
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Any exception from dismiss is logged rather than thrown.
		if (opalView.loadingDialog != null && opalView.loadingDialog.isShowing()) {
			try {
				opalView.loadingDialog.dismiss();
			} catch (Exception e) {
				LogHelper.e(OpalWebView.TAG, "Error dismissing the dialog: " + e);
			}
		}
	};

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		LogHelper.e(OpalWebView.TAG, "errorCode is: " + errorCode);
		LogHelper.e(OpalWebView.TAG, "description is: " + description);
		LogHelper.e(OpalWebView.TAG, "failingUrl is: " + failingUrl);

		// Redirect to a blank page.
		if (Build.VERSION.SDK_INT >= 18) {
			opalView.loadUrl("about:blank");
		} else {
			opalView.clearView();
		}

		if (opalView.pageLoadedListener != null) {
			// true tells the listener the load failed.
			opalView.pageLoadedListener.onWebViewPageLoaded(true);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogHelper.d(OpalWebView.TAG, "shouldOverrideUrlLoading: " + url);

		String opalScheme = null;
		String opalValue = null;
		String opalAction = null;

		try {
			// A URL with no query gives null here, so split throws; the catch leaves all three
			// values null and the method returns false, letting the WebView load the link
			// normally.
			String uriQuery = Uri.parse(url).getQuery();

			String stringArray[] = uriQuery.split("&");

			// Each pair needs a key without '=' and a non-empty value; e.g. opal_scheme=tel gives
			// key opal_scheme and value tel, while opal_value= is skipped. Keys are compared
			// case-insensitively, and a repeated key keeps its last value.
			Pattern pattern = Pattern.compile("([^=]+)=(.+)");

			for (int h = 0; h < stringArray.length; h++) {
				String str = stringArray[h];

				Matcher matcher = pattern.matcher(str);
				if (matcher.find() && matcher.groupCount() == 2) {
					String key = matcher.group(1);
					String value = matcher.group(2);
					if ("opal_scheme".equalsIgnoreCase(key)) {
						opalScheme = value;
					} else if ("opal_value".equalsIgnoreCase(key)) {
						opalValue = value;
					} else if ("opal_action".equalsIgnoreCase(key)) {
						opalAction = value;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Decoded with the URL-safe alphabet; if the value is null or not valid Base64, the
			// exception is caught and the value is left as it was.
			byte[] bytes = Base64.decode(opalValue.getBytes(), Base64.URL_SAFE);
			opalValue = new String(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogHelper.d(OpalWebView.TAG, "Uri scheme: " + opalScheme);
		LogHelper.d(OpalWebView.TAG, "Uri value: " + opalValue);
		LogHelper.d(OpalWebView.TAG, "Uri action: " + opalAction);

		if (opalAction != null) {

			// The event attributes carry the scheme and the decoded value, and the view's opalId
			// goes with the event.
			JSONObject opalAttributes = new JSONObject();

			try {
				opalAttributes.put("opal_scheme", opalScheme);
				opalAttributes.put("opal_value", opalValue);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			AnalyticsManager.getInstance(opalView.context).logCustomPushCampaignEvent(opalAction, opalAttributes, opalView.opalId);
		}

		// With no scheme the link is ordinary, and the WebView loads it itself.
		if (opalScheme == null) {
			return false;
		} else if (opalScheme.equalsIgnoreCase("tel")) {
			return opalView.dialPhone(opalScheme, opalValue);
		}
		else if (opalScheme.equalsIgnoreCase("url")) {
			return opalView.openUrl(opalValue);
		}
		else if (opalScheme.equalsIgnoreCase("sms")) {
			return opalView.sendSms(opalScheme, opalValue);
		}
		else if (opalScheme.equals("google_play")) {
			return opalView.openGooglePlay(opalValue);
		}
		else if (opalScheme.equals("map")) {
			return opalView.openMaps(opalValue);
		}
		else if (opalScheme.equals("spotify")) {
			return opalView.openSpotify(opalValue);
		}
		else if (opalScheme.equals("youtube")) {
			return opalView.openYouTube(opalValue);
		}
		else if (opalScheme.equals("imdb")) {
			return opalView.openImdb(opalValue);
		}
		else if (opalScheme.equals("anchor")) {
			// Anchors are only logged; false lets the WebView follow the link itself.
			LogHelper.d(OpalWebView.TAG, "actionAnchor: " + opalValue);
			return false;
		}
		else if (opalScheme.equals("OP" + OpalManager.getInstance(opalView.context).getCurrentApplication().getApplicationKey())) {
			return opalView.openDeepLink(opalScheme, opalValue);
		}

		// Unknown schemes fall through to false, so the WebView loads the URL.
		return false;
	}
}
