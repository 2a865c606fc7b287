/*
 * Binds each prize to a row and labels it from the division at the same index, so both lists must
 * be in the same tier order. The row count comes from prizes alone; divisions may be shorter,
 * null, or hold null entries. Fonts and the details colour are applied once when a holder is
 * created, and binding only rewrites the three texts.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Division;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Prize;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;

/**
 * Prize tiers of one past draw: one row per prize, with the tier name, the number of winners and
 * the amount each winner gets. Prize and division lists are matched by position.
 */
public final class WinningCategoriesAdapter extends RecyclerView.Adapter<WinningCategoriesAdapter.CategoryRowHolder> {

    /**
     * Package-private because CategoryRowHolder, which is handed this adapter, reads context for
     * the fonts and winningNumber for the text colour.
     */
    Context context;
    WinningNumber winningNumber;
    private ArrayList<Prize> prizes;
    private ArrayList<Division> divisions;

    public WinningCategoriesAdapter(Context context, ArrayList<Prize> prizes, ArrayList<Division> divisions, WinningNumber winningNumber) {
        this.context = context;
        this.prizes = prizes;
        this.divisions = divisions;
        this.winningNumber = winningNumber;
    }

    @Override
    public CategoryRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_past_draw_number_game_winning_category_item, parent, false);
        return new CategoryRowHolder(this, view);
    }

    @Override
    public void onBindViewHolder(CategoryRowHolder holder, int position) {
        // position is below getItemCount, so it is always within prizes; divisions get their own
        // bounds check.
        Prize prize = prizes.get(position);

        // A tier without a configured division is shown by its rank, e.g. "3".
        if (divisions != null && position < divisions.size() && divisions.get(position) != null) {
            // The division name is used as returned; a null name shows an empty label rather than
            // the rank fallback.
            holder.identifierView.setText(divisions.get(position).getDivisionName());
        } else {
            holder.identifierView.setText(String.valueOf(position + 1));
        }
        // The winner count is shown as a plain integer. The amount line below divides by 100.0,
        // not 100, so cents survive: 12345 becomes 123.45 before formatting.
        holder.numberOfWinnersView.setText(String.valueOf(prize.getWinners()));
        // Amounts arrive in cents.
        holder.amountPerWinnerView.setText(AmountFormatter.formatAmount(prize.getWinningAmount() / 100.0));
    }

    @Override
    public int getItemCount() {
        // A null prize list shows no rows; divisions never affect the count.
        return prizes == null ? 0 : prizes.size();
    }

    /**
     * Row holder; the fonts and the optional details colour are set once per created row.
     */
    static final class CategoryRowHolder extends RecyclerView.ViewHolder {

        TextView identifierView;
        TextView numberOfWinnersView;
        TextView amountPerWinnerView;

        /**
         * Runs once per created row, not per bind, so font and colour lookups are not repeated
         * while rows scroll and rebind.
         */
        CategoryRowHolder(WinningCategoriesAdapter adapter, View itemView) {
            super(itemView);

            identifierView = (TextView) itemView.findViewById(R.id.identifier);
            identifierView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));
            numberOfWinnersView = (TextView) itemView.findViewById(R.id.number_of_winners);
            numberOfWinnersView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
            amountPerWinnerView = (TextView) itemView.findViewById(R.id.amount_per_winner);
            amountPerWinnerView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

            // A null or malformed colour keeps the layout's text colours.
            if (adapter.winningNumber != null) {
                try {
                    // The colour string is parsed for each view; if parsing fails on the first
                    // call, the exception skips the other two, so all three views keep their
                    // layout colours together.
                    identifierView.setTextColor(Color.parseColor(adapter.winningNumber.getDetailsTextColor()));
                    numberOfWinnersView.setTextColor(Color.parseColor(adapter.winningNumber.getDetailsTextColor()));
                    amountPerWinnerView.setTextColor(Color.parseColor(adapter.winningNumber.getDetailsTextColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
