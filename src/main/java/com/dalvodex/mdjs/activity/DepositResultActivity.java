/*
 * Shows the result of a deposit from three intent extras that show() writes. On success it
 * displays the purchase order id and the amount with a " dh" suffix. On failure it swaps in a
 * caution icon, replaces the message text and hides the four order and amount views. Each resume
 * initialises the Facebook SDK and logs app activation, the window switches to a 16-bit pixel
 * format with dithering, and onDestroy unbinds the drawables under the root view.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

/**
 * DepositResultActivity is the activity that shows the result of a deposit in the user's account.
 */
public class DepositResultActivity
      extends FragmentActivity
{
   /**
    * Tag passed to every Logger call in this activity.
    */
   private static final String logTag = "DepositResultActivity";

   /**
    * Set once in onCreate from the intent and read only there.
    */
   private boolean             transactionSuccessful;
   private String              purchaseOrderId;
   private String              depositAmount;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      Logger.debug(logTag, "onCreate");
      Intent i = getIntent();

      // The key must match the one written in show() character for character; if the extra is
      // missing it defaults to false, which shows the failure layout.
      this.transactionSuccessful = i.getBooleanExtra("is_transaction_succesful", false);
      this.purchaseOrderId = i.getStringExtra("purchaseOrderId");
      this.depositAmount = i.getStringExtra("depositAmount");

      setContentView(R.layout.activity_deposit_success_info);

      TextView success = (TextView) findViewById(R.id.editText);
      success.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

      TextView purchaseOrderIdView = (TextView) findViewById(R.id.textViewPurchaseOrderVal);
      purchaseOrderIdView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

      TextView totalAmountView = (TextView) findViewById(R.id.textViewTotalAmountVal);
      TextView textViewPurchaseOrder = (TextView) findViewById(R.id.textViewPurchaseOrder);
      TextView textViewTotalAmount = (TextView) findViewById(R.id.textView3);
      ImageView icon = (ImageView) findViewById(R.id.imageView2);
      if (this.transactionSuccessful)
      {
         purchaseOrderIdView.setText(this.purchaseOrderId);
         // The amount string is shown as given, with a unit appended; for example "150" becomes
         // "150 dh".
         totalAmountView.setText(this.depositAmount + " dh");
      }
      else
      {
         icon.setImageResource(R.drawable.ic_caution);
         success.setText("Transaction failed to complete.");
         // INVISIBLE rather than GONE, so the hidden views still take their space and the layout
         // keeps its shape.
         purchaseOrderIdView.setVisibility(View.INVISIBLE);
         totalAmountView.setVisibility(View.INVISIBLE);
         textViewPurchaseOrder.setVisibility(View.INVISIBLE);
         textViewTotalAmount.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      Logger.debug(logTag, "onStart");
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      Logger.debug(logTag, "onResume");
      // This runs on every resume, not just the first.
      FacebookSdk.sdkInitialize(this);
      // Logs 'install' and 'app activate' App Events.
      AppEventsLogger.activateApp(this, Statics.FACEBOOK_ID);
   }

   @Override
   protected void onPause()
   {
      super.onPause();
      Logger.debug(logTag, "onPause");
   }

   @Override
   protected void onStop()
   {
      super.onStop();
      Logger.debug(logTag, "onStop");
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      Logger.debug(logTag, "onDestroy");
      // Releases the drawables of every view under the root after the activity is destroyed.
      ViewUtils.unbindDrawables(findViewById(R.id.root));
      ViewUtils.gc();
   }

   @Override
   public void onAttachedToWindow()
   {
      super.onAttachedToWindow();
      Window window = getWindow();
      // RGB_565 uses 16 bits per pixel; the dither flag set next smooths the reduced colour depth.
      window.setFormat(PixelFormat.RGB_565);
      window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
   }

   /**
    * Called when the user taps the 'GO TO MY WALLET' button.
    * 
    * @param v
    *           The view.
    */
   public void onBtnGoToMyWalletClicked(View v)
   {
      WalletActivity.show(this);
      // Finishing here means Back from the wallet doesn't return to this result screen.
      finish();
   }

   /**
    * Convenience method to launch this Activity from another class
    * 
    * @param context
    *           The calling Context.
    */
   public static void show(Context context, boolean isTransactionSuccessful, String purchaseOrderId, String depositAmount)
   {
      // These extra keys are the ones onCreate reads; renaming one side breaks the other.
      Intent i = new Intent(context, DepositResultActivity.class);
      i.putExtra("is_transaction_succesful", isTransactionSuccessful);
      i.putExtra("purchaseOrderId", purchaseOrderId);
      i.putExtra("depositAmount", depositAmount);
      context.startActivity(i);
   }
}
