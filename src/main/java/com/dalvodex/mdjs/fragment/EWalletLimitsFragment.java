/*
 * Shows e-wallet limits as three seek bars (daily, weekly, monthly) with title and amount labels,
 * reusing the fragment_deposit_limits layout. When the view is created it loads EWalletLimits from
 * AppPreferences, falls back to a new instance when none is stored, gives each bar the range 0 to
 * 1000 and attaches the matching listener field. onResume reloads the limits through updateViews.
 * The loaded limits stay in the eWalletLimits field only: no bar progress or label text is set
 * from them here, and the labels only receive a typeface.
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
import com.dalvodex.mdjs.core.model.game.EWalletLimits;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class EWalletLimitsFragment extends Fragment {

    /**
     * Limits last read from AppPreferences. They are replaced on every onViewCreated and onResume,
     * and may be null after updateViews when nothing is stored.
     */
    private EWalletLimits eWalletLimits;

    public EWalletLimitsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only re-reads the stored limits into the field and touches no view, so it works the same
     * before or after the view exists.
     */
    public void updateViews(Context context) {
        eWalletLimits = AppPreferences.getEWalletLimits(context);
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
        eWalletLimits = AppPreferences.getEWalletLimits(getContext());

        // Default-constructed limits keep the field non-null after view creation when nothing has
        // been stored yet.
        if(eWalletLimits == null) {
            eWalletLimits = new EWalletLimits();
        }

        final TextView dailyTitle = ((TextView) view.findViewById(R.id.dailyTextView));
        dailyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        final DiscreteSeekBar dailyLimit = ((DiscreteSeekBar) view.findViewById(R.id.dailySeekBar));
        // Each e-wallet bar allows 0 to 1000, the same range as the spending screen and half the
        // loss screen's 2000.
        dailyLimit.setMax(1000);
        dailyLimit.setMin(0);
        // The listener fields are set by field initialisers during construction, so they already
        // exist when the bars are wired here.
        dailyLimit.setOnProgressChangeListener(dailyListener);

        final TextView weeklyTitle = ((TextView) view.findViewById(R.id.weeklyTextView));
        weeklyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        final DiscreteSeekBar weeklyLimit = ((DiscreteSeekBar) view.findViewById(R.id.weeklySeekBar));
        weeklyLimit.setMax(1000);
        weeklyLimit.setMin(0);
        weeklyLimit.setOnProgressChangeListener(weeklyListener);

        final TextView monthlyTitle = ((TextView) view.findViewById(R.id.monthlyTextView));
        monthlyTitle.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        final DiscreteSeekBar monthlyLimit = ((DiscreteSeekBar) view.findViewById(R.id.monthlySeekBar));
        monthlyLimit.setMax(1000);
        monthlyLimit.setMin(0);
        monthlyLimit.setOnProgressChangeListener(monthlyListener);

        final TextView tvdailyCost = ((TextView) view.findViewById(R.id.costDailyTextView));
        tvdailyCost.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

        final TextView tvWeeklyCost = ((TextView) view.findViewById(R.id.costWeeklyTextView));
        tvWeeklyCost.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));

        final TextView tvMonthlyCost = ((TextView) view.findViewById(R.id.costMonthlyTextView));
        tvMonthlyCost.setTypeface(TypefaceCache.get(getContext(), "fonts/RobotoCondensed-Regular.ttf"));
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
        // getActivity() supplies the context, and reloading on each resume makes the field reflect
        // anything stored since the last read.
        updateViews(getActivity());
    }

    /**
     * Each listener is handed this fragment at construction time, before any view exists.
     */
    DiscreteSeekBar.OnProgressChangeListener dailyListener = new EWalletDailyListener(this);

    DiscreteSeekBar.OnProgressChangeListener weeklyListener = new EWalletWeeklyListener(this);

    DiscreteSeekBar.OnProgressChangeListener monthlyListener = new EWalletMonthlyListener(this);
}
