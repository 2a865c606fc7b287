/*
 * Adapts a list of draws into rows that show a draw title, a formatted date and the result
 * numbers. Each row's views come from a PastDrawViewHolder, which is given this adapter. Binding
 * walks the row's ball container depth-first and writes results into its text views in order. The
 * adapter keeps the caller's list rather than a copy, so changes to it appear after the usual
 * notify calls.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.MLDraw;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.util.draw.ColumnViewFactory;
import com.dalvodex.mdjs.util.helpers.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List of past draws of one game. Each row holds an empty ball column built by its holder; binding
 * writes the draw number, the date and the results into it.
 */
public final class PastDrawsAdapter extends RecyclerView.Adapter<PastDrawViewHolder> {

    Context context;
    PastDrawClickListener listener;
    List<MLDraw> draws;
    WinningNumber gameDetails;
    LobbyGame game;
    /** Number of balls per row of the column. */
    int columnConfiguration;
    ColumnViewFactory columnFactory;

    public PastDrawsAdapter(Context context, List<MLDraw> draws, LobbyGame game, WinningNumber gameDetails,
                            int columnConfiguration, PastDrawClickListener listener) {
        this.context = context;
        this.draws = draws;
        this.game = game;
        this.gameDetails = gameDetails;
        this.columnConfiguration = columnConfiguration;
        this.listener = listener;
        this.columnFactory = new ColumnViewFactory(context);
    }

    @Override
    public PastDrawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_past_draws_number_game_item, parent, false);
        return new PastDrawViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PastDrawViewHolder holder, int position) {
        MLDraw draw = draws.get(position);

        // The title string and draw number are joined by a single space, e.g. the title followed
        // by " 42".
        holder.titleView.setText(context.getString(R.string.draw_en) + ' ' + draw.getDrawNumber());
        holder.dateView.setText(DateFormatter.parseTimestamp(new Date(draw.getDrawDate()), "dd/MM/yyyy - HH:mm"));

        // The balls are filled in reading order; the ellipsis ball keeps its "...", and balls past
        // the end of the results are left blank.
        ArrayList<TextView> balls = new ArrayList<TextView>();
        // Gathers every TextView under the container depth-first, in child order, so results map
        // onto balls in layout order however the rows are nested.
        collectBalls(holder.numbersContainer, balls);
        ArrayList<Number> results = draw.getResultsAsNumbers();
        int next = 0;
        for (TextView ball : balls) {
            // A skipped ball does not advance next, so results keep their order around the
            // ellipsis: balls [a, ..., b] with results [5, 9] show 5, ..., 9.
            if ("...".contentEquals(ball.getText())) {
                continue;
            }
            // Blanks are written explicitly because holders are recycled, so a reused row cannot
            // keep a previous draw's numbers; a null results list blanks every non-ellipsis ball.
            ball.setText(results != null && next < results.size() ? String.valueOf(results.get(next).id) : "");
            next++;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return draws == null ? 0 : draws.size();
    }

    /**
     * Adds a TextView without looking inside it, recurses into groups and ignores any other view;
     * recursion depth equals the container's nesting depth.
     */
    private static void collectBalls(View view, ArrayList<TextView> balls) {
        if (view instanceof TextView) {
            balls.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectBalls(group.getChildAt(i), balls);
            }
        }
    }
}
