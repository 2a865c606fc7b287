package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.CountryLocal;

import java.util.ArrayList;

/**
 * The Class CountryAdapter.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {

	/** The country list. */
	private ArrayList<CountryLocal> countryList;
	
	/**
	 * Instantiates a new country adapter.
	 *
	 * @param countries the countries
	 */
	public CountryAdapter(ArrayList<CountryLocal> countries){
		// Keeps the caller's list; changes to it appear only after the adapter is notified.
		countryList=countries;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
	 */
	@Override
	public final CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item_recycler_view, parent, false);
		return new CountryViewHolder(view);
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
	 */
	@Override
	public final void onBindViewHolder(CountryViewHolder holder, int position) {
		holder.nameView.setText(countryList.get(position).getName());
		holder.codeView.setText(countryList.get(position).getDialCode());		
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
	 */
	@Override
	public final int getItemCount() {
		return countryList.size();
	}

	/**
	 * Gets the country item at position.
	 *
	 * @param position the position
	 * @return the country item at position
	 */
	public final CountryLocal getItem(int position) {
		// Lets click handlers map a position back to its country; out-of-range positions throw.
		return countryList.get(position);
	}
}
