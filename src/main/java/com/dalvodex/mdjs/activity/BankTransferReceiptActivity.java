/*
 * Shows a bank transfer receipt with the amount label and reference number passed by show(), and
 * can export the visible receipt as a PDF for sharing. onBtnEmailClicked captures mainLayout as a
 * bitmap with getScreenshot, hands it to store to be written into a one-image PDF under the
 * Screenshots folder on external storage, and shares the resulting file. store returns null on any
 * failure, and the caller then shows a toast instead of sharing. The print button does not print
 * anything and opens WalletActivity instead.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ShareUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public class BankTransferReceiptActivity extends FragmentActivity implements DialogActionListener
{
	private static final String TAG = BankTransferReceiptActivity.class.getSimpleName();
	
	/* Helpers */
	private NetworkStatus helper = NetworkStatus.createInstance(this);
	private Gson gson = new Gson();
	private UserInformation userInformation;

	/* UI Elements */
	private TextView amountText;
	private TextView referenceNoText;
	private View mainLayout;
	
	/**
	 * Both values come from string extras in onCreate; the amount is the text already formatted by
	 * the sender, e.g. "150 dh".
	 */
	private String transferAmount = "";
	private String referenceNo = "";
	
	/**
	 * Static, so one image object is shared by every call to store.
	 */
	private static Image pdfImage;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");
		
		AnalyticsHelper.logScreen(this, "ACCOUNT.PROFILE_EDIT");
		
		userInformation = UserPreferences.getActiveUserInformation(this);
		
		final Intent intent = getIntent();
		// Read as a string, unlike BankTransferActivity, which stores an int under the same key;
		// show() here puts a string.
		transferAmount = intent.getStringExtra("transferAmount");
		referenceNo = intent.getStringExtra("referenceNo");
		
		setContentView(R.layout.activity_bank_transfer_receipt);
		
		mainLayout = (View) findViewById(R.id.main_lin);
		
		referenceNoText = (TextView) findViewById(R.id.txt_ref_no);
		referenceNoText.setText(referenceNo);
		
		amountText = (TextView) findViewById(R.id.txt_amount);
        amountText.setText(transferAmount);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		Logger.d(TAG, "onStart");
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		Logger.d(TAG, "onResume");
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		Logger.d(TAG, "onPause");
		RequestManager.getInstance(this).cancelRequest("EDIT_ACCOUNT");
		RequestManager.getInstance(this).cancelRequest("USER_LOGIN");
		DialogUtils.hideDialogs(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		Logger.d(TAG, "onStop");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
	}
	
	// -------------------------------------------------------------------------
	
	// -------------------------------------------------------------------------
	//                                  Listeners
	// -------------------------------------------------------------------------

	public void onBtnPrintClicked(View view)
	{
		WalletActivity.show(this);
	}
	
	public void onBtnBackClicked(final View view)
	{
		finish();
	}
	
	public void onBtnEmailClicked(final View view)
	{
		// mainLayout is the root view of the receipt, so the PDF shows everything inside it as it
		// is drawn on screen at the moment of the click.
		final File pdfFile = store(getScreenshot(mainLayout), "WireTransfer.pdf");
		if (pdfFile == null)
		{
			Toast.makeText(this, "The receipt PDF could not be created.", Toast.LENGTH_LONG).show();
			return;
		}
		ShareUtils.shareImage(this, pdfFile);
	}
	
	public Bitmap getScreenshot(View v)
	{
	    // The bitmap is taken while the drawing cache is on, and caching is then turned off again
	    // so the view does not keep it enabled.
	    v.setDrawingCacheEnabled(true);
	    Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
	    v.setDrawingCacheEnabled(false);
	    return b;
	}

	public static File store(Bitmap bm, final String fileName)
	{
	    // Files go into a Screenshots folder at the root of external storage, created with its
	    // parents when missing; an existing file of the same name is overwritten.
	    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
	    File dir = new File(dirPath);
	    if (!dir.exists())
	    {
		dir.mkdirs();
	    }
	    File file = new File(dirPath, fileName);
	    // Starts true and is set to false by any caught exception, so one failure anywhere in the
	    // steps below makes store return null.
	    boolean written = true;
	    
	    try
	    {
	        Document document = new Document();
	        PdfWriter.getInstance(document, new FileOutputStream(file));
	        document.open();
	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
	        // PNG is lossless, so the quality argument of 100 does not change the output, and the
	        // receipt keeps sharp text inside the PDF.
	        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
	        byte[] byteArray = stream.toByteArray();
	        
		    try
		    {
				pdfImage = Image.getInstance(byteArray);
			    pdfImage.setAlignment(Image.ALIGN_CENTER);
			    
				// scaleToFit keeps the aspect ratio, so the image is shrunk until both its width
				// and its height fit within the page.
				float pageWidth = document.getPageSize().getWidth();
				float pageHeight = document.getPageSize().getHeight();
				pdfImage.scaleToFit(pageWidth, pageHeight);
			} catch (BadElementException e)
			{
				e.printStackTrace();
				written = false;
			} catch (MalformedURLException e)
			{
				e.printStackTrace();
				written = false;
			} catch (IOException e)
			{
				e.printStackTrace();
				written = false;
			}
		    
		    try
		    {
				// Runs even if building the image failed above, and any DocumentException it
				// throws is caught and marks the write as failed.
				document.add(pdfImage);
			} catch (DocumentException e)
			{
				e.printStackTrace();
				written = false;
			}
		    
			// Closing the document finishes writing the PDF; exceptions from opening the file or
			// closing are caught by the outer handler.
			document.close();
		}
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        written = false;
	    }
	    
	    // Null is returned when writing failed, so callers do not get a missing or partial
	    // PDF.
	    return written ? file : null;
	}
    
	/**
	 * Both values are sent as string extras, matching the getStringExtra calls in onCreate.
	 */
	public static void show(final Context _context, String depositAmount, String referenceNo)
	{
		final Intent intent = new Intent(_context, BankTransferReceiptActivity.class);
		intent.putExtra("transferAmount", depositAmount);
		intent.putExtra("referenceNo", referenceNo);
        _context.startActivity(intent);
	}
	
	// -------------------------------------------------------------------------
	
	// -------------------------------------------------------------------------
	//                               Dialog Listener
	// -------------------------------------------------------------------------
	
	@Override
	public void onActionClicked(DialogAction _action)
	{
		switch (_action)
		{
			case OK_SUCCESS :
				LoginActivity.show(this);
				finish();
				break;
				
			case OK_FAILURE :
				// do nothing -> an error has occurred
				break;
			case SETTINGS :
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
		}
	}
	
}
