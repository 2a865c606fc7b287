/*
 * Receives the JavaScript quick-pick result for the past-draw screen and turns it into a favorite
 * column. The result string is parsed into a CouponObjectValidation. If it holds boards, the
 * activity's current column is replaced by a new quick-pick column built from the first panel's
 * boards and multipliers, and the whole coupon is then saved as a favorite. Script errors go to
 * the shared JS error handler.
 */
package com.dalvodex.mdjs.activity;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.util.helpers.ColumnFactory;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.dalvodex.mdjs.util.helpers.JsErrorHandler;

final class FavoritesValidationCallback implements JsCallback {

	final PastDrawNumberGameActivity activity;


	FavoritesValidationCallback(PastDrawNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String result) {
		CouponObjectValidation coupon = JsCouponEvaluator
				.getInstance(activity).handleJSResultQP(result);

		// Nothing to add when the JS result holds no boards
		if (coupon.getPanels() == null || coupon.getPanels().get(0).getBoards() == null) {
			return;
		}

		// The old column is removed before the new one is added, so the saved coupon holds the
		// replacement and not both columns.
		if (activity.coupon.columns.contains(activity.column)) {
			activity.coupon.columns.remove(activity.column);
		}

		activity.coupon.columns.add(ColumnFactory.createQPColumn(
				coupon.getPanels().get(0).getBoards(),
				coupon.getPanels().get(0).getxPickMultipliers(),
				activity, activity.gameRules, ColumnOriginType.FAVORITES));

		PastDrawNumberGameActivity.saveFavoriteCoupon(activity, activity.coupon);
	}

	@Override
	public final void onError(String error) {
		JsErrorHandler.handle(error);
	}
}
