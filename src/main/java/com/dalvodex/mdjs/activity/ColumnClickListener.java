package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.click.ObjectClickListener;
import com.dalvodex.mdjs.core.model.game.Column;

/**
 * The listener to be notified on clicks to column objects.
 */
final class ColumnClickListener implements ObjectClickListener {

    /**
     * The activity which acts as the context.
     */
    final PlayNumberGameActivity activity;

    /**
     * Create a new instance of ColumnClickListener.
     *
     * @param activity The caller activity.
     */
    ColumnClickListener(PlayNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(int position, Object object, Object parent) {

        // Clicks before the adapter exists are ignored.
        if (activity.columnsAdapter != null) {
            // The position indexes the adapter, so it must match the adapter's current data.
            Column selectedColumn = (Column) activity.columnsAdapter.getItem(position);

            CouponPlayNumberGameActivity.show(activity, activity.lobbyGame, selectedColumn.id,
                    false, activity.coupon.availableGameType);
        }
    }
}
