/*
 * Intercepts navigation in a casino WebView so that three kinds of URL are handled natively:
 * closing the hosting activity, or opening a link in an external browser. Any other URL is left
 * for the WebView to load. Both shouldOverrideUrlLoading variants and onReceivedError route
 * through handleUrl, so a matching URL is acted on even when its load fails. After each page load
 * it injects a script that listens for postMessage events and forwards them to a JavaScript bridge
 * named casinoHandler, which must be registered on the WebView under that name.
 */
package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

final class CasinoWebViewClient extends WebViewClient {

   final CasinoPlayActivity casinoActivity;

   private CasinoWebViewClient(CasinoPlayActivity activity) {
      this.casinoActivity = activity;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // A null request or URI returns false, so the WebView loads it itself.
      return request != null && request.getUrl() != null && this.handleUrl(request.getUrl().toString(), view);
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      return this.handleUrl(url, view);
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      StringBuilder jsCode = new StringBuilder();
      jsCode.append(
            "javascript:window.addEventListener('message',function(event) {" +
            "    if(event){" +
            "        if(event.data == 'splashLoaded') {" +
            "            casinoHandler.getPostMessage();" +
            "        }else if(event.data.method == 'splashLoaded'){" +
            "           casinoHandler.getPostMessage();" +
            "        }else if(event.data.method == 'goToLobby'){" +
            "           casinoHandler.goToLobby();" +
            "       }" +
            "   }" +
            " })();");
      // Loading a javascript: URL runs the script in the current page instead of navigating away.
      view.loadUrl(jsCode.toString());
   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // The failing URL still goes through handleUrl, so custom-scheme links the WebView cannot
      // load still close the screen or open the browser; the return value is ignored here.
      this.handleUrl(failingUrl, view);
   }

   private static String extractUrlParam(String url) {
      if (url != null) {
         String[] splitUrl = url.split("\\?url=");

         if (splitUrl.length == 2)
            return splitUrl[1];
      }

      return "";
   }

   private boolean handleUrl(String url, WebView view) {
      // Order matters: the exact suffix closes the activity, the "?url=" form opens its decoded
      // target, and help pages open in the browser; true means the load was consumed.
      if (url != null && url.endsWith("CASINO_POLLA://LobbyVC")) {
         if (view != null)
            ((AppCompatActivity) view.getContext()).finish();
         return true;

      } else if (url != null && url.contains("CASINO_POLLA://LobbyVC?url=")) {
         String deepUrl = extractUrlParam(url);
         if (deepUrl != null && !deepUrl.isEmpty())
            this.openInBrowser(deepUrl);
         return true;

      } else if (url != null && url.contains("help/index.html")) {
         this.openInBrowser(url);
         return true;
      }

      return false;
   }

   private void openInBrowser(String url) {
      try {
         // Decoding turns the percent-encoded parameter back into a usable URI; errors from
         // decoding or from starting the intent are caught and only printed.
         url = URLDecoder.decode(url, "UTF-8");
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         this.casinoActivity.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Package-visible constructor; the byte parameter is not used.
    */
   CasinoWebViewClient(CasinoPlayActivity activity, byte marker) {
      // Delegates to the private constructor.
      this(activity);
   }

}
