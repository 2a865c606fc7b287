/*
 * Renders each played column of a number game as a row. Each row has a letter title, three
 * coloured header labels (a count built from board 2's numbers, the number of draws and the
 * price), a sorted view of the chosen balls, and an icon for how the column was picked. The class
 * overrides the base adapter's createItemView and bindItem hooks. Label colours come from the cell
 * configuration read at construction, with fixed fallbacks when it is absent. The winning-number
 * settings colour the letter and the icon. Binding sorts the column's numbers in place and may
 * fill in a missing origin, so it changes the Column objects it shows.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableSystem;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.setup.CellConfiguration;
import com.dalvodex.mdjs.core.model.setup.Labels;
import com.dalvodex.mdjs.core.model.game.Number.NumberComparator;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.Collections;
import java.util.List;

public class PlayNumberGameAdapter extends DismissableAdapter {
    private static final String TAG = PlayNumberGameAdapter.class.getSimpleName();
    /**
     * Passed to the column view factory as the number of balls per row, and never changed.
     */
    private int ballsPerRow = 6;
    private Context context2;
    private com.dalvodex.mdjs.util.draw.ColumnViewFactory columnViewFactory;
    private double unitPrice;
    private int drawCount;
    private AvailableSystem availableSystem;
    private String alphabet;
    private WinningNumber winningNumber;
    private CellConfiguration cellConfiguration;

    @Override
    final View createItemView() {
        // Inflated with no parent, so the row root's layout params are not resolved against any
        // container.
        return LayoutInflater.from(context2).inflate(R.layout.activity_play_number_game_item, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    final void bindItem(Object item, CachedViewHolder holder, int position) {
        Column column = (Column) item;

        if (column != null) {

            // set letter
            TextView letterText = (TextView) holder.getView(R.id.column_title);
            // The alphabet resource is split on commas. With five entries, position 2 shows the
            // third entry followed by ".", and position 5 or later shows a single space.
            letterText.setText(position < alphabet.split(",").length ? alphabet.split(",")[position] + "." : " ");

            // set column
            LinearLayout numberContainer = (LinearLayout) holder.getView(R.id.column_container);
            // Cleared first because a recycled row would otherwise keep the previous column's ball
            // view and stack a second one under it.
            numberContainer.removeAllViews();

            // set color on labels
            TextView firstLabel = (TextView) holder.getView(R.id.column_first_extra_label);
            TextView secondLabel = (TextView) holder.getView(R.id.column_second_extra_label);
            TextView thirdLabel = (TextView) holder.getView(R.id.column_third_extra_label);

            if (cellConfiguration != null) {
                // Every row takes its three label colours from the labels of the first column cell
                // configuration.
                Labels labels = cellConfiguration.getColumnsCellConfiguration().get(0).getLabels();
                firstLabel.setBackgroundColor(Color.parseColor(labels.getSystemColor()));
                secondLabel.setBackgroundColor(Color.parseColor(labels.getDrawColor()));
                thirdLabel.setBackgroundColor(Color.parseColor(labels.getMultiplierColor()));
            } else {// fallback solution, just in case
                firstLabel.setBackgroundColor(Color.parseColor("#0087D7"));
                secondLabel.setBackgroundColor(Color.parseColor("#FF3C32"));
                thirdLabel.setBackgroundColor(Color.parseColor("#33A44F"));
            }

            ImageView iconOrigin = (ImageView) holder.getView(R.id.column_origin);
            // Both views parse the same colour string, so if it cannot be parsed the icon call
            // throws first, the exception is printed, and neither view is recoloured.
            if (winningNumber != null) {
                try {
                    iconOrigin.setColorFilter(Color.parseColor(winningNumber.getDetailsTextColor()));
                    letterText.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // set header columns values
            firstLabel.setText("8+" + column.getNumbersForBoardId(2).size());
            // getQuantityText picks the plural form that matches drawCount, and String.format then
            // puts the count into that form.
            secondLabel.setText(String.format(((String) context2.getResources().getQuantityText(R.plurals.draws_en, drawCount)), drawCount));
            // The price is the column multiplier times the unit price. For example, 3 × 2.5 = 7.5
            // gives "7.5DH", and 2 × 2.5 = 5.0 becomes "5.0", which turns into "5DH" once ".0" is
            // removed.
            double multiplier = column.multiplier * unitPrice;
            thirdLabel.setText(String.valueOf(multiplier).replace(".0", "") + "DH");

            // The sort is done in place on the column's own list, so the caller's Column is left
            // sorted too.
            Collections.sort(column.numbers, new NumberComparator());

            // The constructor always creates the factory, so in practice winningNumber decides
            // whether any ball view is added.
            if (winningNumber != null && columnViewFactory != null) {
                numberContainer.addView(columnViewFactory.createColumnView(winningNumber.getBalls(), column.numbers, ballsPerRow));
            }

            // An origin that none of these cases match leaves the icon as it was, and on a
            // recycled row that is the previous column's icon.
            if (column.origin != null) {
                switch (column.origin) {
                    case MANUAL_PICK:
                        iconOrigin.setImageResource(R.drawable.icon_manual);
                        break;
                    case QUICK_PICK:
                        iconOrigin.setImageResource(R.drawable.icon_random);
                        break;
                    case FAVORITES:
                        iconOrigin.setImageResource(R.drawable.icon_favorite);
                        break;
                    case WEATHER:
                        iconOrigin.setImageResource(R.drawable.icon_weather);
                        break;
                    case STATISTICS:
                        iconOrigin.setImageResource(R.drawable.icon_statistics);
                        break;
                }
            } else {
                // A missing origin is written back as QUICK_PICK, so the Column reports the same
                // origin the icon shows.
                column.origin = ColumnOriginType.QUICK_PICK;
                iconOrigin.setImageResource(R.drawable.icon_random);
            }

        }
    }

    /**
     * The alphabet and the cell configuration are read once here. Later changes to either are not
     * seen by rows bound afterwards.
     */
    public PlayNumberGameAdapter(Context context, List<Column> columns, double unitBetAmount, com.dalvodex.mdjs.click.ObjectClickListener listener, int drawCount, AvailableSystem availableSystem, WinningNumber winningNumber) {
        super(context, columns, listener);
        Logger.debug(TAG, "create PlayNumberGameRecyclerAdapter");
        this.context2 = context;
        columnViewFactory = new com.dalvodex.mdjs.util.draw.ColumnViewFactory(context);
        this.unitPrice = unitBetAmount;
        this.drawCount = drawCount;
        this.availableSystem = availableSystem;
        this.alphabet = context.getString(R.string.alphabet_en);
        this.winningNumber = winningNumber;
        cellConfiguration = com.dalvodex.mdjs.util.helpers.AppPreferences.getCellConfiguration(context);
    }
}
