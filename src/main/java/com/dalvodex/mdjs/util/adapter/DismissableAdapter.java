/*
 * Base RecyclerView adapter over a list of items: subclasses supply row views through
 * createItemView and fill them through bindItem, while this class wraps each row in a
 * CachedViewHolder and forwards row clicks to an ObjectClickListener. Dismissing a row removes its
 * item from the held list and tells RecyclerView about the removal. When the context is a
 * PlayNumberGameActivity, that activity is also asked to refresh its views.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.activity.PlayNumberGameActivity;
import com.dalvodex.mdjs.click.ObjectClickListener;
import com.dalvodex.mdjs.util.helpers.OnItemDismissListener;

import java.util.Collections;
import java.util.List;

public abstract class DismissableAdapter<T> extends RecyclerView.Adapter<CachedViewHolder> implements OnItemDismissListener {

    private Context context;
    List<T> items = Collections.emptyList();
    ObjectClickListener listener;
    DismissableAdapter selfAdapter;

    public DismissableAdapter(Context context, List<T> items, ObjectClickListener listener) {

        // The list is kept by reference, so onItemDismiss removes items from the caller's list,
        // and that list must support remove.
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.selfAdapter = this;

    }

    @Override
    public CachedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Row views are built by the subclass without the parent, and the holder gets the
        // adapter's context for its font lookup.
        final CachedViewHolder holder = new CachedViewHolder(createItemView(), context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //handle recyclerview item click event, unless the row has no position
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The listener receives the current adapter position and the clicked view; the
                    // third argument is always null here.
                    listener.onItemClicked(holder.getAdapterPosition(), v, null);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(CachedViewHolder viewHolder, int pos) {

        bindItem(getItem(pos), viewHolder, pos);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public T getItem(int pos) {

        // A position at or past the end, or a null list, gives null instead of an exception, so
        // bindItem may receive a null item.
        return items != null && pos < items.size() ? this.items.get(pos) : null;
    }

    @Override
    public void onItemDismiss(int position) {

        //handle dismiss event
        if (items.size() > position) {
            items.remove(position);
            this.notifyItemRemoved(position);
            // Rows after the removed one move down by one, so they are rebound to pick up their
            // new positions, which bindItem receives.
            this.notifyItemRangeChanged(position, this.getItemCount());

            if (this.context instanceof PlayNumberGameActivity) {
                ((PlayNumberGameActivity) this.context).updateViews(true);
            }
        }
    }

    abstract View createItemView();

    abstract void bindItem(T item, CachedViewHolder holder, int position);
}
