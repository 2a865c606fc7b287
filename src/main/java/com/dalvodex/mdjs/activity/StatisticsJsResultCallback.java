package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.util.helpers.ErrorHandler;

/**
 * Passes a JS evaluator result to the activity and sends errors to ErrorHandler.
 */
final class StatisticsJsResultCallback implements JsCallback {
    private final StatisticsNumberGameActivity activity;

    StatisticsJsResultCallback( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    @Override public void onResult( final String result ) {
        activity.handleJsResult( result );
    }


    @Override public void onError( String error ) {
        ErrorHandler.handle( error );
    }
}
