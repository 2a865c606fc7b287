package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Promo;
import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.util.ArrayList;

/**
 * Custom adapter for Promos.
 */
public final class PromoAdapter extends RecyclerView.Adapter<PromoViewHolder> {
    /**
     * Promo list
     */
    private ArrayList<Promo> promos = new ArrayList<>();

    /**
     * Variable that handles click events
     */
    PromoClickListener promoClickListener;

    /**
     * Context object
     */
    Context context;

    /**
     * The default constructor of the adapter class.
     *
     * @param context The context to be set.
     * @param promos  The list of promos to be set.
     */
    public PromoAdapter(Context context, ArrayList<Promo> promos) {
        // The caller's list is kept, not copied, so updateDataset clears and refills that same
        // list.
        this.promos = promos;
        this.context = context;
    }

    /**
     * Setter for the on promo click listener.
     *
     * @param promoClickListener The promo click listener variable to be set.
     */
    public void setOnPromoClickListener(PromoClickListener promoClickListener) {
        this.promoClickListener = promoClickListener;
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_promos_item, null);
        PromoViewHolder holder = new PromoViewHolder(this, view);

        // The listener is attached once per holder, not on each bind, and it looks up the row's
        // position only when the button is clicked.
        holder.getAppButton.setOnClickListener(new PromoItemClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        Promo promo = promos.get(position);

        if (promo != null) {
            holder.titleView.setText(promo.getTitle());
            holder.descriptionView.setText(promo.getDescription());

            Glide.with(context)
                    .load(promo.getImage())
                    .into(holder.logoView);

            // Stays empty when the URL has no "?id=", and isPackageInstalled treats an empty name
            // as not installed.
            String packageName = "";
            String url = promo.getAndroidUrl();

            // The name is the text between the first and second "id=". For example,
            // "details?id=com.example.app" gives "com.example.app".
            if (url.contains("?id=")) {
                packageName = url.split("id=")[1];
            }

            // The installed flag and package name are written back onto the Promo on every bind,
            // so click handlers see the values from the last bind.
            boolean packageInstalled = isPackageInstalled(packageName);
            promo.setInstalled(packageInstalled);
            promo.setPackageName(packageName);

            if (packageInstalled) {
                holder.getAppButton.setText(R.string.promos_open);
            } else {
                holder.getAppButton.setText(R.string.promos_get);
            }
        }
    }

    /**
     * Checks whether user has the specific app installed in his device or not
     *
     * @param packageName The app's package name
     * @return True if app is installed or false otherwise
     */
    private boolean isPackageInstalled(String packageName) {
        // An empty name skips the lookup. NameNotFoundException is the only sign that the app is
        // missing.
        if (!DateUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    /**
     * Getter for specific item
     *
     * @param position The position of item
     * @return The data object in the corresponding position
     */
    public Promo getItem(int position) {
        return promos.get(position);
    }

    /**
     * Method that refreshes the adapter each time the promo list changes.
     *
     * @param promos The new promos.
     */
    public void updateDataset(ArrayList<Promo> promos) {
        this.promos.clear();
        this.promos.addAll(promos);

        // Rebinding every row also rechecks whether each app is installed.
        notifyDataSetChanged();
    }
}
