package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.GameTypeFilter;
import com.dalvodex.mdjs.util.adapter.GameTypeAdapter;
import com.dalvodex.mdjs.util.adapter.OnGameTypeClickListener;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

/**
 * Lets the user toggle game-type filters and hands the edited list back to the caller as the
 * "game_types" result extra.
 */
public class GameTypeActivity extends
		FragmentActivity implements OnGameTypeClickListener {

	private static final String TAG = GameTypeActivity.class.getSimpleName();

	private ArrayList<GameTypeFilter> gameTypes;
	private GameTypeAdapter adapter;
	private RecyclerView recyclerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_type);
		Logger.d(TAG, "onCreate");

        Intent createIntent = getIntent();
        if (createIntent != null) {
        	gameTypes = createIntent.getParcelableArrayListExtra("game_types");
        }
		// Removes at most one entry with game id "2148", so it is never offered or returned. This
		// throws if the intent was null or carried no "game_types" list.
		for (int i = 0; i < gameTypes.size(); i++) {
			if (gameTypes.get(i).getGameId().equals("2148")) {
				gameTypes.remove(i);
				break;
			}
		}

		((TextView) findViewById(R.id.title)).setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		recyclerView = (RecyclerView) findViewById(R.id.gameTypeRecycler);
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
        if (gameTypes != null) {
            // The adapter is rebuilt on every resume over the same list, so changes made by clicks
            // are kept.
            adapter = new GameTypeAdapter(this, gameTypes, this);
        	recyclerView.setLayoutManager(new LinearLayoutManager(this));
        	recyclerView.setAdapter(adapter);
        }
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
		/*
		 * Default behaviour for activity back button press. Returns the current selection.
		 */
		returnResult();
	}

	public void onBtnBackClicked(View v) {
		/*
		 * back on button click returns the current selection
		 */
		returnResult();
	}

	/**
	 * The result is always RESULT_OK, even on back press, so the caller always gets the list as it
	 * stands.
	 */
	private void returnResult() {
		/*
		 * Method handles result return. Returns the result with extras.
		 */
		Intent resultCallback = new Intent();
		resultCallback.putParcelableArrayListExtra("game_types", gameTypes);
		setResult(RESULT_OK, resultCallback);
		finish();
	}
	
	@Override
	public void onGameTypeClicked(int position) {
		/*
		 * Method handles gameType selection. If the ALL selection is fired all others are freed.
		 * When clicking to NOT ALL selection the ALL selection is freed.
		 */
		GameTypeFilter gameTypeFilter = gameTypes.get(position);
		if(gameTypeFilter != null && gameTypeFilter.getGameName() != null) {

			// Selecting ALL clears every entry except the last, so this assumes ALL is the last
			// item in the list.
			if(gameTypeFilter.getGameName().equalsIgnoreCase(getString(R.string.all_en)) && !gameTypeFilter.isSelected()) {
				if (gameTypes.size() > 0) {
					/**
					 * Free up all items ot the exception of last (ALL selection)
					 */
					for (int i = 0; i < gameTypes.size() - 1; i++) {
						gameTypes.get(i).setSelected(false);
					}
				}
			}else {
				// Selecting any other entry clears the last item (ALL) if it was selected, so ALL
				// and specific types stay exclusive.
				if(!gameTypeFilter.getGameName().equalsIgnoreCase(getString(R.string.all_en)) &&
						gameTypes.get(gameTypes.size()-1).isSelected()) {
					/**
					 * If NOT ALL is fired the ALL selection should be freed.
					 */
					gameTypes.get(gameTypes.size() - 1).setSelected(false);
				}
			}
			// The toggle happens after the clearing, so tapping a selected ALL just deselects it
			// and leaves the others as they are.
			gameTypeFilter.setSelected(!gameTypeFilter.isSelected());
			adapter.notifyDataSetChanged();
		}
	}
}
