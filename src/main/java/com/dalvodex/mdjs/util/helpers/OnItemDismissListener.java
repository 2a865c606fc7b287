package com.dalvodex.mdjs.util.helpers;

/**
 * Callback for an item removed from a list, typically by swipe.
 */
public interface OnItemDismissListener {

    /**
     * Called when an item has been dismissed.
     *
     * @param position position of the dismissed item
     */
    public void onItemDismiss(int position);
}
