/*
 * Receives a quick-pick result from the JavaScript evaluator on the statistics screen and turns it
 * into a coupon. It removes the given column from the coupon, then applies the first panel's
 * picked boards and multipliers to the play column. The numbers board is redrawn whether or not
 * anything was picked, and JavaScript errors go to JsErrorHandler.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.Logger;

final class StatisticsQpJsCallback implements JsCallback {
    private final StatisticsNumberGameActivity activity;
    /**
     * The column the quick pick replaces; it is removed from the coupon's columns before the new
     * numbers are picked.
     */
    private final Column column;

    StatisticsQpJsCallback( StatisticsNumberGameActivity activity_, Column column_ ) {
        activity = activity_;
        column = column_;
    }

    @Override public void onResult( String result ) {
        Logger.error( "QP Statistics: ", result );
        CouponObjectValidation coupon = JsCouponEvaluator.getInstance( activity ).handleJSResultQP( result );

        // Only the first panel is used; an empty panel list is skipped.
        if( activity.lobbyGame != null && coupon.getPanels() != null && !coupon.getPanels().isEmpty() && coupon.getPanels().get( 0 ) != null ) {
            // A panel with no boards leaves both the coupon and the play column untouched.
            if( coupon.getPanels().get( 0 ).getBoards() != null ) {
                if( activity.coupon.columns.contains( column ) ) activity.coupon.columns.remove( column );
                activity.boardViewBuilder.pickNumbers( coupon.getPanels().get( 0 ).getBoards(),
                        coupon.getPanels().get( 0 ).getxPickMultipliers(),
                        activity.playColumn, true, activity.lobbyGame.getLobbyGameId() );
            }
        }
        activity.refreshNumbersBoard();
    }

    @Override public void onError( String error ) {
        JsErrorHandler.handle( error );
    }
}
