/*
 * Shows a dialog-style activity with a QR code for a string passed as the "qr" extra, plus an
 * information text and a close button. onCreate reads the extra and inflates the layout. It then
 * sizes the image view: first it shrinks it to 224dp on narrow screens, and then it caps it at a
 * physical size worked out from the screen density. QRCodeEncoder renders the content to a bitmap,
 * which is set as the view's background. Any failure while encoding or sizing finishes the
 * activity. show() is the entry point that supplies the extra.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.util.qr.QRCodeEncoder;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class QRCodeActivity extends Activity
{
	private static final String logTag = QRCodeActivity.class.getSimpleName();
	
	private ImageView qrImageView;
	
	private String qrContent;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
         super.onCreate(savedInstanceState);
         Logger.d(logTag, "onCreate");
         // Touches outside the dialog window do not close it; only the close button does.
         setFinishOnTouchOutside(false);
         
         Intent intent = getIntent();
         qrContent = intent.getStringExtra("qr");
         // An empty or missing "qr" extra sets RESULT_CANCELED and calls finish(). onCreate still
         // goes on past this point, because finish() does not return from the method.
         if (TextUtils.isEmpty(qrContent))
         {
        	 setResult(RESULT_CANCELED, new Intent());
        	 finish();
         }

         setContentView(R.layout.activity_ticket_qr);
         
         TextView title = (TextView) findViewById(R.id.title);
		 title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
         title.setText(R.string.activity_qr_code_en);
         
         qrImageView = (ImageView) findViewById(R.id.qr);
         
         // Devices whose width, as reported by ViewUtils, is at most 480 get a fixed 224dp square,
         // before the density cap below is applied.
         if (ViewUtils.getScreenWidth(this) <= 480)
         {
        	 ViewGroup.LayoutParams layoutParams = qrImageView.getLayoutParams();
			 layoutParams.width  = ViewUtils.dpToPx(getResources(), 224);
			 layoutParams.height = ViewUtils.dpToPx(getResources(), 224);
        	 qrImageView.setLayoutParams(layoutParams);
         }
         
         TextView information = (TextView) findViewById(R.id.information);
		 information.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
         information.setText(R.string.qr_message_en);
         
         TextView close = (TextView) findViewById(R.id.close);
		 close.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
         close.setText(R.string.close_en);
         close.setOnClickListener(new QRCodeCloseClickListener(this));
         
         Bitmap bitmap;
         
         int screenWidth = ViewUtils.getScreenWidth(this);
         
         try
         {
        	 Intent shareIntent = new Intent(Intent.ACTION_SEND);
        	 Logger.e(logTag, "QR: " + qrContent);
             shareIntent.putExtra(Intent.EXTRA_TEXT, qrContent);
             // The text reaches the encoder as EXTRA_TEXT inside an ACTION_SEND intent, with the
             // screen width passed alongside. The resulting bitmap becomes the background of the
             // image view rather than its source image.
             QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(this, shareIntent, screenWidth, false);
             bitmap = qrCodeEncoder.encodeAsBitmap();
             ImageView imageView = qrImageView;
             BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
             ViewUtils.setBackgroundDrawable(imageView, drawable);
         }
         catch (WriterException e)
         {
        	 e.printStackTrace();
        	 finish();
        	 return;
         }
         catch (Exception e)
         {
        	 e.printStackTrace();
        	 finish();
        	 return;
         }
         
         try
         {
	         int screenDensityDPI = ViewUtils.getScreenDensityDPI(this);
	        
	         // Largest image side: about 32 mm at the screen's density
	         double dpi = screenDensityDPI;
	         // Example: at 480 dpi, 480 × 1.2598… = 604.7, truncated to 604 px. At 160 dpi, it
	         // gives 201 px.
	         int px = (int)(dpi * 1.2598425184000002);
	        
	         ViewGroup.LayoutParams layoutParams = qrImageView.getLayoutParams();
	         Logger.e(logTag, "PX: " + px);
	         Logger.e(logTag, "PX IMAGE: " + layoutParams.width);
	         // The cap only shrinks the view, and it keeps it square. A MATCH_PARENT (-1) or
	         // WRAP_CONTENT (-2) width is negative, so it is never greater than px and is left as
	         // it is.
	         if (layoutParams.width > px)
	         {
	        	 layoutParams.width  = px;
	        	 layoutParams.height = px;
	        	 qrImageView.setLayoutParams(layoutParams);
	         }
         }
         catch (Exception e)
         {
        	 e.printStackTrace();
        	 finish();
        	 return;
         }
    }
	
	@Override
    protected void onStart()
	{
		super.onStart();
		Logger.d(logTag, "onStart");
    }
	
	@Override
    protected void onResume()
	{
		super.onResume();
		Logger.d(logTag, "onResume");
    }
	
	@Override
    protected void onPause()
	{
		super.onPause();
		Logger.d(logTag, "onPause");
    }
	
	@Override
    protected void onStop()
	{
		super.onStop();
		Logger.d(logTag, "onStop");
    }
	
	@Override
    protected void onDestroy()
	{
		super.onDestroy();
		Logger.d(logTag, "onDestroy");
		
		// Runs after super.onDestroy, while the view tree still exists, so ViewUtils can walk it
		// from the root view.
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		
		ViewUtils.gc();
    }
	
	@Override
    public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Switches the window to the 16-bit RGB_565 format, and turns on dithering to soften the
		// colour banding that 16-bit output causes.
		this.getWindow().setFormat(PixelFormat.RGB_565);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }
	
	public static void show(Context context, String content)
	{
		Intent intent = new Intent(context, QRCodeActivity.class);
		// The "qr" key must match the one read in onCreate.
		intent.putExtra("qr", content);
		context.startActivity(intent);
	}
}
