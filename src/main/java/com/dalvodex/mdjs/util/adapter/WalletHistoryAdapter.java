/*
 * Binds wallet transactions to RecyclerView rows built from the same history item layout as coupon
 * rows, showing a localized transaction label, date and time, signed amount and a deposit or
 * withdrawal icon. onBindViewHolder maps each item's numeric display type to a key name and
 * resolves that name through TransactionTypeEnum to a string resource. It derives the amount's
 * sign from the item's activity flag, and the sign then picks both the icon and its background
 * colour. The context field is package-visible because WalletViewHolder uses it to load typefaces.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.TransactionTypeEnum;
import com.dalvodex.mdjs.core.model.game.WalletTransactionItem;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows Wallets
 */
public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletViewHolder> {
    private static final String TAG = "bd";
    private ArrayList<WalletTransactionItem> transactions;
    Context context;


    /**
     * Instantiates a new wallet adapter.
     *
     * @param context                  the context
     * @param transactionHistoryResult the wallet transactions
     */
    public WalletHistoryAdapter(Context context, ArrayList<WalletTransactionItem> transactionHistoryResult) {
        Logger.debug(TAG, "WalletAdapter created");
        this.context = context;
        this.transactions = transactionHistoryResult;
        LayoutInflater.from(context);

    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_item, parent, false);
        return new WalletViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {

        // A null item skips all binding, so the recycled row keeps what it showed last.
        WalletTransactionItem item = transactions.get(position);
        // Starts empty so that a failure below still sets an empty status instead of leaving the
        // recycled row's old text.
        String status = "";
        if (item != null) {
            {
                String statusOfTransaction = "";
                try {
                    // A display type not listed leaves the key as an empty string, which is still
                    // passed to TransactionTypeEnum.
                    switch (item.getDisplayType()) {
                        case 5:
                            statusOfTransaction = "Bonus";
                            break;
                        case 103:
                            statusOfTransaction = "TicketPlayed";
                            break;
                        case 9:
                            statusOfTransaction = "Gain";
                            break;
                        case 3:
                            statusOfTransaction = "BankDeposit";
                            break;
                        case 4:
                            statusOfTransaction = "CardDeposit";
                            break;
                        case 8:
                            statusOfTransaction = "WithDrawl";
                            break;
                        case 13:
                            statusOfTransaction = "WithDrawlAdj";
                            break;
                        case 151:
                            statusOfTransaction = "OnlineDeposit";
                            break;
                        case 205:
                            statusOfTransaction = "ShopBetStake";
                            break;
                        case 88:
                            statusOfTransaction = "CancelWithDrawl";
                            break;
                        case 309:
                            statusOfTransaction = "BetWinningsDebitAdj";
                            break;
                        case 303:
                            statusOfTransaction = "BetWinningsAdj";
                            break;
                        case 306:
                            statusOfTransaction = "OnlineDebitAdj";
                            break;
                        case 300:
                            statusOfTransaction = "OnlineDepositAdj";
                            break;
                        case 27:
                            statusOfTransaction = "CreditAdj";
                            break;
                        case 28:
                            statusOfTransaction = "DebitAdj";
                            break;
                        case 302:
                            statusOfTransaction = "BonusFundsAdj";
                            break;

                    }
                    int transactionType = TransactionTypeEnum.getTransactionType(statusOfTransaction);
                    // The looked-up value is used as a string resource id; an exception from the
                    // lookup or from getString is logged and the status stays empty.
                    status = context.getString(transactionType);
                } catch (Exception e) {
                    Log.d("WalletAdapter", e.getMessage());
                }
                holder.statusView.setText(status);
            }

            // The item's date is treated as epoch milliseconds.
            String date = DateFormatter.parseTimestamp(new Date(item.getDate()), "dd/MM/yyyy    HH:mm:ss");
            int amount = item.getAmount();
            // An activity of 1 flips the sign, so for example 1500 becomes -1500, is formatted
            // from -15.0 and gets the withdrawal styling.
            if (item.getActivity() == 1)
                amount = -amount;
            holder.dateView.setText(date);
            // A zero amount hides the amount view instead of showing 0; setting VISIBLE in the
            // other branch is needed because rows are recycled.
            if (amount != 0) {
                holder.amountView.setText(AmountFormatter.formatAmount(amount * 1.0 / 100.0));
                holder.amountView.setVisibility(View.VISIBLE);
            } else {
                holder.amountView.setVisibility(View.GONE);
            }
            // Zero and positive amounts get green with the deposit icon; only negative amounts
            // switch to red with the withdrawal icon.
            int color = R.color.green;
            int drawableRes = R.drawable.ic_account_deposit;
            if (amount < 0) {
                color = R.color.red;
                drawableRes = R.drawable.ic_account_withdraw;
            }

            holder.iconContainer.setBackgroundColor(ContextCompat.getColor(context, color));
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }
}
