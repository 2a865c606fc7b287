package com.dalvodex.mdjs.util.adapter;

/**
 * Only the position is passed, so the implementer looks up the type in its own list.
 */
public interface TransactionTypeClickListener {
    /**
     * Called whenever user clicks on transaction type item.
     *
     * @param position Adapter position
     */
    void onTransactionTypeClicked(int position);
}
