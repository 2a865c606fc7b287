/*
 * Receives inbox list item clicks; the handler body is empty, so a click changes nothing.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.AdapterView;

final class InboxItemClickListener implements AdapterView.OnItemClickListener {

    final InboxActivity activity;

    /* package */ InboxItemClickListener(final InboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
    }
}
