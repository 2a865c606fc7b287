/*
 * Shows spending limits as three seek bars (daily, weekly, monthly, each 0 to 1000) with euro
 * amount labels, reusing the fragment_deposit_limits layout. onViewCreated finds and styles the
 * widgets, keeps them in package-private fields that the Spending listeners update, and fills them
 * through refreshViews. onResume reloads SpendingLimits from AppPreferences through updateViews
 * and refreshes again. refreshViews writes nothing until both the limits and rootView are set.
 * When the user releases a bar, its listener sends the value to the host activity.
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
import com.dalvodex.mdjs.core.model.game.SpendingLimits;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SpendingLimitsFragment extends Fragment {

    /**
     * Limits last read from AppPreferences. onViewCreated replaces a null result with defaults,
     * but updateViews does not, so this can be null again after a resume.
     */
    private SpendingLimits spendingLimits;
    /**
     * Assigned in onViewCreated; refreshViews reads it as proof that the six widget fields below
     * are populated.
     */
    private View rootView;

    public SpendingLimitsFragment() {
        // Required empty public constructor
    }

    /**
     * Package-private so the Spending listener classes in this package can write to them; null
     * until onViewCreated finds them.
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
     * Reloads and pushes the stored limits into the widgets; when nothing is stored, refreshViews
     * does nothing and the widgets keep their previous values.
     */
    public void updateViews(Context context) {
        spendingLimits = AppPreferences.getSpendingLimits(context);
        refreshViews();
    }

    /**
     * For example, a stored weekly current value of 300 sets the weekly bar to 300 and its label
     * to "300€"; the daily and monthly rows work the same way.
     */
    private void refreshViews() {
        if (spendingLimits != null && rootView != null) {
            dailySeekBar.setProgress(spendingLimits.getDailyLimits().getCurrentValue());
            weeklySeekBar.setProgress(spendingLimits.getWeeklyLimits().getCurrentValue());
            monthlySeekBar.setProgress(spendingLimits.getMonthlyLimits().getCurrentValue());
            dailyCostView.setText(spendingLimits.getDailyLimits().getCurrentValue() + "€");
            weeklyCostView.setText(spendingLimits.getWeeklyLimits().getCurrentValue() + "€");
            monthlyCostView.setText(spendingLimits.getMonthlyLimits().getCurrentValue() + "€");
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

        // Set first so the closing refreshViews call sees it; the widget fields it needs are
        // assigned further down, before that call.
        rootView = view;
        spendingLimits = AppPreferences.getSpendingLimits(getContext());

        if(spendingLimits == null) {
            // Default limits keep the first refresh from being skipped when nothing has been
            // stored yet.
            spendingLimits = new SpendingLimits();
        }

        final TextView dailyTitle = ((TextView) view.findViewById(R.id.dailyTextView));
        dailyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        dailySeekBar = ((DiscreteSeekBar) view.findViewById(R.id.dailySeekBar));
        // Spending bars allow 0 to 1000, half of the loss screen's 2000.
        dailySeekBar.setMax(1000);
        dailySeekBar.setMin(0);
        dailySeekBar.setOnProgressChangeListener(dailyListener);

        final TextView weeklyTitle = ((TextView) view.findViewById(R.id.weeklyTextView));
        weeklyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        weeklySeekBar = ((DiscreteSeekBar) view.findViewById(R.id.weeklySeekBar));
        weeklySeekBar.setMax(1000);
        weeklySeekBar.setMin(0);
        weeklySeekBar.setOnProgressChangeListener(weeklyListener);

        final TextView monthlyTitle = ((TextView) view.findViewById(R.id.monthlyTextView));
        monthlyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        monthlySeekBar = ((DiscreteSeekBar) view.findViewById(R.id.monthlySeekBar));
        monthlySeekBar.setMax(1000);
        monthlySeekBar.setMin(0);
        monthlySeekBar.setOnProgressChangeListener(monthlyListener);

        dailyCostView = ((TextView) view.findViewById(R.id.costDailyTextView));
        dailyCostView.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

        weeklyCostView = ((TextView) view.findViewById(R.id.costWeeklyTextView));
        weeklyCostView.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

        monthlyCostView = ((TextView) view.findViewById(R.id.costMonthlyTextView));
        monthlyCostView.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

        // Runs only once all six widget fields exist, since refreshViews dereferences each of them
        // once rootView is non-null.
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
        // Runs after onViewCreated in the lifecycle, so rootView is set and the reloaded limits
        // reach the widgets.
        updateViews(getActivity());
    }

    /**
     * Created by field initialisers during construction, so they exist before onViewCreated
     * attaches them.
     */
    DiscreteSeekBar.OnProgressChangeListener dailyListener = new SpendingDailyListener(this);

    DiscreteSeekBar.OnProgressChangeListener weeklyListener = new SpendingWeeklyListener(this);

    DiscreteSeekBar.OnProgressChangeListener monthlyListener = new SpendingMonthlyListener(this);

}
