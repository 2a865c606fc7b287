/*
 * Callback for a tapped category row, given that category's name and unique id.
 */
package com.dalvodex.mdjs.util.adapter;

public interface CategoryClickListener {
    void onCategoryClicked(String categoryName, String uniqueId);
}
