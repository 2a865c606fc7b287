/*
 * Shows loss limits as three seek bars (daily, weekly, monthly, each 0 to 2000) with euro amount
 * labels, reusing the fragment_deposit_limits layout. onViewCreated finds and styles the widgets,
 * keeps them in package-private fields that the Loss listeners read and write, and then fills them
 * through refreshViews. onResume reloads LossLimits from AppPreferences through updateViews and
 * fills them again. refreshViews writes nothing until both the limits and rootView are set. A user
 * change flows from a bar through its listener to the label, and on release to the host activity.
 */
package com.dalvodex.mdjs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.LossLimits;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class LossLimitsFragment extends Fragment {

    /**
     * Limits last read from AppPreferences. onViewCreated replaces null with defaults, but
     * updateViews keeps a null result.
     */
    private LossLimits lossLimits;
    /**
     * Set in onViewCreated and checked by refreshViews as the sign that the widget fields below
     * have been found.
     */
    private View rootView;

    public LossLimitsFragment() {
        // Required empty public constructor
    }

    /**
     * Package-private so the listener classes in this package can update them; null until
     * onViewCreated assigns them.
     */
    DiscreteSeekBar dailySeekBar;
    DiscreteSeekBar weeklySeekBar;
    DiscreteSeekBar monthlySeekBar;
    TextView dailyCostView;
    TextView weeklyCostView;
    TextView monthlyCostView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the stored limits and pushes them into the widgets; when nothing is stored,
     * refreshViews skips and the widgets keep their last values.
     */
    public void updateViews(Context context) {
        lossLimits = AppPreferences.getLossLimits(context);
        refreshViews();
    }

    /**
     * For example, a stored daily current value of 150 sets the daily bar to 150 and its label to
     * "150€"; the weekly and monthly rows follow the same pattern.
     */
    private void refreshViews() {
        if (lossLimits != null && rootView != null) {
            dailySeekBar.setProgress(lossLimits.getDailyLimits().getCurrentValue());
            weeklySeekBar.setProgress(lossLimits.getWeeklyLimits().getCurrentValue());
            monthlySeekBar.setProgress(lossLimits.getMonthlyLimits().getCurrentValue());
            dailyCostView.setText(lossLimits.getDailyLimits().getCurrentValue() + "€");
            weeklyCostView.setText(lossLimits.getWeeklyLimits().getCurrentValue() + "€");
            monthlyCostView.setText(lossLimits.getMonthlyLimits().getCurrentValue() + "€");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_deposit_limits, container, false);

        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Assigned before the widget lookups; the refreshViews call at the end relies on it, so
        // refreshing from updateViews before this point does nothing.
        rootView = view;
        lossLimits = AppPreferences.getLossLimits(getContext());

        if(lossLimits == null) {
            // Default limits let the first refresh fill the widgets even when nothing has been
            // stored yet.
            lossLimits = new LossLimits();
        }

        final TextView dailyTitle = ((TextView) view.findViewById(R.id.dailyTextView));
        dailyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        dailySeekBar = ((DiscreteSeekBar) view.findViewById(R.id.dailySeekBar));
        // Loss bars allow up to 2000, double the 1000 used on the spending and e-wallet screens.
        dailySeekBar.setMax(2000);
        dailySeekBar.setMin(0);
        dailySeekBar.setOnProgressChangeListener(dailyListener);

        final TextView weeklyTitle = ((TextView) view.findViewById(R.id.weeklyTextView));
        weeklyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        weeklySeekBar = ((DiscreteSeekBar) view.findViewById(R.id.weeklySeekBar));
        weeklySeekBar.setMax(2000);
        weeklySeekBar.setMin(0);
        weeklySeekBar.setOnProgressChangeListener(weeklyListener);

        final TextView monthlyTitle = ((TextView) view.findViewById(R.id.monthlyTextView));
        monthlyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        monthlySeekBar = ((DiscreteSeekBar) view.findViewById(R.id.monthlySeekBar));
        monthlySeekBar.setMax(2000);
        monthlySeekBar.setMin(0);
        monthlySeekBar.setOnProgressChangeListener(monthlyListener);

         dailyCostView = ((TextView) view.findViewById(R.id.costDailyTextView));
        dailyCostView.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

         weeklyCostView = ((TextView) view.findViewById(R.id.costWeeklyTextView));
        weeklyCostView.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

         monthlyCostView = ((TextView) view.findViewById(R.id.costMonthlyTextView));
        monthlyCostView.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

        // Runs only after every widget field is assigned, because refreshViews dereferences all
        // six fields once rootView is set.
        refreshViews();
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
        // In the fragment lifecycle this runs after onViewCreated, so rootView is set and the
        // reloaded values reach the widgets.
        updateViews(getActivity());
    }

    /**
     * Created by field initialisers at construction, so they exist before onViewCreated attaches
     * them to the bars.
     */
    DiscreteSeekBar.OnProgressChangeListener dailyListener = new LossDailyListener(this);

    DiscreteSeekBar.OnProgressChangeListener weeklyListener = new LossWeeklyListener(this);

    DiscreteSeekBar.OnProgressChangeListener monthlyListener = new LossMonthlyListener(this);
}
