package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

/**
 * Passes a JS evaluator result to the activity and sends errors to JsErrorHandler.
 */
final class StatisticsJsResultCallback implements JsCallback {
    private final StatisticsNumberGameActivity activity;

    StatisticsJsResultCallback( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    @Override public void onResult( final String result ) {
        activity.updateCostFromResult( result );
    }


    @Override public void onError( String error ) {
        JsErrorHandler.handle( error );
    }
}
