/*
 * Fills a SegmentedGroup with n equal-width radio buttons inflated from one layout, labelled and
 * tagged by a SegmentedLabelProvider. When more than six buttons are built and any label is longer
 * than two characters, the text of every button is shrunk to fit the screen width. Finally the
 * group's tint is set to white with the given checked colour, and its background is refreshed.
 */
package com.dalvodex.mdjs.util.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvodex.mdjs.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public final class SegmentedRadioBuilder {

    public static void build(SegmentedGroup segmentedGroup, int checkedColor, int n, SegmentedLabelProvider labelProvider){

        // With a weight sum of n and weight 1 in the shared params, each button gets 1/n of the
        // width.
        segmentedGroup.setWeightSum(n);

        Resources resources = segmentedGroup.getResources();
        LayoutInflater inflater = LayoutInflater.from(segmentedGroup.getContext());

        RadioGroup.LayoutParams params;
        params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);

        //The following are needed for resolving long text sizes in a small space
        final boolean useBackwardSleepy = (n > 6); //For values with 2 or less chars ignore this
        List<RadioButton> backwardSleepyRadios = null;

        if (useBackwardSleepy){
            backwardSleepyRadios = new ArrayList<>();
        }

        boolean foundBiggerInput = false;
        int maxLength = 1;

        // Indices run from 1 to n, both for the label provider and for the segmented_radio_ id
        // name.
        for (int i = 1; i <= n; i++){

            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.segmented_radio_button, null);

            radioButton.setId(getButtonId(segmentedGroup.getContext(), i));
            radioButton.setTag(labelProvider.getTag(i));

            String text = labelProvider.getText(i);
            radioButton.setText(text);

            // Label lengths are tracked only when the list exists, which happens only when n is
            // above six.
            if (null != backwardSleepyRadios && !foundBiggerInput && text.length() > 2){
                foundBiggerInput = true;
            }

            if (null != backwardSleepyRadios && text.length() > maxLength){
                maxLength = text.length();
            }

            radioButton.setLayoutParams(params);
            segmentedGroup.addView(radioButton);

            if (null != backwardSleepyRadios)
            {
                backwardSleepyRadios.add(radioButton);
            }
        }

        if (null != backwardSleepyRadios && backwardSleepyRadios.size() > 0 && foundBiggerInput){

            float scaledDensity = segmentedGroup.getContext().getResources().getDisplayMetrics().scaledDensity;

            DisplayMetrics metrics = new DisplayMetrics();
            // The group's context must be an Activity, because it is cast here to read the display
            // size.
            Activity activity = (Activity) segmentedGroup.getContext();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            float adjustment;

            if (metrics.widthPixels <= 720) {
                adjustment = 1.3f; // Smaller screen, need to enlarge somehow the adjustment
            } else {
                adjustment = 1.1f;
            }

            // Example: a screen 1080 px wide, 8 buttons, a longest label of 4 characters and a
            // scaled density of 3 give 1080 / (8 * 4 * 3 * 1.1), about 10.2 sp. A screen 720 px
            // wide or less divides by 1.3 instead.
            float minimumSize = (metrics.widthPixels / (backwardSleepyRadios.size() * maxLength * scaledDensity * adjustment));
            // Resolve Font size, based on number of digits printed on the screen.
            // Smaller (to some extent) values will cause the system to become bigger

            for (RadioButton radioButton : backwardSleepyRadios){

                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, minimumSize);

            }

        }

        // resources.getColor : deprecated on API 23+
        segmentedGroup.setTintColor(
                resources.getColor(R.color.white),
                checkedColor);

        segmentedGroup.updateBackground();
    }

    /**
     * Looks the id up by resource name. getIdentifier returns 0 when no id segmented_radio_i
     * exists, so n must not exceed the ids defined in resources.
     */
    public static int getButtonId(Context context, int i){
        return context.getResources().getIdentifier("segmented_radio_" + i, "id", context.getPackageName());
    }
}
