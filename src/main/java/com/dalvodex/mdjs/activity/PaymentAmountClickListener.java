/*
 * Handles taps on the payment screen's five preset amount checkboxes. Checking a box stores its
 * amount as a string in defaultAmount, from "100" for firstAmount to "500" for fifthAmount, and
 * calls checkSelectedAmount with true only in that box's position. Unchecking any box clears
 * defaultAmount to an empty string.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.CheckBox;

import com.dalvodex.mdjs.R;

final class PaymentAmountClickListener implements View.OnClickListener {

	final PaymentMethodsActivity activity;

	PaymentAmountClickListener(PaymentMethodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The cast requires every view that uses this listener to be a CheckBox; any other view
		// throws ClassCastException.
		boolean checked = ((CheckBox) v).isChecked();
		switch (v.getId()) {
			case R.id.firstAmount:
				if (checked) {
					activity.defaultAmount = "100";
					activity.checkSelectedAmount(true, false, false, false, false);
				} else {
					activity.defaultAmount = "";
				}
				break;
			case R.id.secondAmount:
				if (checked) {
					activity.defaultAmount = "200";
					activity.checkSelectedAmount(false, true, false, false, false);
				} else {
					activity.defaultAmount = "";
				}
				break;
			case R.id.thirdAmount:
				if (checked) {
					activity.defaultAmount = "300";
					// For example, checking thirdAmount sets "300" and passes (false, false, true,
					// false, false), so only the third box stays selected.
					activity.checkSelectedAmount(false, false, true, false, false);
				} else {
					activity.defaultAmount = "";
				}
				break;
			case R.id.fourthAmount:
				if (checked) {
					activity.defaultAmount = "400";
					activity.checkSelectedAmount(false, false, false, true, false);
				} else {
					activity.defaultAmount = "";
				}
				break;
			case R.id.fifthAmount:
				if (checked) {
					activity.defaultAmount = "500";
					activity.checkSelectedAmount(false, false, false, false, true);
				} else {
					activity.defaultAmount = "";
				}
				break;
			default:
				// For an unknown id, only unchecking has an effect; a checked unknown box leaves
				// defaultAmount unchanged.
				if (!checked) {
					activity.defaultAmount = "";
				}
				break;
		}
	}
}
