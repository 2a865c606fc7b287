/*
 * Lists Participation records as rows showing draw number, draw date and participation status. The
 * WinningNumber passed in is used only by ParticipationViewHolder, for text color. A status code
 * becomes text by looking up a string resource whose name is built from the code, with a fallback
 * text when that lookup fails.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Participation;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.ResourceType;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Date;

public final class ParticipationsAdapter extends RecyclerView.Adapter<ParticipationViewHolder> {

    Context context;
    WinningNumber winningNumber;
    private ArrayList<Participation> participations;


    public ParticipationsAdapter(Context context, ArrayList<Participation> participations, WinningNumber winningNumber) {

        this.context = context;
        this.participations = participations;
        this.winningNumber = winningNumber;
    }

    @Override
    public ParticipationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_participations_row, null);

        ParticipationViewHolder viewHolder = new ParticipationViewHolder(this, view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParticipationViewHolder viewHolder, int pos) {

        Participation participation = participations.get(pos);

        //set draw number
        if (participation.getDraw().getDrawNumber() != -1) {

            // Reached only when the draw number is not -1; otherwise the view keeps whatever draw
            // text it already had.
            String drawNumberText = String.format(context.getString(R.string.ticket_coupon_draw), participation.getDraw().getDrawNumber());
            viewHolder.drawTextView.setText(drawNumberText);
        }

        //set draw date
        String dateAsDashedString = DateFormatter.parseTimestamp(new Date(participation.getDraw().getDrawDate()), "dd/MM/yyyy    HH:mm:ss");
        viewHolder.dateTextView.setText("  -  " + dateAsDashedString);

        //define status
        String status = participation.getParticipationStatus() != null ? getStatusText(participation.getParticipationStatus().getStatus()) : " ";

        // A missing participation status gives a single space, so the status label still appears,
        // with nothing after it.
        String statusText = String.format(context.getString(R.string.ticket_coupon_status), status);
        viewHolder.statusTextView.setText(statusText);
    }

    @Override
    public int getItemCount() {
        return participations.size();
    }

    private String getStatusText(int status){

        try {

            // For status 3 the key is coupon_status_title_3_en.
            String statusLabelKey = "coupon_status_title_" + status + "_en";

            String statusText =  context.getString(ViewUtils.getResourceIdentifier(context, ResourceType.STRING, statusLabelKey));

            return  statusText;

        }catch (Exception ex){

            // Any failure while resolving or reading the string returns this fallback, which names
            // the code, instead of throwing out of onBindViewHolder.
            return "MISSING MAPPING FOR STATUS: " + status;
        }

    }
}
