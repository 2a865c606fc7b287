package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.config.ServerConfig;

import java.util.ArrayList;

/**
 * The Class WeatherAdapter.
 */
public class WeatherAdapter extends BaseAdapter {
	
	/** The Constant TAG. */
	private static final String TAG = "bf";

	/** The layout inflater util. */
	private LayoutInflater inflater;
	
	/** The items. */
	private ArrayList<ServerConfig> items;
	
	/** The context. */
	private Context context;
	
	/**
	 * Instantiates a new weather adapter.
	 *
	 * @param context the context
	 * @param items the items
	 */
	public WeatherAdapter(Context context,	ArrayList<ServerConfig> items) {
		// List adapter for server configurations shown on the weather screen.
		Logger.debug(TAG, "WeatherAdapter created");
		this.context=context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public ServerConfig getItem(int i) {
		return items.get(i);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycles rows through the view tag; only new rows look up views and set fonts.
		WeatherViewHolder holder = null;

		ServerConfig item = items.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_weather_item, null);
			holder = new WeatherViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.titleView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

			holder.infoView = (TextView) convertView.findViewById(R.id.information);
			holder.infoView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Bold.ttf"));

			holder.checkView = (ImageView) convertView.findViewById(R.id.checked);

			convertView.setTag(holder);
		} else {
			holder = (WeatherViewHolder) convertView.getTag();
		}

		// The label is shown as HTML-rendered text; the info line joins value and unit with no
		// separator, for example 23 and "\u00b0C" give "23\u00b0C".
		holder.titleView.setText(Html.fromHtml(item.label));
		holder.infoView.setText(String.valueOf(item.port)+item.unit);

		// A new listener per bind ties the check view to the item currently at this position.
		holder.checkView.setOnClickListener(new WeatherCheckListener(this, item));

		return convertView;
	}

	/**
	 * Sets the data.
	 *
	 * @param items the new data
	 */
	public void setData(ArrayList<ServerConfig> items) {
		// Does not notify the list; callers must call notifyDataSetChanged afterwards.
		this.items = items;
	}

}
