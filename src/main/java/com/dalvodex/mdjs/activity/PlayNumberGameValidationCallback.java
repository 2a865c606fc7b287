package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

/**
 * The callback to be notified on coupon validation.
 */
final class PlayNumberGameValidationCallback implements JsCallback {

    /**
     * The activity which acts as the context.
     */
    final PlayNumberGameActivity activity;

    /**
     * The validation coupon object.
     */
    final CouponObjectValidation validation;

    /**
     * Whether we are in verify mode.
     */
    final boolean verifyTicket;

    /**
     * Whether we should finish the activity or not.
     */
    final boolean finishOnSuccess;

    /**
     * Create a new instance of PlayNumberGameValidationCallback.
     *
     * @param activity        The caller activity.
     * @param validation      The validation coupon object.
     * @param verifyTicket    Whether we are in verify mode.
     * @param finishOnSuccess Whether we should finish the activity or not.
     */
    PlayNumberGameValidationCallback(PlayNumberGameActivity activity, CouponObjectValidation validation,
                              boolean verifyTicket, boolean finishOnSuccess) {
        this.activity = activity;
        this.validation = validation;
        this.verifyTicket = verifyTicket;
        this.finishOnSuccess = finishOnSuccess;
    }

    /**
     * Passes the script result to JsCouponEvaluator. On success it then finishes validation, opens
     * ticket verification, or submits the coupon, in that order of precedence.
     */
    @Override
    public final void onResult(String result) {

        // The evaluator is fetched with the activity as its context each time a result arrives.
        JsCouponEvaluator jsCouponEvaluator = JsCouponEvaluator.getInstance(activity);
        // The raw result is handed on to submission unchanged when submitting.
        boolean success = jsCouponEvaluator.handleJSEvaluatorResult(result, activity,
                validation, verifyTicket);

        // On failure nothing further happens here; any reporting is left to the evaluator.
        if (success) {

            // finishOnSuccess takes precedence over verifyTicket: when both are true, only the
            // validation finish runs.
            if (finishOnSuccess) {
                PlayNumberGameActivity.finishCouponValidation(activity);
            } else {

                if (verifyTicket) {
                    // comesFrom is unboxed, so a null value throws here.
                    VerifyTicketNumberGameActivity.show(activity, activity.lobbyGame.getLobbyGameId(),
                            activity.comesFrom.booleanValue());
                } else {
                    // The coupon is submitted with the script output exactly as it was received.
                    PlayNumberGameActivity.submitCoupon(activity, result);
                }
            }
        }
    }

    @Override
    public final void onError(String error) {
        // Only the error handler is told. None of the success paths run, so the activity is
        // neither finished nor moved on.
        JsErrorHandler.handle(error);
    }
}
