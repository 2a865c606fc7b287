/*
 * Handles a multiplier radio choice. The button's tag holds an index, and multiplierForIndex turns
 * that index into a multiplier. The cost label, the seek bar and the current column are updated
 * from it, and then the views are refreshed.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvodex.mdjs.util.helpers.Logger;

final class MultiplierCheckedListener implements RadioGroup.OnCheckedChangeListener {

   final CouponPlayNumberGameActivity activity;

   MultiplierCheckedListener(CouponPlayNumberGameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      RadioButton radioButton = (RadioButton) this.activity.findViewById(checkedId);
      // The tag must be an Integer; unboxing a null or a different type throws.
      int selectedMultiplierIndex = (Integer) radioButton.getTag();
      int progressMultiplier = CouponPlayNumberGameActivity.multiplierForIndex(selectedMultiplierIndex);
      Logger.debug("ProgressMultiplier >", selectedMultiplierIndex + ": " + progressMultiplier);
      // Example: multiplier 3 and costPerColumn 2 give "6.0dh", because the product is a double.
      this.activity.multiplierValueView.setText(String.valueOf((double) progressMultiplier * this.activity.costPerColumn)
               + "dh");
      // The seek bar stores the index, not the multiplier value.
      this.activity.multiplierSeekBar.setProgress(selectedMultiplierIndex);

      this.activity.column.multiplier = progressMultiplier;
      this.activity.refreshViews();
   }

}
