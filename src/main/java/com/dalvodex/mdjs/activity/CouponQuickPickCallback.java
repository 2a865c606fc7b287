/*
 * Applies the result of a quick-pick script, run through the JavaScript evaluator, to the coupon
 * screen. JsCouponEvaluator parses the result string. The boards of the first panel, with their
 * multipliers, go to the board view factory for the current column and lobby game. The coupon is
 * reevaluated after every result, even when nothing was picked, and script errors go to
 * JsErrorHandler.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.model.game.PanelObjectValidation;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

final class CouponQuickPickCallback implements JsCallback {

   final CouponPlayNumberGameActivity activity;

   CouponQuickPickCallback(CouponPlayNumberGameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(String result) {
      CouponObjectValidation couponValidationResult =
               JsCouponEvaluator.getInstance(this.activity).handleJSResultQP(result);
      if (couponValidationResult.getPanels() != null) {
         // Only the first panel is read, so the list must hold at least one entry.
         PanelObjectValidation panelValidationResult = couponValidationResult.getPanels().get(0);
         if (panelValidationResult.getBoards() != null)
            this.activity.boardViewFactory.pickNumbers(panelValidationResult.getBoards(),
                     panelValidationResult.getxPickMultipliers(), this.activity.column, false,
                     this.activity.lobbyGame.getLobbyGameId());
      }
      CouponPlayNumberGameActivity.reevaluateCoupon(this.activity);
   }

   @Override
   public final void onError(String message) {
      JsErrorHandler.handle(message);
   }

}
