/*
 * Holds the six text cells of one statistics row. PromoStatisticsAdapter stores it as the row's
 * view tag so recycled rows skip the view lookups, and owner records the adapter that created it.
 */
package com.dalvodex.mdjs.util.adapter;

import android.widget.TextView;

final class StatisticsRowHolder {

    final PromoStatisticsAdapter owner;

    TextView titleOneLeft;
    TextView titleOneRight;
    TextView titleTwoLeft;
    TextView titleTwoRight;
    TextView titleThreeLeft;
    TextView titleThreeRight;

    StatisticsRowHolder(PromoStatisticsAdapter owner) {
        this.owner = owner;
    }
}
