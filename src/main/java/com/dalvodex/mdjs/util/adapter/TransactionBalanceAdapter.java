package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.TransactionBalanceAccount;

import java.util.ArrayList;

/**
 * Custom adapter for Transaction Balance.
 */
public final class TransactionBalanceAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * Accounts to be stored
     */
    ArrayList<TransactionBalanceAccount> accounts = new ArrayList<>();

    /**
     * A context to be used
     */
    private Context context;

    /**
     * Variable that handles click events
     */
    CardClickListener listener;

    /**
     * The default constructor of the adapter class.
     *
     * @param context  The context to be set.
     * @param accounts The list of accounts to be set.
     * @param listener The card click listener.
     */
    public TransactionBalanceAdapter(Context context, ArrayList<TransactionBalanceAccount> accounts, CardClickListener listener) {
        this.context = context;
        // The list is kept, not copied. updatDataSet refills it, and checkCard and
        // clearAllCheckedCards change its items in place.
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_balance_account_item, parent, false);
        CardViewHolder cardViewHolder = new CardViewHolder(this, view);

        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        TransactionBalanceAccount account = accounts.get(position);

        if ((account != null) && (account.getAccountReference() != null)) {
            // deposit_card_number is a format string that takes the account reference as its
            // argument.
            holder.nameView.setText(String.format(context.getString(R.string.deposit_card_number), account.getAccountReference()));
            // GONE, unlike INVISIBLE, frees the icon's space when the card is not selected.
            holder.checkedView.setVisibility(account.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return accounts != null ? accounts.size() : 0;
    }

    /**
     * Method that refreshes the adapter each time the account list changes.
     *
     * @param accounts The new account list.
     */
    public void updatDataSet(ArrayList<TransactionBalanceAccount> accounts) {
        this.accounts.clear();
        this.accounts.addAll(accounts);

        // Rebinds every row so the new accounts are shown.
        notifyDataSetChanged();
    }

    /**
     * Used to keep track of previously selected card and to change next views in the screen.
     */
    private int selectedIndex = -1;

    /**
     * The said method is called whenever user clicks on some card, so to get the desired views to react accordingly.
     * Clicking the already selected card deselects it.
     *
     * @param position The card clicked position.
     * @return True if a card is selected after the click, false otherwise.
     */
    public boolean checkCard(int position) {
        // Single selection with a toggle. selectedIndex is -1 when nothing is selected. For
        // example, with card 2 selected, checkCard(2) clears everything and returns false, while
        // checkCard(0) selects 0, clears 2 and returns true.
        for (int i = 0; i < accounts.size(); i++) {
            if (i == position && i != selectedIndex) {
                accounts.get(i).setSelected(true);
                selectedIndex = i;
            } else {
                accounts.get(i).setSelected(false);

                if (i == position)
                    selectedIndex = -1;
            }
        }

        return selectedIndex != -1;
    }

    /**
     * Sets all selected cards checker, to false.
     */
    public void clearAllCheckedCards() {
        // Only the item flags change. The caller must refresh the views.
        for (TransactionBalanceAccount account : accounts) {
            account.setSelected(false);
        }
        selectedIndex = -1;
    }
}
