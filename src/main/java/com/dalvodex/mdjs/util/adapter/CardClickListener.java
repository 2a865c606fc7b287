package com.dalvodex.mdjs.util.adapter;

/**
 * The reference and id are read from the clicked account at click time.
 */
public interface CardClickListener {
    /**
     * Called whenever user clicks on card item in balance deposit commence.
     *  @param checkedPosition The adapter position clicked.
     * @param cardNumber The card number of specific item.
     * @param accountId The balance account id of specific item.
     */
    void onCardClick(int checkedPosition, String cardNumber, int accountId);
}
