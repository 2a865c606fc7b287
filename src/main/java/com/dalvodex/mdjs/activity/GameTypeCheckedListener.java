/*
 * Maps the checked radio button to a game type by comparing the checked view id with each
 * available game type's numeric type, so the buttons must be created with ids equal to those
 * values. A match becomes the current column's game type, and the views are refreshed.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioGroup;

import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableGameType;
import com.dalvodex.mdjs.util.helpers.Logger;

final class GameTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

   final CouponPlayNumberGameActivity activity;

   GameTypeCheckedListener(CouponPlayNumberGameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {

      // The loop does not stop at a match, so duplicate type values each apply in turn; if no id
      // matches, the column is left unchanged.
      for (AvailableGameType gameType : this.activity.availableGameTypes) {
         if (gameType.getGameType() == checkedId) {
            this.activity.column.availableGameType = gameType;
            Logger.error(CouponPlayNumberGameActivity.logTag,
                     "column.availableGameType:" + this.activity.column.availableGameType.getGameTypeName());
            this.activity.refreshViews();
         }
      }

   }

}
