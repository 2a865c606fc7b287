package com.dalvodex.mdjs.util.adapter;

/**
 * Only the position is passed, so the implementer looks up the status in its own list.
 */
public interface StatusClickListener {
    /**
     * Called whenever user clicks on status item.
     *
     * @param position Adapter position
     */
    void onStatusClicked(int position);
}
