/*
 * Shows the promotional apps listed in the stored GUI configuration in a vertical list, or an
 * empty-state panel when there are none. onCreate builds the views and an adapter around an empty
 * list, then reads the promos from AppPreferences and hands them to the adapter with
 * updateDataset; the panel is shown or hidden from the adapter's item count afterwards.
 * PromoAdapter reports taps back through onItemClick. There, an installed app is launched
 * directly, and any other app is opened on its store page.
 */
package com.dalvodex.mdjs.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GuiConfiguration;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Promo;
import com.dalvodex.mdjs.core.util.helper.UiHelper;
import com.dalvodex.mdjs.util.adapter.PromoClickListener;
import com.dalvodex.mdjs.util.adapter.PromoAdapter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;

public class PromosActivity extends AppCompatActivity implements PromoClickListener
{
	private static final String logTag = PromosActivity.class.getSimpleName();
	
	private RecyclerView recyclerView;
	private View emptyLayout;
	private PromoAdapter promosAdapter;
	private ArrayList<Promo> promos = new ArrayList<Promo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AnalyticsHelper.logScreen(this, "PROMOTIONS");
		setContentView(R.layout.activity_promos);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		ImageView iv = (ImageView) findViewById(R.id.option_back);
		UiHelper.applyColorToImageViewViaResourceIdentifier(getResources(), iv, R.color.app_main, R.color.app_secondary);
		// backClickListener is a field initializer, so it is built when the activity is
		// constructed, before onCreate runs, and is not null here.
		iv.setOnClickListener(backClickListener);
		
		recyclerView = (RecyclerView) findViewById(R.id.promos_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		DividerItemDecoration dividerDecoration = new DividerItemDecoration(PromosActivity.this, DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(dividerDecoration);
		
		emptyLayout = findViewById(R.id.layout_empty);
		TextView promosEmptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
		promosEmptyTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
		promosEmptyTitle.setText(R.string.empty_en);
		
		TextView promosEmptySubtitle = (TextView) emptyLayout.findViewById(R.id.empty_subtitle);
		// The empty state shows only the title and the image. The subtitle is hidden, but it is
		// still coloured below.
		promosEmptySubtitle.setVisibility(View.GONE);
		
		// Resources.getColor(int, Theme) exists only from API 23 (M), so older devices use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			promosEmptyTitle.setTextColor(getResources().getColor(R.color.black, getTheme()));
			promosEmptySubtitle.setTextColor(getResources().getColor(R.color.black, getTheme()));
		}
		else
		{
			promosEmptyTitle.setTextColor(getResources().getColor(R.color.black));
			promosEmptySubtitle.setTextColor(getResources().getColor(R.color.black));
		}
		
		ImageView promosEmptyImage = (ImageView) emptyLayout.findViewById(R.id.empty_image);
		promosEmptyImage.setImageResource(R.drawable.ic_transparent_saved);
		
		promosAdapter = new PromoAdapter(this, promos);
		promosAdapter.setOnPromoClickListener(this);
		recyclerView.setAdapter(promosAdapter);
		
		// When the configuration, or its GuiConfiguration, is null, promos stays the empty list
		// and the empty panel is shown.
		GUIFormat guiFormatconfiguration = AppPreferences.getGUIFormatConfiguration(this);
		if (guiFormatconfiguration != null)
		{
			GuiConfiguration guiConfiguration = guiFormatconfiguration.getGuiConfiguration();
			if (guiConfiguration != null)
			{
				promos = guiConfiguration.getPromos();
			}
		}
		
		if (promosAdapter != null)
		{
			promosAdapter.updateDataset(promos);
		}
		
		// The visibility depends on the adapter's count after updateDataset, not on the field.
		// INVISIBLE still takes up layout space, unlike GONE.
		if ((promosAdapter.getItemCount() > 0) && (emptyLayout != null))
		{
			emptyLayout.setVisibility(View.INVISIBLE);
		}
		else
		{
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * From here down, each lifecycle callback only calls its superclass and logs the transition.
	 */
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
    }	
	
	/**
	 * Takes no extras, because onCreate reads everything it needs from AppPreferences.
	 */
	public static void show(Context context)
	{
		Intent intent = new Intent(context, PromosActivity.class);
		context.startActivity(intent);
	}
	
	View.OnClickListener backClickListener = new PromosBackClickListener(this);

	@Override
	public void onItemClick(View view, int position, Promo promo)
	{
		// A null promo from the adapter is ignored.
		if (promo == null)
			return;
		
		if (promo.isInstalled())
		{
			String packageName = promo.getPackageName();
			// Asks the package manager for the app's launch intent and adds the launcher category,
			// so the app opens as if started from the home screen.
			Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
			LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(LaunchIntent);
		}
		else
		{
			String androidUrl = promo.getAndroidUrl();
			String packageName = promo.getPackageName();
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
			}
			catch (ActivityNotFoundException ex)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl)));
			}
		}
	}
}
