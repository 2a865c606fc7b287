/*
 * Shows the player's history in a pager with an eTickets page at index 0 and a wallet page at
 * index 1, switched by two tab labels whose selected state follows the current page. Both filters
 * are read from preferences in onCreate. When missing or incomplete they are replaced by defaults
 * and saved. onDestroy clears both from preferences, so each visit starts from defaults. The
 * wallet page is added to the pager only the first time it is opened, by its tab or by a filter
 * result. The filter screen is started for a result that names which tab to reload; the filter for
 * that tab is then read again from preferences.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.fragment.ETicketHistoryFragment;
import com.dalvodex.mdjs.fragment.WalletHistoryFragment;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.FilterInitializer;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.widget.NoSwipeableViewPager;

public class HistoryActivity extends FragmentActivity
							 implements DialogActionListener {	
	
	private static final String TAG = HistoryActivity.class.getSimpleName();

	private TextView eticketTab;
	private TextView walletTab;
	private NoSwipeableViewPager viewPager;
	private HistoryPagerAdapter pagerAdapter;
	private ETicketHistoryFragment eticketsFragment;
	private WalletHistoryFragment walletFragment;
	private ETicketFilter eticketFilter;
	private TransactionFilter walletFilter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		Logger.d(TAG, "onCreate");
		AnalyticsHelper.logScreen(this, "HISTORY");

		// initialize filters
		eticketFilter = AppPreferences.getEticketFilter(this);
		// An incomplete stored filter counts as missing: any null list triggers a full rebuild
		// from the GUI format configuration, which is saved back so later reads get the same
		// filter.
		if (eticketFilter == null || eticketFilter.getGameTypes() == null ||
				eticketFilter.getStatuses() == null) {
			eticketFilter = FilterInitializer.initializeEticketFilter(this,
					AppPreferences.getGUIFormatConfiguration(this));
			AppPreferences.setEticketFilter(this, eticketFilter);
		}

		walletFilter = AppPreferences.getWalletFilter(this);
		if (walletFilter == null || walletFilter.getTransactionTypes() == null) {
			walletFilter = FilterInitializer.initializeTransactionFilter(this);
			AppPreferences.setWalletFilter(this, walletFilter);
		}

		/* Tab pages */
		eticketsFragment = new ETicketHistoryFragment();

		((TextView) findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		/* Pager holder for tab pages */
		pagerAdapter = new HistoryPagerAdapter(this, getSupportFragmentManager());
		// Only the eTickets page exists at first, so the pager holds a single page until the
		// wallet page is added.
		pagerAdapter.addFragment(eticketsFragment);

		/* Pager */
		viewPager = (NoSwipeableViewPager) findViewById(R.id.history);
		viewPager.setAdapter(pagerAdapter);

		/* set tab options */
		eticketTab = (TextView) findViewById(R.id.txtv_eticket);
		eticketTab.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		walletTab = (TextView) findViewById(R.id.txtv_wallet);
		walletTab.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		/*  default tab */
		walletTab.setSelected(false);
		eticketTab.setSelected(true);
		viewPager.setCurrentItem(0, true);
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
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d(TAG, "onPause");
		DialogUtils.hideDialogs(this);

		/* Cancel any request */
		RequestManager.getInstance(this).cancelRequest("HISTORY");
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
		// With both filters cleared, the next onCreate finds null and rebuilds the defaults, so
		// filter choices last only as long as this screen.
		AppPreferences.setEticketFilter(this, null);
		AppPreferences.setWalletFilter(this, null);
	}

	/* *********************************************************************************************
	 * Activity callback methods
	 * ********************************************************************************************/

	/* *********************************************************************************************
	 *
	 * Reloads the eTickets or wallet history tab with the filter chosen on the filters screen.
	 * ********************************************************************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result only says which tab to show; the filter itself is read again from
		// preferences. requestCode is not checked, so any OK result that carries data is handled
		// here.
		if (resultCode == RESULT_OK & data != null) {
			// A missing extra reads as 0, and any value other than 1 falls through to the eTickets
			// branch.
			switch (data.getIntExtra("history_filters", 0)) {
				case 1:
					/* Go to wallet */
					walletFilter = AppPreferences.getWalletFilter(this);

					eticketTab.setSelected(false);
					walletTab.setSelected(true);

					// If the wallet tab was never opened, the page is added first and the fragment
					// loads its data itself.
					if (walletFragment == null) {
						walletFragment = new WalletHistoryFragment();
						pagerAdapter.addFragment(walletFragment);
						pagerAdapter.notifyDataSetChanged();
					} else {
						walletFragment.callGetWalletAccountTransactions(walletFilter, false);
					}

					/* Preference first to wallet history tab */
					viewPager.setCurrentItem(1, true);
					break;
				case 0:
				default:
					/* Go to ETICKETS */
					eticketFilter = AppPreferences.getEticketFilter(this);

					walletTab.setSelected(false);
					eticketTab.setSelected(true);

					/* Preference first to eTickets history tab */
					viewPager.setCurrentItem(0, true);
					// Changing the page alone does not reload eTickets; this call fetches again
					// with the filter just read.
					eticketsFragment.callGetCouponPlayerTrail(eticketFilter, false);
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/* *********************************************************************************************
     * Click handlers
     * ********************************************************************************************/
	public void onBtnBackClicked(View v) {
		finish();
	}
	
	public void onBtnFiltersClicked(View v) {
		// Passes the open page index, 0 for eTickets or 1 for wallet.
		Intent intent = new Intent(this, FilterActivity.class);
		/* Current open tab */
		intent.putExtra("history_type", viewPager.getCurrentItem());
		// Request code 1; the result arrives in onActivityResult.
		startActivityForResult(intent, 1);
	}
	
	@Override
	public void onActionClicked(DialogAction action) {
		/* Handle buttons click */
		switch (action) {
		case OK_SUCCESS : break;
		case OK_FAILURE : break;
		// Only SETTINGS acts, opening the system Wi-Fi settings; the other actions are ignored.
		case SETTINGS   : startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)); break;
		case CANCEL 	: break;
		}
	}
	
	/* *********************************************************************************************
	 * Utilities methods
	 * ********************************************************************************************/
	public static void show(Context context) {
		Intent intent = new Intent(context, HistoryActivity.class);
		context.startActivity(intent);
	}

	/* *********************************************************************************************
	 * Clicks listeners
	 * ********************************************************************************************/
	public void onBtnETicketsOptionClicked(View v) {
		walletTab.setSelected(false);
		eticketTab.setSelected(true);

		/* Preference first to eTickets history tab */
		viewPager.setCurrentItem(0, true);
		// Each tap on the eTickets tab fetches again with the current filter, even when that page
		// is already showing.
		eticketsFragment.callGetCouponPlayerTrail(eticketFilter, false);
	}

	public void onBtnWalletOptionClicked(View v) {
		eticketTab.setSelected(false);
		walletTab.setSelected(true);

		// The first wallet tap only adds the page, and the new fragment is not given the filter
		// here. Later taps reload it with the stored wallet filter.
		if (walletFragment == null) {
			walletFragment = new WalletHistoryFragment();
			pagerAdapter.addFragment(walletFragment);
			pagerAdapter.notifyDataSetChanged();

		} else {
			walletFragment.callGetWalletAccountTransactions(walletFilter, false);
		}
		// Index 1 always exists at this point, because the page is added above when missing.
		viewPager.setCurrentItem(1, true);
	}

}
