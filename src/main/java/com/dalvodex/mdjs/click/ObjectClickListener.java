package com.dalvodex.mdjs.click;

/**
 * <p>Listener interface for item clicks carrying a code and two data objects.</p>
 */
public interface ObjectClickListener {
    /**
     * <p>Callback invoked when an item is clicked.</p>
     * 
     * @param code Code of the clicked item.
     * @param description First data object of the clicked item.
     * @param index Second data object of the clicked item.
     */
    void onItemClicked(final int code, final Object description, final Object index);
}
