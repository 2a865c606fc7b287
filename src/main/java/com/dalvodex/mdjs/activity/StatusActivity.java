/*
 * Lets the user toggle a list of status filters and then returns that same list as the activity
 * result. The list arrives in the launching intent under the "status" key. onCreate reads the list
 * and finds the recycler, and onResume wraps the list in a new adapter each time. onStatusClicked
 * flips one filter's selection and redraws the rows. Both the system back key and the on-screen
 * back button go through returnResult, so leaving the screen that way reports RESULT_OK with the
 * edited list.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.StatusFilter;
import com.dalvodex.mdjs.util.adapter.StatusAdapter;
import com.dalvodex.mdjs.util.adapter.StatusClickListener;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

public class StatusActivity extends FragmentActivity implements StatusClickListener {
	private static final String TAG = "StatusActivity";
	
	/** The status filters to choose from. */
	private ArrayList<StatusFilter> statuses;
	
	/** The recycler view for the statuses. */
	private RecyclerView statusRecycler;
	
	/** The adapter for the recycler. */
	private StatusAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_status);
		Logger.debug(TAG, "onCreate");
		
		Intent intent = getIntent();
		if (intent != null) {
			// If the extra is missing, statuses stays null: onResume then attaches no adapter, and
			// returnResult sends back a null list.
			statuses = intent.getParcelableArrayListExtra("status");
		}

		//UI
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		statusRecycler = (RecyclerView) findViewById(R.id.statusRecycler);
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
		if (statuses != null) {
			// This activity is passed as the click listener, so row taps come back to
			// onStatusClicked; the adapter shares the list rather than holding its own.
			adapter = new StatusAdapter(this, statuses, this);
			LinearLayoutManager manager = new LinearLayoutManager(this);
			statusRecycler.setLayoutManager(manager);
			statusRecycler.setAdapter(adapter);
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
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}
	
	@Override
	public void onBackPressed() {
		returnResult();
	}
	
	public void onBtnBackClicked(View view) {
		returnResult();
	}
	
	/**
	 * Helper method to finalize the selected status and return from this screen.
	 */
	private void returnResult() {
		//Return the result
		Intent intent = new Intent();
		// The same list object that onStatusClicked edits, so every toggle made on this screen is
		// included.
		intent.putParcelableArrayListExtra("status", statuses);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onStatusClicked(int position) {
		StatusFilter status = statuses.get(position);
		// Flips rather than sets, so tapping a row twice restores its original state.
		status.setSelected(!status.isSelected());
		adapter.notifyDataSetChanged();
	}
}
