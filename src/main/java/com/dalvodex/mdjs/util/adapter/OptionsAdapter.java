/*
 * Binds withdraw options to RecyclerView rows inflated from withdraw_option_item and held by
 * WithdrawOptionViewHolder. Each row shows the bank name and a details line made of the payment
 * method display name and, when present, the account reference. getItem lets callers read the
 * option behind a tapped position.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.WithdrawOption;
import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.util.ArrayList;

/**
 * Custom recycler view adapter
 */
public final class OptionsAdapter extends RecyclerView.Adapter<WithdrawOptionViewHolder> {
    /**
     * List of all items in the dataset
     */
    private ArrayList<WithdrawOption> options = new ArrayList<>();

    /**
     * Default constructor
     */
    public OptionsAdapter() {
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up once the
     * adapter is notified.
     */
    public OptionsAdapter(ArrayList<WithdrawOption> options) {
        this.options = options;
    }

    @Override
    public WithdrawOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.withdraw_option_item, viewGroup, false);

        WithdrawOptionViewHolder withdrawOptionViewHolder = new WithdrawOptionViewHolder(view);

        return withdrawOptionViewHolder;
    }

    @Override
    public void onBindViewHolder(WithdrawOptionViewHolder viewHolder, int i) {
        WithdrawOption option = options.get(i);

        // When the option or its account details are null, nothing is set, so a recycled holder
        // keeps the text of the row it showed before.
        if (option != null) {
            if (option.getPaymentAccountDetails() != null) {
                if (option.getPaymentAccountDetails().getBankName() != null) {
                    viewHolder.nameView.setText(option.getPaymentAccountDetails().getBankName());
                }

                StringBuilder detailsStringBuilder = new StringBuilder();
                // The details line is the display name, then a newline and the reference. For
                // example, Card and 1234 give Card\n1234, and a null name gives just the newline
                // and the reference.
                detailsStringBuilder.append(((option.getPaymentAccountDetails() != null) &&
                        (option.getPaymentAccountDetails().getPaymentMethodDisplayName() != null)) ?
                        option.getPaymentAccountDetails().getPaymentMethodDisplayName() : "");

                if (!DateUtils.isEmpty(option.getAccountReference())) {
                    detailsStringBuilder.append("\n");
                    detailsStringBuilder.append(option.getAccountReference());
                }

                viewHolder.accountReferenceView.setText(detailsStringBuilder.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Returns the specific item in the given position
     *
     * @param position The position of interest
     * @return The specific item
     */
    public WithdrawOption getItem(int position) {
        return options.get(position);
    }
}
