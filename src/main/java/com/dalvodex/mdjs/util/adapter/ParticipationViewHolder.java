/*
 * Holds the draw, date and status text views of a participation row. Each view gets the regular
 * condensed font and, when the adapter has a WinningNumber, that object's details text color.
 * Colors are applied only once, when the holder is created, so they come from the adapter's
 * winningNumber at that moment.
 */
package com.dalvodex.mdjs.util.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class ParticipationViewHolder extends RecyclerView.ViewHolder {


    final ParticipationsAdapter adapter;

    TextView drawTextView;
    TextView dateTextView;
    TextView statusTextView;

    public ParticipationViewHolder(ParticipationsAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        //get views for current layout
        drawTextView = (TextView) itemView.findViewById(R.id.draw_text_view);
        drawTextView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

        dateTextView = (TextView) itemView.findViewById(R.id.date_text_view);
        dateTextView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

        statusTextView = (TextView) itemView.findViewById(R.id.status_text_view);
        statusTextView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

        // Any exception while reading or parsing the color is caught and printed. The views then
        // keep the layout's colors, and the fonts set above stay applied.
        try {

            if (adapter.winningNumber != null){

                drawTextView.setTextColor(Color.parseColor(adapter.winningNumber.getDetailsTextColor()));
                dateTextView.setTextColor(Color.parseColor(adapter.winningNumber.getDetailsTextColor()));
                statusTextView.setTextColor(Color.parseColor(adapter.winningNumber.getDetailsTextColor()));
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


}
