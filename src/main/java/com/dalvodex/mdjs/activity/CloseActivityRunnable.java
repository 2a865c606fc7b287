/*
 * Runnable that finishes the activity held by a CasinoPlayActivity JavaScript interface when it
 * runs.
 */
package com.dalvodex.mdjs.activity;

final class CloseActivityRunnable implements Runnable {

   final CasinoPlayActivity.JavaScriptInterface jsInterface;

   CloseActivityRunnable(CasinoPlayActivity.JavaScriptInterface jsInterface) {
      this.jsInterface = jsInterface;
   }

   @Override
   public final void run() {
      this.jsInterface.activity.finish();
   }

}
