/*
 * On each click, hides the selected-card text and shows the full card list in its place.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

final class PaymentMethodsToggleClickListener implements View.OnClickListener {

	final PaymentMethodsActivity activity;

	PaymentMethodsToggleClickListener(PaymentMethodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedCardText.setVisibility(View.GONE);
		activity.cardsList.setVisibility(View.VISIBLE);
	}
}
