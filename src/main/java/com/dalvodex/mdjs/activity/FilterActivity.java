/*
 * Lets the user edit the filter for one of two history lists, e-tickets or wallet transactions,
 * chosen by the history_type extra. onCreate loads that mode's filter from AppPreferences, falling
 * back to FilterInitializer defaults, and hides the rows that do not apply. onResume writes the
 * filter's dates and selection summaries into the choice labels. The date pickers, through
 * onDateSelected, and the chooser screens, through onActivityResult, change the in-memory filter.
 * Only the apply button saves it back to AppPreferences and returns RESULT_OK; back returns
 * RESULT_CANCELED without saving.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.core.model.game.GameTypeFilter;
import com.dalvodex.mdjs.core.model.game.StatusFilter;
import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.core.model.game.TransactionTypeFilter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.FilterInitializer;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FilterActivity extends FragmentActivity {
	
	private static final String TAG = "FilterActivity";
	
	String fromDateText;
	String toDateText;
	
	/**
	 * Written both by onResume and by onDateSelected.
	 */
	TextView fromDateChoice;
    TextView toDateChoice;
    
	private TextView gameTypeChoice;
	private TextView statusChoice;
	private TextView transactionTypeChoice;
	
	/**
	 * onCreate loads at most one of these two filters, chosen by historyType, and the other stays
	 * null; onResume and onDateSelected tell the modes apart by which one is non-null.
	 */
	TransactionFilter transactionFilter;
	ETicketFilter eTicketFilter;
	
	/**
	 * 0 selects e-ticket history and 1 wallet transactions; -1 (extra absent) or any other value
	 * loads no filter and leaves the rows' visibility as inflated.
	 */
	private int historyType = -1;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		Logger.debug(TAG, "onCreate");
		
		AnalyticsHelper.logScreen(this, "HISTORY.SELECT_HISTORY_FILTERS");
		
		// get history type
		Intent intent = getIntent();
		historyType = intent.getIntExtra("history_type", -1);
		if (historyType == 0) {
			// The stored filter is replaced by defaults when it is missing or either of its lists
			// is null, so both selection lists exist before the chooser screens are opened with
			// them.
			eTicketFilter = AppPreferences.getEticketFilter(this);
			
			if (eTicketFilter == null || eTicketFilter.getGameTypes() == null || eTicketFilter.getStatuses() == null) {
				// fill the filters with data
				eTicketFilter = FilterInitializer.initializeEticketFilter(this, AppPreferences.getGUIFormatConfiguration(this));
			}
		}
		else if (historyType == 1) {
			// Same fallback for the wallet mode: a missing filter or a null type list is replaced
			// by FilterInitializer's defaults.
			transactionFilter = AppPreferences.getWalletFilter(this);
			
			if (transactionFilter == null || transactionFilter.getTransactionTypes() == null) {
				// fill the filters with data
				transactionFilter = FilterInitializer.initializeTransactionFilter(this);
			}
		}

		// get text views
		Typeface typeFaceReg = TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf");
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(typeFaceReg);
		
		TextView fromDate = (TextView) findViewById(R.id.from_date);
		fromDate.setTypeface(typeFaceReg);
		
		fromDateChoice = (TextView) findViewById(R.id.from_date_choice);
		fromDateChoice.setTypeface(typeFaceReg);
		
		TextView toDate = (TextView) findViewById(R.id.to_date);
		toDate.setTypeface(typeFaceReg);
		
		toDateChoice = (TextView) findViewById(R.id.to_date_choice);
		toDateChoice.setTypeface(typeFaceReg);
		
		TextView gameType = (TextView) findViewById(R.id.game_type);
		gameType.setTypeface(typeFaceReg);
		
		gameTypeChoice = (TextView) findViewById(R.id.game_type_choice);
		gameTypeChoice.setTypeface(typeFaceReg);
		
		TextView status = (TextView) findViewById(R.id.status_title);
		status.setTypeface(typeFaceReg);
		
		statusChoice = (TextView) findViewById(R.id.status_choice);
		statusChoice.setTypeface(typeFaceReg);
		
		TextView transactionType = (TextView) findViewById(R.id.transaction_type);
		transactionType.setTypeface(typeFaceReg);
		
		transactionTypeChoice = (TextView) findViewById(R.id.transaction_type_choice);
		transactionTypeChoice.setTypeface(typeFaceReg);
		
		RelativeLayout transactionLayout = (RelativeLayout) findViewById(R.id.transaction);
		RelativeLayout gameLayout = (RelativeLayout) findViewById(R.id.game);
		RelativeLayout statusLayout = (RelativeLayout) findViewById(R.id.status);
		View ticketsSeparator = (View) findViewById(R.id.tickets_separator);
		
		// The e-ticket mode hides only the transaction-type row; the wallet mode hides the game
		// and status rows and the separator that goes with them.
		if (historyType == 0) {
			transactionLayout.setVisibility(View.GONE);
			gameLayout.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.VISIBLE);
		}
		else if (historyType == 1) {
			transactionLayout.setVisibility(View.VISIBLE);
			gameLayout.setVisibility(View.GONE);
			ticketsSeparator.setVisibility(View.GONE);
			statusLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(TAG, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(TAG, "onResume");
		
		// Filled here rather than in onCreate, so the labels are refreshed each time the screen
		// returns to the foreground; a null date leaves that label's layout text untouched.
		if (eTicketFilter != null) {
			if (eTicketFilter.getFromDate() != null) {
				String dateNoTimeZone = DateUtils.convertToDateNoTimeZone(eTicketFilter.getFromDate());
				fromDateChoice.setText(dateNoTimeZone);
			}
			
			if (eTicketFilter.getToDate() != null) {
				String dateNoTimeZone = DateUtils.convertToDateNoTimeZone(eTicketFilter.getToDate());
				toDateChoice.setText(dateNoTimeZone);
			}
			updateChoiceLabels(eTicketFilter, null);
		}
		
		if (transactionFilter != null) {
			if (transactionFilter.getFromDate() != null) {
				String dateNoTimeZone = DateUtils.convertToDateNoTimeZone(transactionFilter.getFromDate());
				fromDateChoice.setText(dateNoTimeZone);
			}
			
			if (transactionFilter.getToDate() != null) {
				String dateNoTimeZone = DateUtils.convertToDateNoTimeZone(transactionFilter.getToDate());
				toDateChoice.setText(dateNoTimeZone);
			}
			updateChoiceLabels(null, transactionFilter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(TAG, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(TAG, "onStop");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy");
		// free up resources
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request 1 is the transaction type chooser; requests 2 (game types) and 3 (statuses) both
		// reach the else branch, so each list is applied only when its extra is present and a
		// result carrying one list leaves the other unchanged.
		if (requestCode == 1) {
			ArrayList<TransactionTypeFilter> transactionTypes = data.getParcelableArrayListExtra("transaction_types");
			transactionFilter.setTransactionTypes(transactionTypes);
			updateChoiceLabels(null, transactionFilter);
		}
		else {
			ArrayList<GameTypeFilter> gameTypes = data.getParcelableArrayListExtra("game_types");
			if (gameTypes != null) {
				eTicketFilter.setGameTypes(gameTypes);
			}
			
			ArrayList<StatusFilter> statuses = data.getParcelableArrayListExtra("status");
			if (statuses != null) {
				eTicketFilter.setStatuses(statuses);
			}
			updateChoiceLabels(eTicketFilter, null);
		}
	}
	
	// handle back button
    @Override
    public void onBackPressed() {
    	// An empty intent with RESULT_CANCELED tells the caller nothing was applied; unlike
    	// onBtnApplyFiltersClicked, no filter is written to AppPreferences.
    	Intent intent = new Intent();
    	setResult(Activity.RESULT_CANCELED, intent);
    	finish();
    }
    
    // update the label that shows game type and status selection
 	private void updateChoiceLabels(ETicketFilter eTicketFilter, TransactionFilter transactionFilter) {
 		if (eTicketFilter != null) {
 			ArrayList<GameTypeFilter> gameTypes = eTicketFilter.getGameTypes();
 			if (gameTypes != null) {
 				String text;
 				// When the last entry is selected, its own name is shown alone and no count is
 				// made. Otherwise the selections are counted: three entries with the first two
 				// selected give String.format(game_types_selected, 2). An empty list gives a count
 				// of 0 and shows empty_selections.
 				if (gameTypes.size() > 0 && gameTypes.get(gameTypes.size()-1).isSelected()) {
 					text = gameTypes.get(gameTypes.size()-1).getGameName();
 				}
 				else {
 					int count = 0;
 					for (GameTypeFilter gameType : gameTypes) {
 						if (gameType.isSelected()) {
 							count++;
 						}
 					}
 					if (count == 0) {
 						 text = getString(R.string.empty_selections);
 					}
 					else {
 						String str = getString(R.string.game_types_selected);
 						text = String.format(str, count);
 					}
 				}
 				gameTypeChoice.setText(text);
 			}
 			
 			ArrayList<StatusFilter> statuses = eTicketFilter.getStatuses();
 			if (statuses != null) {
 				// Statuses have no last-entry rule; the label is either the selected count or
 				// empty_selections.
 				int count = 0;
 				for (StatusFilter status : statuses) {
 					if (status.isSelected()) {
 						count++;
 					}
 				}
 				String text;
 				if (count == 0) {
 					 text = getString(R.string.empty_selections);
 				}
 				else {
 					String str = getString(R.string.statuses_selected);
 					text = String.format(str, count);
 				}
 				statusChoice.setText(text);
 			}
 		}
 		
 		if (transactionFilter != null) {
 			ArrayList<TransactionTypeFilter> transactionTypes = transactionFilter.getTransactionTypes();
 			if (transactionTypes != null) {
 				String text;
 				// Same rule as for game types: a selected last entry shows its transaction type
 				// name, otherwise the label shows the selected count.
 				if (transactionTypes.size() > 0 && transactionTypes.get(transactionTypes.size()-1).isSelected()) {
 					text = transactionTypes.get(transactionTypes.size()-1).getTransactionType();
 				}
 				else {
 					int count = 0;
 					for (TransactionTypeFilter transactionType : transactionTypes) {
 						if (transactionType.isSelected()) {
 							count++;
 						}
 					}
 					if (count == 0) {
 						 text = getString(R.string.empty_selections);
 					}
 					else {
 						String str = getString(R.string.transaction_types_selected);
 						text = String.format(str, count);
 					}
 				}
 				transactionTypeChoice.setText(text);
 			}
 		}
 	}
    
    /**
     * widget methods
     */
    
    // back button
  	public void onBtnBackClicked(View view) {
  		// Same as the hardware back button: a cancelled result, and the edited filter is not
  		// saved.
  		Intent intent = new Intent();
    	setResult(Activity.RESULT_CANCELED, intent);
    	finish();
  	}
  	
  	// from date button
  	public void onBtnFromDateClicked(View view) {
  		
  		// The picker opens on today's date, and setMaxDate below keeps future days from being
  		// chosen; the listener is given this activity and the same Calendar.
  		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.AppThemeNoTitleDialog, new FilterStartDateListener(this, cal), year, month, day);
		datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		datePickerDialog.show();
  	}
  	
  	// to date button
  	public void onBtnToDateClicked(View view) {
		
		// Mirror of onBtnFromDateClicked, using the end-date listener.
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.AppThemeNoTitleDialog, new FilterEndDateListener(this, cal), year, month, day);
		datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		datePickerDialog.show();
	}
  	
	// apply filters button
	public void onBtnApplyFiltersClicked(View view) {
		
		Intent intent = new Intent();
		
		// Only the active mode's filter is persisted; any other historyType saves nothing but
		// still returns RESULT_OK.
		switch (historyType) {
		
		case 0:
			AppPreferences.setEticketFilter(this, eTicketFilter);
			break;
			
		case 1:
			AppPreferences.setWalletFilter(this, transactionFilter);
			break;
		}
		
		// The caller learns which history mode was filtered from this extra.
		intent.putExtra("history_filters", historyType);
		
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	// game type choice
  	public void onBtnGameTypeClicked(View view) {
  		Intent intent = new Intent(this, GameTypeActivity.class);
  		// Request code 2 reaches the else branch of onActivityResult, where a returned game_types
  		// list replaces the current one.
  		intent.putParcelableArrayListExtra("game_types", eTicketFilter.getGameTypes());
  		startActivityForResult(intent, 2);
  	}
  	
  	// status choice
  	public void onBtnStatusClicked(View view) {
  		Intent intent = new Intent(this, StatusActivity.class);
  		// Request code 3; the result is read back under the same status key.
  		intent.putParcelableArrayListExtra("status", eTicketFilter.getStatuses());
  		startActivityForResult(intent, 3);
  	}
  	
  	// transaction type choice
  	public void onBtnTransactionClicked(View view) {
  		Intent intent = new Intent(this, TransactionTypeActivity.class);
  		// Request code 1, the only code onActivityResult treats as a transaction type result.
  		intent.putParcelableArrayListExtra("transaction_types", transactionFilter.getTransactionTypes());
  		startActivityForResult(intent, 1);
  	}
  	
  	// store a picked date as start or end date; if it would reverse the range, the two dates are swapped
  	static void onDateSelected(FilterActivity activity, Date date, boolean isFromDate) {
  		// Both filters are checked, but onCreate loads at most one, so only the active mode is
  		// changed.
  		if (activity.transactionFilter != null) {
  			if (isFromDate) {
  				Date toDate = activity.transactionFilter.getToDate();
  				// Picking a start later than the current end swaps the two: with an end of day 10
  				// and a new start of day 15, the end becomes 15 and the start 10, and both labels
  				// are redrawn. A null end, or a date equal to it, just sets the start.
  				if (toDate != null && date.after(toDate)) {
  					activity.transactionFilter.setToDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					// A label is rewritten only when the date converts to non-null text; the
  					// filter is updated either way.
  					if (dateText != null) {
  						activity.toDateChoice.setText(dateText);
  					}
  					activity.transactionFilter.setFromDate(toDate);
  					String otherDateText = DateUtils.convertToDateNoTimeZone(toDate);
  					if (otherDateText != null) {
  						activity.fromDateChoice.setText(otherDateText);
  					}
  				}
  				else {
  					activity.transactionFilter.setFromDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.fromDateChoice.setText(dateText);
  					}
  				}
  			}
  			else {
  				Date fromDate = activity.transactionFilter.getFromDate();
  				// Symmetric case: an end earlier than the current start becomes the new start, and
  				// the old start becomes the end.
  				if (fromDate != null && date.before(fromDate)) {
  					activity.transactionFilter.setFromDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.fromDateChoice.setText(dateText);
  					}
  					activity.transactionFilter.setToDate(fromDate);
  					String otherDateText = DateUtils.convertToDateNoTimeZone(fromDate);
  					if (otherDateText != null) {
  						activity.toDateChoice.setText(otherDateText);
  					}
  				}
  				else {
  					activity.transactionFilter.setToDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.toDateChoice.setText(dateText);
  					}
  				}
  			}
  		}
  		
  		// Same swap logic, applied to the e-ticket filter.
  		if (activity.eTicketFilter != null) {
  			if (isFromDate) {
  				Date toDate = activity.eTicketFilter.getToDate();
  				if (toDate != null && date.after(toDate)) {
  					activity.eTicketFilter.setToDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.toDateChoice.setText(dateText);
  					}
  					activity.eTicketFilter.setFromDate(toDate);
  					String otherDateText = DateUtils.convertToDateNoTimeZone(toDate);
  					if (otherDateText != null) {
  						activity.fromDateChoice.setText(otherDateText);
  					}
  				}
  				else {
  					activity.eTicketFilter.setFromDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.fromDateChoice.setText(dateText);
  					}
  				}
  			}
  			else {
  				Date fromDate = activity.eTicketFilter.getFromDate();
  				if (fromDate != null && date.before(fromDate)) {
  					activity.eTicketFilter.setFromDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.fromDateChoice.setText(dateText);
  					}
  					activity.eTicketFilter.setToDate(fromDate);
  					String otherDateText = DateUtils.convertToDateNoTimeZone(fromDate);
  					if (otherDateText != null) {
  						activity.toDateChoice.setText(otherDateText);
  					}
  				}
  				else {
  					activity.eTicketFilter.setToDate(date);
  					String dateText = DateUtils.convertToDateNoTimeZone(date);
  					if (dateText != null) {
  						activity.toDateChoice.setText(dateText);
  					}
  				}
  			}
  		}
  	}
}
