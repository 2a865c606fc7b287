/*
 * Keeps navigation inside the HTML activity's WebView and watches load errors for the end of the
 * top-up flow. Both URL-override hooks return false, so the WebView loads every link itself. Each
 * loaded resource is reported to the activity, and each finished page triggers a UI update. An
 * error whose host is topupcompleted passes its cartId and totalAmountTx query values to the
 * deposit result screen as a success.
 */
package com.dalvodex.mdjs.activity;

import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HtmlWebViewClient extends WebViewClient {

    final HTMLActivity activity;

    HtmlWebViewClient(final HTMLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    public final void onLoadResource(final WebView view, final String url) {
        HTMLActivity.onNewWebResource(activity, url);
        // The activity is notified before the default handling runs.
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        HTMLActivity.updateUiOnMainThread(activity);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load, so a page with a certificate error is never shown.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // A null URL or a URL without a host ends handling with no further action.
        if (failingUrl != null) {
            String host = Uri.parse(failingUrl).getHost();

            if (host != null) {

                if (host.startsWith("www.")) {
                    host.substring(4);
                }

                // The top-up flow ends by redirecting to this unreachable host
                if (host.equals("topupcompleted")) {
                    Uri uri = Uri.parse(failingUrl);
                    String cartId = uri.getQueryParameter("cartId");
                    String totalamountTX = uri.getQueryParameter("totalAmountTx");
                    Log.d("FINAL STEP", "cartId: " + cartId + "totalAmountTX:  " + totalamountTX);
                    DepositResultActivity.show(activity, true, cartId, totalamountTX);
                }

            }
        }

    }

}
