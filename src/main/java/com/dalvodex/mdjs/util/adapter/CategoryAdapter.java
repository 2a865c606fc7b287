/*
 * Shows casino categories as one text row each in a RecyclerView. CategoryViewHolder handles the
 * taps and reads this adapter's package-private context, categories and listener fields directly,
 * so those fields are state that both classes share. Binding only sets the name when the category
 * and its name are non-null, so in that case a recycled row keeps its earlier text.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.casino.CasinoAvailableCategory;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    Context context;
    ArrayList<CasinoAvailableCategory> categories;

    CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CasinoAvailableCategory> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The adapter passes itself so the holder can reach the listener and the list. The row is
        // inflated without a parent, so the root's layout params are not resolved against the
        // RecyclerView.
        return new CategoryViewHolder(this, LayoutInflater.from(context).inflate(R.layout.casino_popup_row, null));
    }

    @Override
    public final void onBindViewHolder(CategoryViewHolder holder, int position) {
        CasinoAvailableCategory category = categories.get(position);
        if (category != null) {
            if (category.getName() != null)
                holder.nameView.setText(category.getName());
        }
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
