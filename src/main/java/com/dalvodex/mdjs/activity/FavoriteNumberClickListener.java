package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.click.ItemClickCallback;

/**
 * Toggles a favourite number on tap, keeping the activity's selection count in step and redrawing
 * only the tapped item.
 */
final class FavoriteNumberClickListener implements ItemClickCallback {
    final FavoriteNumbersPickActivity activity;

    FavoriteNumberClickListener(FavoriteNumbersPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example with gameType 6 and 6 numbers chosen: tapping an unselected number is ignored,
        // while tapping a selected one deselects it and the count drops to 5. Numbers outside the
        // board's minimum and maximum never change.
        Number number = this.activity.numbers.get(position);
        // A number can be selected while below the limit; at the limit only deselection is allowed
        if(number.id >= this.activity.board.getMinimumNumber() && number.id <= this.activity.board.getMaximumNumber()
                && (this.activity.selectionCount < this.activity.gameType
                || this.activity.selectionCount == this.activity.gameType && number.isSelected)) {
            if(!number.isSelected) {
                number.isSelected = true;
                ++this.activity.selectionCount;
            }
            else {
                number.isSelected = false;
                --this.activity.selectionCount;
            }

            this.activity.numbersRecycler.getAdapter().notifyItemChanged(position);
        }
    }
}
