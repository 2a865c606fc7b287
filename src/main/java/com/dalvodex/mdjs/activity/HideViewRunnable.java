/*
 * Runnable that hides the CasinoPlayActivity progress bar with GONE, so it also stops taking
 * layout space; it must run on the UI thread because it changes a view.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

final class HideViewRunnable implements Runnable {

   final CasinoPlayActivity.JavaScriptInterface jsInterface;

   HideViewRunnable(CasinoPlayActivity.JavaScriptInterface jsInterface) {
      this.jsInterface = jsInterface;
   }

   @Override
   public final void run() {
      this.jsInterface.activity.progressBar.setVisibility(View.GONE);
   }

}
