/*
 * Supplies labels for a segmented control: each item's text is the formatted multiplier cost for
 * its index, and its tag is the index itself, so a selection maps back to its position.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.util.helpers.SegmentedLabelProvider;

final class NumberGameTextProvider implements SegmentedLabelProvider {

   final CouponPlayNumberGameActivity activity;

   NumberGameTextProvider(CouponPlayNumberGameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final String getText(int itemIndex) {
      return CouponPlayNumberGameActivity.formatMultiplierCost(this.activity, itemIndex);
   }

   @Override
   public final int getTag(int itemIndex) {
      return itemIndex;
   }

}
