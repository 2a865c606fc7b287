package com.dalvodex.mdjs.click;

import android.view.View;

/**
 * <p>Listener for item click events carrying data.</p>
 */
public interface ItemClickWithDataListener {
    /**
     * <p>Callback invoked when an item is clicked, together with its data.</p>
     * 
     * @param item View instance which was clicked.
     * @param code Code of the clicked item.
     * @param name Name of the clicked item.
     * @param position Position of clicked item.
     */
    public void onItemClick(View item, String code, String name, Integer position);
}
