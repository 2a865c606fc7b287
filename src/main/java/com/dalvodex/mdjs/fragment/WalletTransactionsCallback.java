/*
 * Applies the wallet transactions response to WalletHistoryFragment's views, using the fragment's
 * fields plus the swipe flag and filter captured when the request was sent. onSuccess first clears
 * the progress indicator the request started, then shows either the empty panel or the list. When
 * a filter with types is present and its last type is not selected, only items whose display
 * code's localized label equals the name of a selected type are kept; these are sorted with
 * TransactionDateComparator and then reversed. onFailure stops the swipe spinner and shows either
 * an offline settings dialog or an error message dialog.
 */
package com.dalvodex.mdjs.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.WalletTransactionsResponse;
import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.core.model.game.TransactionTypeFilter;
import com.dalvodex.mdjs.core.model.game.WalletTransactionItem;
import com.dalvodex.mdjs.core.model.game.WalletTransactions;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.WalletHistoryAdapter;
import com.dalvodex.mdjs.util.comparator.TransactionDateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class WalletTransactionsCallback implements APICallback {

    // ------------------------------------------------------------------
    // ATTRIBUTES
    // ------------------------------------------------------------------

    private final WalletHistoryFragment fragment;
    /**
     * True when a swipe started the request; decides whether the spinner or the loading dialog is
     * dismissed.
     */
    private final boolean refreshing;
    /**
     * The filter read when the request was sent, and it may be null; later changes to the saved
     * filter do not affect this response.
     */
    private final TransactionFilter filter;

    // ------------------------------------------------------------------
    // CONSTRUCTORS
    // ------------------------------------------------------------------

    WalletTransactionsCallback(WalletHistoryFragment fragment, boolean refreshing, TransactionFilter filter) {
        this.fragment = fragment;
        this.refreshing = refreshing;
        this.filter = filter;
    }

    // ------------------------------------------------------------------
    // METHODS
    // ------------------------------------------------------------------

    @Override
    public final void onSuccess(JSONResponse jsonResponse) {
        // Undoes whichever indicator callGetWalletAccountTransactions started, and does so before
        // the response is examined, so it happens even when the response is null.
        if (refreshing) {
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            DialogUtils.hideDialogs(fragment.getActivity());
        }

        // Assumes RequestManager delivers a WalletTransactionsResponse for this request; any other
        // subtype throws ClassCastException here.
        WalletTransactionsResponse response = (WalletTransactionsResponse) jsonResponse;

        if (null != response) {
            WalletTransactions walletTransactions = response.getResponse();

            // A non-empty item list shows the list. A null payload or zero items shows the empty
            // panel instead, in the final else branch.
            if (null != walletTransactions && walletTransactions.getItems().size() > 0) {
                if (null != fragment.emptyView) {
                    fragment.emptyView.setVisibility(View.GONE);
                }
                if (null != fragment.recyclerView) {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                // Filtering needs a filter with a type list and a context to read the labels;
                // otherwise the whole list is shown below in the order received.
                if(filter != null && filter.getTransactionTypes() != null && fragment.context != null) {
                    // The last type in the list acts as a show-everything switch. For types [X, Y,
                    // Z] with Z selected, every item is shown unsorted, whatever the state of X
                    // and Y.
                    if ((filter.getTransactionTypes().size() > 0) && filter.getTransactionTypes().get(filter.getTransactionTypes().size() - 1).isSelected()) {
                        fragment.recyclerView.setAdapter(new WalletHistoryAdapter(fragment.context, walletTransactions.getItems()));
                    } else {
                        if (walletTransactions.getItems() != null) {
                            ArrayList<WalletTransactionItem> filteredItems = new ArrayList<>();
                            // Each selected type scans all items. When two selected types carry
                            // the same name after mapping, a matching item is added once for each
                            // of them.
                            for (TransactionTypeFilter iterator : filter.getTransactionTypes()) {
                                if(iterator != null) {
                                    if (iterator.isSelected()) {
                                        for (int i = 0; i < walletTransactions.getItems().size(); i++) {
                                            WalletTransactionItem transactionItem = walletTransactions.getItems().get(i);
                                            // Null items and types without a name are skipped.
                                            if(transactionItem != null &&  iterator.getTransactionType() != null) {
                                                String transactionType = "";
                                                if (iterator.getTransactionType() != null) {
                                                    // unknown types are compared as they are
                                                    transactionType = iterator.getTransactionType();
                                                    // Four Spanish type names are rewritten to English
                                                    // so they can match the labels below.
                                                    switch (transactionType) {
                                                        case "Retirada":
                                                            transactionType = "Withdrawal";
                                                            break;

                                                        case "Apuesta":
                                                            transactionType = "Bet";
                                                            break;

                                                        case "Ganancia":
                                                            transactionType = "Win";
                                                            break;

                                                        case "Abono":
                                                            transactionType = "Deposit";
                                                            break;

                                                        default:
                                                            break;
                                                    }
                                                }

                                                String transactionTypeFilterWallet = "";
                                                // Each listed display code picks a string resource
                                                // through the saved context; codes not listed leave
                                                // the label empty.
                                                switch (transactionItem.getDisplayType()) {
                                                    case 151:
                                                        // This uses the saved context rather than
                                                        // fragment.getContext(), so it does not need the
                                                        // fragment to still be attached when the response arrives.
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Online_Deposit);
                                                        break;

                                                    case 9:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Gain);
                                                        break;

                                                    case 3:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.BankDeposit);
                                                        break;

                                                    case 4:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.CardDeposit);
                                                        break;

                                                    case 5:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Bonus);
                                                        break;

                                                    case 8:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.WithDrawl);
                                                        break;

                                                    case 13:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.WithDrawl_Adj);
                                                        break;

                                                    case 300:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Online_Deposit_Adj);
                                                        break;

                                                    case 27:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Credit_Adj);
                                                        break;

                                                    case 28:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Debit_Adj);
                                                        break;

                                                    case 303:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Bet_Winnings_Adj);
                                                        break;

                                                    case 306:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Online_Debit_Adj);
                                                        break;

                                                    case 309:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Bet_Winnings_Debit_Adj);
                                                        break;

                                                    case 302:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Bonus_Funds_Adj);
                                                        break;

                                                    case 103:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Ticket_Played);
                                                        break;

                                                    case 205:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Shop_Bet_Stake);
                                                        break;

                                                    case 88:
                                                        transactionTypeFilterWallet = fragment.context.getResources().getString(R.string.Cancel_withDrawl);
                                                        break;
                                                }
                                                // String.equals is exact and case-sensitive, so an
                                                // item matches only when its resource text in the
                                                // current locale reads exactly like the mapped type
                                                // name. For example, a type named Apuesta becomes
                                                // Bet and matches only items whose label string is
                                                // exactly Bet.
                                                if (transactionTypeFilterWallet.equals(transactionType)) {
                                                    filteredItems.add(transactionItem);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Sorted with TransactionDateComparator and then reversed, so the list
                            // shows the opposite of that comparator's order.
                            if (filteredItems.size() > 0) {
                                Collections.sort(filteredItems, new TransactionDateComparator());
                                Collections.reverse(filteredItems);
                                if (fragment.recyclerView != null) {
                                    fragment.recyclerView.setAdapter(new WalletHistoryAdapter(fragment.context, filteredItems));
                                }
                            } else {
                                if (null != fragment.emptyView) {
                                    fragment.emptyView.setVisibility(View.VISIBLE);
                                }
                                if (null != fragment.recyclerView) {
                                    fragment.recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // With no usable filter, the list shows every item as received, without
                    // sorting.
                    if (fragment.context != null && fragment.recyclerView != null) {
                        fragment.recyclerView.setAdapter(new WalletHistoryAdapter(fragment.context, walletTransactions.getItems()));
                    }
                }

            } else {
                if (null != fragment.recyclerView) {
                    fragment.recyclerView.setVisibility(View.GONE);
                }
                if (null != fragment.emptyView) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onFailure(VolleyError volleyError) {
        // In the swipe case, the spinner is stopped before any dialog appears.
        if (refreshing) {
            fragment.swipeRefresh.setRefreshing(false);
        }

        // With no NetworkStatus, no dialog is shown at all.
        if(null != fragment.networkStatus) {
            // Offline leads to the settings dialog; otherwise the Volley error is shown with the
            // OK_FAILURE action.
            if (!fragment.networkStatus.isOnline()) {
                DialogUtils.showInformationSettingsDialog(fragment.getActivity());
            } else {
                DialogUtils.showInformationMessageDialog(fragment.getActivity(), volleyError, DialogAction.OK_FAILURE);
            }
        }
    }
}
