/*
 * Receives the JavaScript evaluator's Quick Pick result for one column and, when the result holds
 * boards, puts a generated Quick Pick column into the draft coupon in place of the old one. The
 * changed coupon is then stored as the draft for the lobby game and the views are refreshed. The
 * activity's Quick Pick finish step runs after any result, with or without boards.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.util.cache.MemoryCache;
import com.dalvodex.mdjs.util.helpers.ColumnFactory;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

/**
 * The callback to be notified on results about Quick Pick.
 */
final class QuickPickResultCallback implements JsCallback {

    /**
     * The activity which acts as the context.
     */
    final PlayNumberGameActivity activity;

    /**
     * The column used for Quick Pick.
     */
    final Column column;

    /**
     * Create a new instance of QuickPickResultCallback.
     *
     * @param activity The caller activity.
     * @param column   The selected column.
     */
    QuickPickResultCallback(PlayNumberGameActivity activity, Column column) {
        this.activity = activity;
        this.column = column;
    }

    @Override
    public final void onResult(String result) {

        JsCouponEvaluator jsCouponEvaluator = JsCouponEvaluator.getInstance(activity);
        CouponObjectValidation validation = jsCouponEvaluator.handleJSResultQP(result);

        // Only the first panel is read; the boards and multipliers of the new column both come
        // from it.
        if (validation.getPanels() != null
                && validation.getPanels().get(0).getBoards() != null) {

            // The old column is removed before the new one is added, so the new column goes to the
            // end of the list: [A, B, C] with Quick Pick on B becomes [A, C, B'].
            if (activity.coupon.columns.contains(column)) {
                activity.coupon.columns.remove(column);
            }

            activity.coupon.columns.add(
                    ColumnFactory.createQPColumn(validation.getPanels().get(0).getBoards(),
                            validation.getPanels().get(0).getxPickMultipliers(),
                            activity, activity.gameRules, ColumnOriginType.QUICK_PICK)
            );

            // The draft is stored under the lobby game id, which keeps the cached draft in step
            // with the edited coupon.
            MemoryCache.getInstance().setDraftCoupon(activity.lobbyGame.getLobbyGameId(),
                    activity.coupon);
            activity.updateViews(false);
        }

        // Runs after both outcomes, so the Quick Pick finish step happens even when the result had
        // no boards.
        PlayNumberGameActivity.finishQuickPick(activity);
    }

    @Override
    public final void onError(String error) {
        JsErrorHandler.handle(error);
    }
}
