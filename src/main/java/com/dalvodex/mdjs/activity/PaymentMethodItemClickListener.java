/*
 * Reacts to a tap on a payment method row. It hides the previous row's check mark and shows the
 * tapped row's. It then stores the method's id and name on the activity, makes that check mark the
 * selection, adds it once to imageQueue and closes the list. The deposit type and method id then
 * decide which extra views show.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.ImageView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.ItemSelectionCallback;
import com.dalvodex.mdjs.core.model.game.PaymentMethod;

final class PaymentMethodItemClickListener implements ItemSelectionCallback {

	final PaymentMethodsActivity activity;

	PaymentMethodItemClickListener(PaymentMethodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(View v, int position) {
		ImageView methodPayment = (ImageView) v.findViewById(R.id.checked_payment_method);

		// Until the adapter is set, taps change nothing.
		if (activity.methodsAdapter != null) {
			if (activity.selectedImage != null) {
				activity.selectedImage.setVisibility(View.GONE);
			}
			methodPayment.setVisibility(View.VISIBLE);
			PaymentMethod item = activity.methodsAdapter.getItem(position);
			if (item != null) {
				// Remember the selected payment method
				activity.accountId = item.getPaymentMethod();
				activity.paymentReference = item.getPaymentMethodName();

				activity.selectedImage = methodPayment;
				// Insert the item in the history
				if (!activity.imageQueue.contains(methodPayment)) {
					activity.imageQueue.add(methodPayment);
				}
				// Close the methods list
				activity.methodsList.setVisibility(View.GONE);
				// Hide IGC redirection text when needed
				if (item.getIgcDepositType() != null
						&& item.getIgcDepositType().equalsIgnoreCase("voucher")) {
					// A "voucher" deposit type, compared ignoring case, hides the redirect text
					// and sets hasAmount; any other or null type shows the text and clears
					// hasAmount.
					activity.redirectLayout.setVisibility(View.GONE);
					activity.hasAmount = true;
				} else {
					activity.redirectLayout.setVisibility(View.VISIBLE);
					activity.hasAmount = false;
				}
				// Saved cards are offered only for WebPayOneClick when the player has a
				// transaction balance account; otherwise the card text and list are both hidden.
				if (item.getPaymentMethod() != null && item.getPaymentMethod().equals("WebPayOneClick") &&
						item.getPlayerPaymentAccounts() != null && item.getPlayerPaymentAccounts().getTransactionBalanceAccount() != null) {
					activity.transactionBalanceAccounts = item.getPlayerPaymentAccounts().getTransactionBalanceAccount();
					activity.cardsAdapter.updatDataSet(activity.transactionBalanceAccounts);
					activity.selectedCardText.setVisibility(View.VISIBLE);
				} else {
					activity.selectedCardText.setVisibility(View.GONE);
					activity.cardsList.setVisibility(View.GONE);
				}
			}
		}
	}
}
