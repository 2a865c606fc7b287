/*
 * Switches the limits screen to the fragment matching the label of the checked radio button. Each
 * of the four labels "Spending", "Deposit", "Loss" and "eWallet" maps to its own fragment field on
 * the activity. That fragment is created the first time its label is picked, kept in the field and
 * handed to the activity's replaceFragment on every later pick.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvodex.mdjs.fragment.DepositLimitsFragment;
import com.dalvodex.mdjs.fragment.EWalletLimitsFragment;
import com.dalvodex.mdjs.fragment.LossLimitsFragment;
import com.dalvodex.mdjs.fragment.SpendingLimitsFragment;

/**
 * The listener which is notified when a new limit type is selected.
 */
final class LimitTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The activity which acts as the context.
     */
    final PlayerLimitsActivity activity;

    /**
     * Create a new instance of the LimitTypeChangeListener.
     *
     * @param activity The caller activity.
     */
    LimitTypeChangeListener(PlayerLimitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        // The visible button text is the switch key, so the cases match only labels that are
        // exactly equal, including case.
        String selectedLimit = radioButton.getText().toString();

        // A label matching no case falls through the switch, and the currently shown fragment
        // stays in place.
        switch (selectedLimit) {
            case "Spending": {

                // Creating the fragment lazily keeps one instance per type, so picking Spending,
                // then Deposit, then Spending again replaces back with the same
                // SpendingLimitsFragment object.
                if (activity.spendingLimitsFragment == null) {
                    activity.spendingLimitsFragment = new SpendingLimitsFragment();
                }

                activity.replaceFragment(activity.spendingLimitsFragment);
                break;
            }
            case "Deposit": {

                if (activity.depositLimitsFragment == null) {
                    activity.depositLimitsFragment = new DepositLimitsFragment();
                }

                activity.replaceFragment(activity.depositLimitsFragment);
                break;
            }
            case "Loss": {

                if (activity.lossLimitsFragment == null) {
                    activity.lossLimitsFragment = new LossLimitsFragment();
                }

                activity.replaceFragment(activity.lossLimitsFragment);
                break;
            }
            case "eWallet": {

                if (activity.eWalletLimitsFragment == null) {
                    activity.eWalletLimitsFragment = new EWalletLimitsFragment();
                }

                activity.replaceFragment(activity.eWalletLimitsFragment);
                break;
            }
        }
    }
}
