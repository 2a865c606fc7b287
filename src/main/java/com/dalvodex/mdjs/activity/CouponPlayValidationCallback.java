/*
 * Reacts to the script's verdict on the coupon being played, for the number-game coupon screen. It
 * reads and changes the activity's fields: lobby game, column, coupon, validation and both
 * adapters. When the evaluator accepts the result, reload mode saves and closes the screen.
 * Otherwise the board for the current game is refreshed and the cost summary is shown. When the
 * evaluator rejects it, the last stored validation is copied back onto every column, and the Trio
 * Par/Trio Azar pair is made mutually exclusive. The adapters are then refreshed and the views
 * rebuilt.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;

/**
 * Result handler for the script-side coupon validation; on an accepted validation the reloadOnly
 * flag (set by the done button) picks between saving the column and showing its cost.
 */
final class CouponPlayValidationCallback implements JsCallback {
    final CouponPlayNumberGameActivity activity;
    final CouponObjectValidation validation;
    final boolean reloadOnly;

    CouponPlayValidationCallback(CouponPlayNumberGameActivity activity, CouponObjectValidation validation, boolean reloadOnly) {
        this.activity = activity;
        this.validation = validation;
        this.reloadOnly = reloadOnly;
    }

    @Override
    public final void onResult(String result) {
        Logger.error("Validated Coupon: ", result);
        // The evaluator decides acceptance: a true return is the success path, and false falls
        // through to restoring the last stored validation.
        if(JsCouponEvaluator.getInstance(this.activity).handleJSEvaluatorResult(result, this.activity, this.validation, this.reloadOnly)) {
            // In reload mode the board is not touched here; the accepted column is written back to
            // the draft coupon and the screen closes.
            if(this.reloadOnly) {
                CouponPlayNumberGameActivity.saveColumnAndFinish(this.activity);
                return;
            }

            // Only Loto Chile and Loto 3 refresh a list here; for any other game the code goes
            // straight to the cost summary. Each adapter gets a new list holding the current
            // column's elements rather than the column's own list.
            ArrayList options = null;
            if(this.activity.lobbyGame.getLobbyGameId() == Statics.LOTO_CHILE) {
                options = new ArrayList(this.activity.column.getOptions());
                this.activity.ticketCache.updateDataSet(options);
            }
            else if(this.activity.lobbyGame.getLobbyGameId() == Statics.LOTO_3) {
                options = new ArrayList(this.activity.column.getMultiplierOptions());
                this.activity.boardAdapter.updateDataSet(options);
            }

            // The raw script result string is what the cost summary is built from.
            CouponPlayNumberGameActivity.showCostSummary(this.activity, result);
            return;
        }

        // Rejected path: the activity's validation is replaced by the copy held in AppPreferences,
        // which may be null. A null value skips both copy loops below.
        this.activity.validation = AppPreferences.getValidatedCoupon(this.activity);

        int columnIndex;
        // The copy is index-aligned: option i of every column takes the selected and enabled flags
        // of toggle option i of the first panel. Each column therefore needs at least as many
        // options as that panel has toggles. For example, 3 toggles and 2 columns give 6 option
        // updates.
        if(this.activity.validation != null && this.activity.lobbyGame.getLobbyGameId() == Statics.LOTO_CHILE) {
            columnIndex=0;
            while(columnIndex<this.activity.coupon.columns.size()) {
                int optionIndex;
                for(optionIndex=0; optionIndex<this.activity.validation.getPanels().get(0).getToggleOptions().size(); ++optionIndex) {
                    this.activity.coupon.columns.get(columnIndex).getOptions().get(optionIndex).setSelected(this.activity.validation.getPanels().get(0).getToggleOptions().get(optionIndex).isSelected());
                    this.activity.coupon.columns.get(columnIndex).getOptions().get(optionIndex).setEnabled(this.activity.validation.getPanels().get(0).getToggleOptions().get(optionIndex).isEnabled());
                }

                ++columnIndex;
            }
        }
        else if(this.activity.validation != null && this.activity.lobbyGame.getLobbyGameId() == Statics.QUATRO) {
            for(columnIndex=0; columnIndex<this.activity.coupon.columns.size(); ++columnIndex) {
                int multiplierIndex;
                for(multiplierIndex=0; multiplierIndex<this.activity.validation.getPanels().get(0).getxPickMultipliers().size(); ++multiplierIndex) {
                    this.activity.coupon.columns.get(columnIndex).getMultiplierOptions().get(multiplierIndex).setEnabled(this.activity.validation.getPanels().get(0).getxPickMultipliers().get(multiplierIndex).isEnabled());
                }
            }
        }

        // From here on the work runs for every game on the rejected path; each adapter refresh is
        // skipped when that adapter is null.
        ArrayList toggleOptions = new ArrayList(this.activity.column.getOptions());

        if(this.activity.ticketCache != null) {
            this.activity.ticketCache.updateDataSet(toggleOptions);
        }

        ArrayList multiplierOptions = new ArrayList(this.activity.column.getMultiplierOptions());
        // Trio Par and Trio Azar must not both stay enabled. If both are disabled, both are
        // disabled on the board as well. If Par is enabled it wins, and Azar is disabled even when
        // it was enabled too. Azar alone enabled disables Par. Nothing happens unless both options
        // exist.
        if(this.activity.column.getMultiplierOptionsByName("Trio Par") != null && this.activity.column.getMultiplierOptionsByName("Trio Azar") != null) {
            if(!this.activity.column.getMultiplierOptionsByName("Trio Azar").isEnabled() && !this.activity.column.getMultiplierOptionsByName("Trio Par").isEnabled()) {
                CouponPlayNumberGameActivity.disableMultiplierOption(this.activity, "Trio Par", this.activity.boardAdapter.getGroupPositionByGroupName("Trio Par"));
                CouponPlayNumberGameActivity.disableMultiplierOption(this.activity, "Trio Azar", this.activity.boardAdapter.getGroupPositionByGroupName("Trio Azar"));
            }
            else if(this.activity.column.getMultiplierOptionsByName("Trio Par").isEnabled()) {
                CouponPlayNumberGameActivity.disableMultiplierOption(this.activity, "Trio Azar", this.activity.boardAdapter.getGroupPositionByGroupName("Trio Azar"));
            }
            else if(this.activity.column.getMultiplierOptionsByName("Trio Azar").isEnabled()) {
                CouponPlayNumberGameActivity.disableMultiplierOption(this.activity, "Trio Par", this.activity.boardAdapter.getGroupPositionByGroupName("Trio Par"));
            }
        }

        if(this.activity.boardAdapter != null) {
            this.activity.boardAdapter.updateDataSet(multiplierOptions);
        }

        // Views are rebuilt last, so they read the already-updated columns and adapters.
        this.activity.buildViews();
    }

    @Override
    public void onError(String errorMessage) {
        JsErrorHandler.handle(errorMessage);
    }
}
