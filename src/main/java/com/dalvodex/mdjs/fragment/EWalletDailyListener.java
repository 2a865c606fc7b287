/*
 * Receives seek bar callbacks for the daily bar of EWalletLimitsFragment and keeps that fragment
 * from its constructor, but all three callbacks have empty bodies, so moving the bar updates no
 * label and stores nothing.
 */
package com.dalvodex.mdjs.fragment;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class EWalletDailyListener implements DiscreteSeekBar.OnProgressChangeListener {

        final EWalletLimitsFragment fragment;

        EWalletDailyListener(EWalletLimitsFragment fragment) {
                this.fragment = fragment;
        }

        @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

                // After the user is done tracking his finger
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
    }
