/*
 * Holds one category row and forwards taps to the adapter's listener. It looks up the list entry
 * at the holder's current adapter position at the moment of the click and passes that entry's name
 * and unique id.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CategoryAdapter adapter;
    TextView nameView;

    public CategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The holder itself is the row's click listener, set once at creation and kept across
        // every later bind.
        itemView.setOnClickListener(this);
        nameView = (TextView) itemView.findViewById(R.id.casino_category_text);
        nameView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

    }

    @Override
    public final void onClick(View v) {
        int position = getAdapterPosition();
        // NO_POSITION (-1) occurs while the item is being removed or a layout is pending, and
        // using it as a list index would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onCategoryClicked(adapter.categories.get(position).getName(),adapter.categories.get(position).getUniqId());
    }

}
