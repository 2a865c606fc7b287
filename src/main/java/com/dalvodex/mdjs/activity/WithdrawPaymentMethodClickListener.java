/*
 * Reacts to the user picking a withdrawal payment method in WithdrawOptionsActivity's list. The
 * check mark moves from the previous row to the tapped one, and the chosen account's ID and bank
 * name are recorded in the activity. The options list is then hidden, and the provider view shows
 * the bank name, or the display name when DateUtils.isEmpty reports the bank name empty. The
 * activity's selectedOptionImage links one tap to the next.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;
import android.widget.ImageView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.ItemSelectionCallback;
import com.dalvodex.mdjs.util.helpers.DateUtils;

final class WithdrawPaymentMethodClickListener implements ItemSelectionCallback {

    final WithdrawOptionsActivity activity;

    WithdrawPaymentMethodClickListener(WithdrawOptionsActivity withdrawoptionsactivity) {
        activity = withdrawoptionsactivity;
    }

    @Override
    public final void onItemClick(View view, int pos) {
        // The check mark is looked up inside the tapped row's view, so each row toggles its own
        // image.
        ImageView checkedPaymentMethod = (ImageView) view.findViewById(R.id.checked_payment_method);
        if (activity.optionsAdapter != null) {
            if (activity.optionsAdapter.getItem(pos) != null) {
                // The previous image is hidden first so these taps leave only one check mark
                // visible; on the first tap there is none to hide.
                if (activity.selectedOptionImage != null) {
                    activity.selectedOptionImage.setVisibility(View.GONE);
                }
                checkedPaymentMethod.setVisibility(View.VISIBLE);
                activity.selectedIndex = activity.optionsAdapter.getItem(pos).getPaymentAccountID();
                // selectedOptionId receives the bank name, and it is null when the item has no
                // payment account details.
                activity.selectedOptionId = activity.optionsAdapter.getItem(pos).getPaymentAccountDetails() != null
                        ? activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getBankName() : null;
                activity.selectedOptionImage = checkedPaymentMethod;
                // Both branches set the same provider text and visibility; the only difference is
                // that a view not yet seen is added to selectedViews.
                if (activity.selectedViews.contains(checkedPaymentMethod)) {
                    activity.optionsList.setVisibility(View.GONE);
                    if (activity.optionsAdapter.getItem(pos).getPaymentAccountDetails() != null) {
                        activity.providerView.setText(
                                !DateUtils.isEmpty(activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getBankName())
                                        ? activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getBankName()
                                        : activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getPaymentMethodDisplayName());
                    }
                    activity.providerView.setVisibility(View.VISIBLE);
                } else {
                    activity.selectedViews.add(checkedPaymentMethod);
                    activity.optionsList.setVisibility(View.GONE);
                    if (activity.optionsAdapter.getItem(pos).getPaymentAccountDetails() != null) {
                        activity.providerView.setText(
                                !DateUtils.isEmpty(activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getBankName())
                                        ? activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getBankName()
                                        : activity.optionsAdapter.getItem(pos).getPaymentAccountDetails().getPaymentMethodDisplayName());
                    }
                    activity.providerView.setVisibility(View.VISIBLE);

                }
            }
        }
    }
}
