/*
 * Builds a dialog that lets the user switch the layers of one content item on or off. onCreate
 * finishes at once when no content_id extra is given. Otherwise it loads the stored Setup, looks
 * the content up by id and seeds layerStates with one entry per distinct layer type. One row per
 * type is inflated, labelled for the next draw, past results and text types, wired to a toggle
 * listener that receives this activity and the row's type, and marked selected from its state. The
 * cancel and OK labels get listeners that receive this activity.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.LayerType;
import com.dalvodex.mdjs.core.model.setup.Content;
import com.dalvodex.mdjs.core.model.setup.Layer;
import com.dalvodex.mdjs.core.model.setup.Setup;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GameOptionsConfigurationActivity extends Activity {
	
	private static final String TAG = "GameOptionsConfigurationActivity";
	
	Setup setup;
	Content content;
	
	/**
	 * Package-visible map from layer type to enabled flag, holding one key per distinct type; the
	 * rows are built from its keys.
	 */
	HashMap<LayerType, Boolean> layerStates = new HashMap<LayerType, Boolean>();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(TAG, "onCreate");
		
		// get the current content
		Intent intent = getIntent();
		long id = intent.getLongExtra("content_id", -1);
		// -1 is the getLongExtra default, so a missing id ends the activity before any layout is
		// set.
		if (id == -1) {
			finish();
			return;
		}
		else {
			setup = AppPreferences.getSetup(this);
			content = setup.getContentById(id);
		}
		
		setContentView(R.layout.activity_game_options_configuration);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		title.setText(R.string.activity_game_options_configuration_en);
		
		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		
		// which options are available
		// filter with layer states
		for (Layer layer : content.layers) {
			// Only the first layer of each type sets the flag; later layers sharing that type are
			// ignored, which keeps the dialog to one row per type.
			if (layerStates.get(layer.type) == null) {
				layerStates.put(layer.type, layer.isEnabled);
			}
		}
		
		ArrayList<View> views = new ArrayList<View>();
		 
		// inflate layer type views
		for (LayerType type : layerStates.keySet()) {
			
			View view = inflater.inflate(R.layout.activity_game_options_configuration_item, null);
			
			TextView titleLayer = (TextView) view.findViewById(R.id.title);
			titleLayer.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
			
			TextView subtitleLayer = (TextView) view.findViewById(R.id.subtitle);
			subtitleLayer.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
			
			// Types other than these three keep the layout's default texts.
			switch (type) {
			
			case NEXT_DRAW:
				titleLayer.setText(R.string.next_draw_option_title_en);
				subtitleLayer.setText(R.string.next_draw_option_subtitle_en);
				break;
				
			case PAST_RESULTS:
				titleLayer.setText(R.string.past_draw_option_title_en);
				subtitleLayer.setText(R.string.past_draw_option_subtitle_en);
				break;
				
			case TEXT:
				titleLayer.setText(R.string.news_option_title_en);
				subtitleLayer.setText(R.string.news_option_subtitle_en);
				break;
				
			default:
				break;
			}
			
			ImageView choice = (ImageView) view.findViewById(R.id.choice);
			choice.setOnClickListener(new LayerToggleListener(this, type));
			
			// The selected state draws the toggle as on and an unselected one as off, matching the
			// type's flag in layerStates.
			if (!layerStates.get(type)) {
				choice.setSelected(false);
			}
			else {
				choice.setSelected(true);
			}
			
			views.add(view);
		}
		// Rows are gathered first so they can be added in the reverse of the map's iteration
		// order.
		Collections.reverse(views);
		for (View view : views) {
			container.addView(view);
		}
		
		TextView cancel = (TextView) findViewById(R.id.cancel);
		cancel.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		cancel.setText(R.string.cancel_en);
		cancel.setOnClickListener(new GameOptionsCancelListener(this));
		
		TextView ok = (TextView) findViewById(R.id.ok);
		ok.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		ok.setText(R.string.ok);
		ok.setOnClickListener(new GameOptionsSaveListener(this));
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
		// facebook
		FacebookSdk.sdkInitialize(this);
		AppEventsLogger.activateApp(this, Statics.FACEBOOK_ID);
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
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// A 16-bit format with dithering, set up the same way as on the naming dialog.
		window.setFormat(PixelFormat.RGB_565);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
}
