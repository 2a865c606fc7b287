/*
 * Collects bet-coupon data from the launching intent and assembles the comma-separated fields of a
 * QR payload. onCreate loads a setup Content entry and copies each extra into a field, then calls
 * processQR. processQR builds the event-code field, the optional tag fields and the amount field,
 * then logs qrData. The activity sets no content view.
 */
package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dalvodex.mdjs.core.model.setup.Content;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

import java.util.ArrayList;

public class QRGenerationActivity extends AppCompatActivity
{

	private static final String logTag = QRGenerationActivity.class.getSimpleName();
	
	String eventCode;
	String lastEventCode;
	String totalCost;
	String newCode;
	public String message = "";
	
	private Content content;
	String qrData;

	private boolean dirty = false;
	
	// Variable for editable betting coupon
	private int betTotalColumns = 0;
	private double betColumnCost = 0.0;
	private double betTotalCost = 0.0;
	
	private boolean saveCoupon = true;
	private String itemId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Don't close the dialog when the user touches outside of the modal dialog
		setFinishOnTouchOutside(false);
		content = AppPreferences.getSetup(this).getContentById(16L);

		Intent intent = getIntent();
		// The cast is unchecked. A missing "oddViews" extra leaves the list null.
		oddViews = (ArrayList<String>) intent.getSerializableExtra("oddViews");
		eventCode = intent.getStringExtra("eventcode");
		lastEventCode = eventCode;
		totalCost = intent.getStringExtra("totalcost");
		newCode = intent.getStringExtra("codenew");
		// The numeric extras fall back to 0 or 0.0 when they are absent, and saveCoupon falls back
		// to true.
		betTotalColumns = intent.getIntExtra("betTotalColumns", 0);
		betColumnCost = intent.getDoubleExtra("betColumnCost", 0.0);
		betTotalCost = intent.getDoubleExtra("betTotalCost", 0.0);

		saveCoupon = intent.getBooleanExtra("saveCoupon", true);
		itemId = intent.getStringExtra("itemId");
		
		processQR();
	}

	public void processQR()
	{
		long ubsId = System.currentTimeMillis();

		// Example: newCode "123" gives "@EC,123".
		eventCode  = "@EC" + "," + newCode;

		// Each optional field below is written as its tag and its value joined by a comma, or as
		// an empty string. With the values assigned here, every one of them comes out empty.
		String HOT = "F";

		if(HOT.equals("F"))
			HOT = "";
		else
			HOT = "HOT" + "," + HOT;

		// Draw company code
		String DC = "DC";
		String drawCompanyCode = "";
		if(DC.equals("DC"))
			drawCompanyCode = "";
		else
			drawCompanyCode = "DC" + "," + drawCompanyCode;

		String TG = "TG";

		if(TG.equals("TG"))
			TG = "";
		else
			TG = "TG" + "," + TG;

		String FSC = "FSC";

		if(FSC.equals("FSC"))
			FSC = "";
		else
			FSC = "FSC" + "," + FSC;

		String BPR = "";

		if(BPR.equals(""))
			BPR = "";
		else
			BPR = "BPR" + "," + BPR;

		String TST = "";
		if(TST.equals(""))
			TST = "";
		else
			TST = "TST" + "," + TST;

		// Bet cost
		String amountData = null;
		// totalCost must match one of the strings below exactly, so "1.0" matches but "1" does
		// not. Any other value leaves amountData null. A cost with no single listed amount is
		// split into a sum; for example, "7.5" gives "^AMNT,5,2,0.5", and "170.0" gives
		// "^AMNT,100,50,20".
		String cost = totalCost;

		if (cost.equals("0.25"))
			amountData = "^AMNT" + "," + "0.25";

		if (cost.equals("0.5"))
			amountData = "^AMNT" + "," + "0.5";

		if (cost.equals("0.75"))
			amountData = "^AMNT" + "," + "0.25,0.5";

		if (cost.equals("1.0"))
			amountData = "^AMNT" + "," + "1";

		if (cost.equals("1.5"))
			amountData = "^AMNT" + "," + "1,0.5";

		if (cost.equals("2.0"))
			amountData = "^AMNT" + "," + "2";

		if (cost.equals("2.5"))		
			amountData = "^AMNT" + "," + "2,0.5";

		if (cost.equals("3.0"))
			amountData = "^AMNT" + "," + "3";

		if (cost.equals("4.0"))
			amountData = "^AMNT" + "," + "3,1";

		if (cost.equals("5.0"))
			amountData = "^AMNT" + "," + "5";

		if (cost.equals("7.5"))
			amountData = "^AMNT" + "," + "5,2,0.5";

		if (cost.equals("10.0"))
			amountData = "^AMNT" + "," + "10";

		if (cost.equals("12.5"))
			amountData = "^AMNT" + "," + "10,2,0.5";

		if (cost.equals("15.0"))
			amountData = "^AMNT" + "," + "10,5";

		if (cost.equals("20.0"))
			amountData = "^AMNT" + "," + "20";

		if (cost.equals("25.0"))
			amountData = "^AMNT" + "," + "20,5";

		if (cost.equals("30.0"))
			amountData = "^AMNT" + "," + "20,10";

		if (cost.equals("35.0"))
			amountData = "^AMNT" + "," + "20,10,5";

		if (cost.equals("50.0"))
			amountData = "^AMNT" + "," + "50";

		if (cost.equals("75.0"))
			amountData = "^AMNT" + "," + "50,20,5";

		if (cost.equals("100.0"))
			amountData = "^AMNT" + "," + "100";

		if (cost.equals("150.0"))
			amountData = "^AMNT" + "," + "100,50";

		if (cost.equals("170.0"))
			amountData = "^AMNT" + "," + "100,50,20";

		Log.d("QRCode ----> ", String.valueOf(qrData));
	}

	ArrayList<String> oddViews;
}
