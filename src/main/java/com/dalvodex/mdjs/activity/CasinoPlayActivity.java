package com.dalvodex.mdjs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Plays a casino game (real or demo) in a WebView. The game page talks back through the
 * "casinoHandler" bridge: its splash message hides the progress bar and its lobby message closes
 * the screen.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CasinoPlayActivity extends AppCompatActivity {

	private static final String TAG = CasinoPlayActivity.class.getSimpleName();

	SmoothProgressBar progressBar;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");

		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		String gameId = intent.getStringExtra("game_id");
		String mode = intent.getStringExtra("mode");

		// e.g. "CASINO.DEMO.<gameId>" or "CASINO.REAL.<gameId>"
		AnalyticsHelper.logScreenWithExtra(this, "CASINO." + mode + ".%s", gameId);

		setContentView(R.layout.activity_casino_play);

		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
		progressBar.setSmoothProgressDrawableColor(ContextCompat.getColor(this, R.color.app_main));

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new CasinoWebViewClient(this, (byte) 0));
		// The name "casinoHandler" is the object the game page's script calls. Only the two
		// @JavascriptInterface methods are reachable from the page.
		webView.addJavascriptInterface(new JavaScriptInterface(this), "casinoHandler");
		// The page loads last, so its client and bridge are already in place when its first script
		// runs.
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
		webView.destroy();
	}

	/**
	 * These extra keys must match the ones onCreate reads.
	 */
	public static void show(Context context, String url, String gameId, String mode) {
		Intent intent = new Intent(context, CasinoPlayActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("game_id", gameId);
		intent.putExtra("mode", mode);
		context.startActivity(intent);
	}

	/**
	 * Called by the game page's script; the calls arrive off the main thread, so the work is
	 * posted to it.
	 */
	static final class JavaScriptInterface {

		final CasinoPlayActivity activity;

		JavaScriptInterface(CasinoPlayActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void getPostMessage() {
			activity.runOnUiThread(new HideViewRunnable(this));
		}

		@JavascriptInterface
		public void goToLobby() {
			activity.runOnUiThread(new CloseActivityRunnable(this));
		}
	}
}
