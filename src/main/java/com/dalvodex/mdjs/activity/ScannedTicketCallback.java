/*
 * Handles the lookup of a scanned ticket barcode. A reply whose game id is one of seven listed
 * games is rejected; any other ticket is added to the scanned history in FavoritesRepository with
 * the scanned barcode and response date, tagged with that barcode, and shown. Both the rejection
 * and an online network failure show the details screen with a null coupon before their dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.FindCouponSuccessResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.FindCouponSuccess;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;

final class ScannedTicketCallback implements APICallback {

    final ScannedTicketDetailsActivity activity;

    ScannedTicketCallback(ScannedTicketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONResponse response) {
        // Loading dialogs are hidden first on every success path, so they never stay up over the
        // coupon or the rejection dialog.
        DialogUtils.hideDialogs(activity);

        final FindCouponSuccessResponse findCouponResponse = (FindCouponSuccessResponse) response;

        // Tickets of these games are rejected as invalid barcodes.
        if (findCouponResponse.getResponse().getGameId() == Statics.VIRTUAL_GAMES
                || findCouponResponse.getResponse().getGameId() == Statics.TRIO
                || findCouponResponse.getResponse().getGameId() == Statics.LOTO
                || findCouponResponse.getResponse().getGameId() == Statics.JOKER
                || findCouponResponse.getResponse().getGameId() == Statics.KENO
                || findCouponResponse.getResponse().getGameId() == Statics.QUATRO
                || findCouponResponse.getResponse().getGameId() == Statics.MILLIARDO) {
            // The early return keeps a rejected ticket out of the scanned history, and the null
            // coupon is passed before the dialog opens.
            ScannedTicketDetailsActivity.showCoupon(activity, null);

            DialogUtils.showInformationMessageDialog(
                    activity,
                    activity.getResources().getString(R.string.information_invalid_barcode_en),
                    activity.getResources().getString(R.string.error_en),
                    activity.getResources().getString(R.string.button_ok));
            return;
        }

        // The barcode comes from the activity, not the response, so the history entry records what
        // was actually scanned.
        FavoritesRepository.addScannedTicket(
                activity,
                findCouponResponse.getResponse(),
                activity.barcode,
                findCouponResponse.getDate());

        FindCouponSuccess findCouponSuccess = findCouponResponse.getResponse();
        // The same response object that was just stored is tagged with the barcode before it is
        // shown.
        findCouponSuccess.setBarcode(activity.barcode);
        ScannedTicketDetailsActivity.showCoupon(activity, findCouponSuccess);
    }

    @Override
    public void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        // Offline failures get a settings prompt and leave the coupon view untouched; only online
        // failures reset it to null.
        if (!activity.loadingHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        ScannedTicketDetailsActivity.showCoupon(activity, null);
        DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_SUCCESS);
    }
}
