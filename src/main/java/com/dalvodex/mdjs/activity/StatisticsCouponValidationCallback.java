/*
 * Receives the JavaScript coupon validation result on the statistics screen. If the evaluator
 * accepts it, a submit saves the column, and a plain check refreshes the option toggles for
 * LOTO_CHILE and RACHA and updates the cost. If it rejects the result, the last validated coupon
 * is reloaded from preferences and, for LOTO_CHILE, its toggle states are copied back onto the
 * play column. The toggles and cost are then recomputed, and JavaScript errors go to
 * JsErrorHandler.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;

final class StatisticsCouponValidationCallback implements JsCallback{
    private final StatisticsNumberGameActivity activity;
    private final CouponObjectValidation validation;
    /**
     * True when validation was run to submit the coupon rather than just to check and price it.
     */
    private final boolean submit;


    StatisticsCouponValidationCallback( StatisticsNumberGameActivity activity_,
                                        CouponObjectValidation validation_,
                                        boolean submit_ ) {
        activity = activity_;
        validation = validation_;
        submit = submit_;
    }

    @Override public void onResult( String result ) {
        Logger.error( "Validated Coupon: ", result );

        if( JsCouponEvaluator.getInstance( activity ).handleJSEvaluatorResult( result, activity, validation, submit ) ) {
            if( submit ) {
                activity.saveColumn();
            } else {
                if( activity.lobbyGame.getLobbyGameId() == Statics.LOTO_CHILE || activity.lobbyGame.getLobbyGameId() == Statics.RACHA )
                {
                    // The adapter gets a new list holding the column's options, not the column's
                    // own list object.
                    ArrayList<Option> list = new ArrayList( activity.playColumn.getOptions() );
                    activity.optionTogglesAdapter.updateDataSet( list );
                }
                activity.updateCostFromResult( result );
            }

        } else {
            // restore the toggle states from the last validated coupon
            activity.couponValidation = AppPreferences.getValidatedCoupon( activity );
            if( activity.couponValidation != null ) {
                if( activity.lobbyGame.getLobbyGameId() == Statics.LOTO_CHILE ) {
                    // Flags are copied by index from the first panel, which needs the play column
                    // to have at least as many options as the saved toggle list.
                    for( int i = 0; i < activity.couponValidation.getPanels().get( 0 ).getToggleOptions().size(); i++ ) {
                        activity.playColumn.getOptions().get( i ).setSelected( activity.couponValidation.getPanels().get( 0 ).getToggleOptions().get( i ).isSelected() );
                        activity.playColumn.getOptions().get( i ).setEnabled( activity.couponValidation.getPanels().get( 0 ).getToggleOptions().get( i ).isEnabled() );
                    }
                }
            }
            ArrayList<Option> list = new ArrayList(activity.playColumn.getOptions());
            // The toggles are updated and the cost re-evaluated only when the adapter exists.
            if(activity.optionTogglesAdapter != null)
            {
                activity.optionTogglesAdapter.updateDataSet( list );


                activity.evaluateCouponCost();
            }
        }
    }

    @Override public void onError( String error ) {
        JsErrorHandler.handle( error );
    }
}
