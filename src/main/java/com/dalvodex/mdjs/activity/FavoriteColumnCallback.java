package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.util.helpers.ColumnFactory;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

/**
 * Turns the script's quick-pick answer for the chosen favourite numbers into a column on the draft
 * coupon. Any earlier copy of the column is replaced, the coupon is stored as the draft for the
 * lobby game, and the picker closes. If the answer carries no boards, nothing changes and the
 * screen stays open.
 */
final class FavoriteColumnCallback implements JsCallback {
    final FavoriteNumbersPickActivity activity;
    final Coupon coupon;
    final Column column;

    FavoriteColumnCallback(FavoriteNumbersPickActivity activity, Coupon coupon, Column column) {
        this.activity = activity;
        this.coupon = coupon;
        this.column = column;
    }

    public final void onResult(String result) {
        CouponObjectValidation validation = JsCouponEvaluator.getInstance(this.activity).handleJSResultQP(result);
        // Only the first panel is used, so a non-null panels list must hold at least one panel.
        if(validation.getPanels() != null && validation.getPanels().get(0).getBoards() != null) {
            // The column this callback was built with is removed before the new one is added, so
            // repeated results do not pile up copies. The new column always goes to the end of the
            // list.
            if(this.coupon.columns.contains(this.column)) {
                this.coupon.columns.remove(this.column);
            }

            Column quickPickColumn = ColumnFactory.createQPColumn(validation.getPanels().get(0).getBoards(), validation.getPanels().get(0).getxPickMultipliers(), this.activity, this.activity.gameRulesConfiguration, ColumnOriginType.FAVORITES);
            this.coupon.columns.add(quickPickColumn);
            // The draft is stored under the lobby game's id before finishing, so the screen that
            // reads the draft back sees the new column.
            MemoryCache.getInstance().setDraftCoupon(this.activity.lobbyGame.getLobbyGameId(), this.coupon);
            this.activity.finish();
        }
    }

    @Override
    public void onError(String errorMessage) {
        JsErrorHandler.handle(errorMessage);
    }
}
