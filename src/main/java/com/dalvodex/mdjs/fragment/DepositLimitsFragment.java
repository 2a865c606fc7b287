/*
 * Shows three seek bars for the daily, weekly and monthly deposit limits, each with a label for
 * its amount, and fills them from the limits stored in AppPreferences. onViewCreated finds the
 * views, gives every bar a 0 to 4000 range and attaches the Daily, Weekly and Monthly limit
 * listeners. Those listeners update the labels and save changes through the host activity.
 * refreshProgress copies the stored limits into the bars and labels. It runs from onViewCreated
 * and again from onResume through updateViews.
 */
package com.dalvodex.mdjs.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.DepositLimits;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DepositLimitsFragment extends Fragment {

    TextView dailyCostView;
    TextView weeklyCostView;
    TextView monthlyCostView;

    /**
     * Each listener writes into the cost views and seek bars below, which are assigned in
     * onViewCreated before the listeners are attached.
     */
    DiscreteSeekBar.OnProgressChangeListener dailyListener = new DailyLimitListener(this);
    DiscreteSeekBar.OnProgressChangeListener weeklyListener = new WeeklyLimitListener(this);
    DiscreteSeekBar.OnProgressChangeListener monthlyListener = new MonthlyLimitListener(this);
    private View rootView;
    /**
     * Replaced by a default DepositLimits in onViewCreated when nothing is stored, but updateViews
     * assigns whatever AppPreferences returns, which may be null.
     */
    private DepositLimits depositLimits;
    DiscreteSeekBar dailySeekBar;
    DiscreteSeekBar weeklySeekBar;
    DiscreteSeekBar monthlySeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the stored limits and redraws them; onResume calls it with the activity as context.
     */
    public void updateViews(Context context) {
        depositLimits = AppPreferences.getDepositLimits(context);
        refreshProgress();
    }


    private void refreshProgress() {
        // Before onViewCreated the bars and labels are null, and without limits there is nothing
        // to show, so both cases return early.
        if (depositLimits == null || rootView == null) {
            return;
        }

        // Example: a stored daily value of 150 puts the daily bar at 150 of 4000 and the daily
        // label at 150€.
        dailySeekBar.setProgress(depositLimits.getDailyLimits().getCurrentValue());
        weeklySeekBar.setProgress(depositLimits.getWeeklyLimits().getCurrentValue());
        monthlySeekBar.setProgress(depositLimits.getMonthlyLimits().getCurrentValue());

        // Update textViews.
        dailyCostView.setText(depositLimits.getDailyLimits().getCurrentValue() + "€");
        weeklyCostView.setText(depositLimits.getWeeklyLimits().getCurrentValue() + "€");
        monthlyCostView.setText(depositLimits.getMonthlyLimits().getCurrentValue() + "€");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deposit_limits, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // A default DepositLimits keeps refreshProgress from returning early when nothing has been
        // stored yet.
        depositLimits = AppPreferences.getDepositLimits(getContext());
        if (depositLimits == null) {
            depositLimits = new DepositLimits();
        }

        // Daily
        final Typeface dailyRobotoCondensed = TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf");
        TextView dailyTextView = (TextView) view.findViewById(R.id.dailyTextView);
        dailyTextView.setTypeface(dailyRobotoCondensed);
        dailySeekBar = (DiscreteSeekBar) view.findViewById(R.id.dailySeekBar);
        // Every bar spans 0 to 4000, the same for all three periods.
        dailySeekBar.setMax(4000);
        dailySeekBar.setMin(0);
        dailySeekBar.setOnProgressChangeListener(dailyListener);


        // Weekly
        final Typeface weeklyRobotoCondensed = TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf");
        TextView weeklyTextView = (TextView) view.findViewById(R.id.weeklyTextView);
        weeklyTextView.setTypeface(weeklyRobotoCondensed);
        weeklySeekBar = (DiscreteSeekBar) view.findViewById(R.id.weeklySeekBar);
        weeklySeekBar.setMax(4000);
        weeklySeekBar.setMin(0);
        weeklySeekBar.setOnProgressChangeListener(weeklyListener);


        // Monthly
        final Typeface monthlyRobotoCondensed = TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf");
        TextView monthlyTextView = (TextView) view.findViewById(R.id.monthlyTextView);
        monthlyTextView.setTypeface(monthlyRobotoCondensed);
        monthlySeekBar = (DiscreteSeekBar) view.findViewById(R.id.monthlySeekBar);
        monthlySeekBar.setMax(4000);
        monthlySeekBar.setMin(0);
        monthlySeekBar.setOnProgressChangeListener(monthlyListener);

        /*
         * TextViews.
         */
        // dailyCostView
        dailyCostView = (TextView) view.findViewById(R.id.costDailyTextView);
        final Typeface costDailyRobotoCondensed = TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf");
        dailyCostView.setTypeface(costDailyRobotoCondensed);
        // weeklyCostView
        weeklyCostView = (TextView) view.findViewById(R.id.costWeeklyTextView);
        final Typeface costWeeklyRobotoCondensed = TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf");
        weeklyCostView.setTypeface(costWeeklyRobotoCondensed);
        // monthlyCostView
        monthlyCostView = (TextView) view.findViewById(R.id.costMonthlyTextView);
        final Typeface costMonthlyRobotoCondensed = TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf");
        monthlyCostView.setTypeface(costMonthlyRobotoCondensed);

        // Runs once the views and listeners are set, so the bars and labels start from the stored
        // values.
        refreshProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so values stored since the last resume are shown.
        updateViews(getActivity());
    }
}
