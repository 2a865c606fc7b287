/*
 * Chrome client that only keeps a reference to its OpalWebView and adds no behaviour of its own.
 */
package co.syvitro.opal.sdk.rich;

import android.webkit.WebChromeClient;

final class WebChromeHandler  extends WebChromeClient {

	final OpalWebView opalView;

	WebChromeHandler(OpalWebView opalView) {
		this.opalView = opalView;
	}
}
