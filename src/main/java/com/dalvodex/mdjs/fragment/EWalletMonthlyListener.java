/*
 * Receives callbacks for the monthly bar of EWalletLimitsFragment and keeps that fragment from its
 * constructor, yet every callback body is empty, so dragging the bar changes no label and saves no
 * value.
 */
package com.dalvodex.mdjs.fragment;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class EWalletMonthlyListener implements DiscreteSeekBar.OnProgressChangeListener {

        final EWalletLimitsFragment fragment;

        EWalletMonthlyListener(EWalletLimitsFragment fragment) {
                this.fragment = fragment;
        }

        @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
    }
