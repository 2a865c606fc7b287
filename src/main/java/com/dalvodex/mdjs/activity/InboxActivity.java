/*
 * Builds a notifications inbox screen. It has a title, back and refresh icons tinted with the app
 * colours, a list view, and an empty-state panel with its own icon and light font. The title and
 * empty-state texts are set in onResume, so they are applied again each time the screen comes back
 * to the foreground. Back, by key or by button, finishes the activity, and the dialog callback
 * opens Wi-Fi settings for the SETTINGS action.
 */
package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class InboxActivity extends FragmentActivity implements DialogActionListener {

	private static final String TAG = InboxActivity.class.getSimpleName();
	
	private NetworkStatus helper;	
	private TextView titleView;
	private ListView listView;
	private View emptyLayout;
	private TextView emptyTitle;
	private TextView emptySubtitle;
	private SmoothProgressBar progressBar;

	
	/**
	 * The network status helper is created in the constructor, with this activity, before onCreate
	 * has run.
	 */
	public InboxActivity() {
		helper = NetworkStatus.createInstance(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d(TAG, "onCreate");
		AnalyticsHelper.logScreen(this, "NOTIFICATIONS");
		setContentView(R.layout.activity_inbox);
		
		findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this, R.color.background_general_option));

		titleView = (TextView) findViewById(R.id.title);
		titleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		ImageView optionBackBtn = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),
				optionBackBtn, R.color.app_main, R.color.app_secondary);

		ImageView optionRefresBtn = (ImageView) findViewById(R.id.option_refresh);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(),
				optionRefresBtn, R.color.app_main, R.color.app_secondary);

		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
		// This bar uses the secondary colour, while the web screen's bar uses the main one.
		progressBar.setSmoothProgressDrawableColor(ContextCompat.getColor(this, R.color.app_secondary));

		listView = (ListView) findViewById(R.id.overview);
		listView.setDivider(ViewUtils.getListViewDivider(getResources()));
		listView.setOnItemClickListener(itemClickListener);
		
		emptyLayout = (View) findViewById(R.id.layout_empty);
		// The empty panel stays invisible while its children are styled and is made visible at the
		// end of onCreate, so it shows on open whatever the list holds.
		emptyLayout.setVisibility(View.INVISIBLE);
		
		emptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
		emptyTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		emptySubtitle = (TextView) emptyLayout.findViewById(R.id.empty_subtitle);
		emptySubtitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		
		ImageView emptyIcon = (ImageView) emptyLayout.findViewById(R.id.empty_image);
		emptyIcon.setImageResource(R.drawable.ic_transparent_notifications);
		emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d(TAG, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d(TAG, "onResume");
		// All three texts come from string resources and are reset on every resume, not only the
		// first.
		titleView.setText(R.string.activity_inbox_en);
		emptyTitle.setText(R.string.empty_inbox_title_en);
		emptySubtitle.setText(R.string.empty_inbox_info_en);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Logger.d(TAG, "onStop");			
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");

        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Same window setup as the web screen: 16-bit RGB_565 format with dithering to limit
		// banding.
		getWindow().setFormat(PixelFormat.RGB_565);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
	
	public void onBtnBackClicked(View v) {
		finish();
	}

	public void onBtnRefreshClicked(View v) {
	}

	/* *********************************************************************************************
	 * OnItemClickListener for listView items.
	 * ********************************************************************************************/
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	};
	
	@Override
	public void onActionClicked(DialogAction action) {
		/* Handle buttons click */
		switch (action) {
		case OK_SUCCESS : break;
		case OK_FAILURE : break;
		// Only SETTINGS does something, opening the system Wi-Fi settings; the other actions are
		// ignored.
		case SETTINGS   : startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)); break;
		case CANCEL 	: break;
		}
	}
}
