/*
 * Builds the default filter objects for the ticket list and the transaction list from the lobby
 * configuration and string resources. Both filters get their date range from dateFor, so each
 * starts at two days before now and ends now. The ticket filter also gets one game-type entry per
 * lobby game plus a catch-all entry at the end. The transaction filter preselects the type whose
 * label matches the all_female string.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.core.model.game.GameTypeFilter;
import com.dalvodex.mdjs.core.model.game.StatusFilter;
import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.core.model.game.TransactionTypeFilter;
import com.dalvodex.mdjs.util.comparator.GameTypeFilterComparator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class FilterInitializer
{
    public static ETicketFilter initializeEticketFilter(Context context, GUIFormat configuration)
    {
        ETicketFilter eTicketFilter = new ETicketFilter();

        ArrayList<GameTypeFilter> gameTypes = new ArrayList<>();


        for (LobbyGame lobbyGame : configuration.getGuiConfiguration().getLobbyGames())
        {
            // Null lobby games are skipped. Each other game becomes an unselected entry whose id
            // is its numeric lobby id written as text.
            if (lobbyGame == null)
            {
                continue;
            }

            gameTypes.add(
                    new GameTypeFilter(
                            lobbyGame.getLobbyGameName(),
                            String.valueOf(lobbyGame.getLobbyGameId()),
                            lobbyGame.getLobbyGameImageURL(),
                            false));
        }


        // Sort the game types
        Collections.sort(gameTypes, new GameTypeFilterComparator());

        // Add the 'All' option on the last
        gameTypes.add(
                new GameTypeFilter(
                        context.getString(R.string.all_en),
                        "0",
                        "",
                        true));

        // Status
        String[] statusFilters = context.getResources().getStringArray(R.array.status_filters);
        // Every status from the resource array starts unselected, in the order the array lists
        // them.
        ArrayList<StatusFilter> statuses = new ArrayList<>();

        for (String statusFilter : statusFilters)
        {
            statuses.add(new StatusFilter(
                    statusFilter,
                    false));
        }

        // Initialize the filter
        eTicketFilter.setToDate(dateFor(false));
        // Both ends carry the current time of day, so the range covers exactly two days back from
        // the moment of the call.
        eTicketFilter.setFromDate(dateFor(true));

        // The all-tickets flag is set on its own. Every per-game and per-status entry starts
        // unselected, except the catch-all game entry.
        eTicketFilter.setAllTicketsSelected(true);

        eTicketFilter.setGameTypes(gameTypes);

        eTicketFilter.setStatuses(statuses);

        return eTicketFilter;
    }

    public static TransactionFilter initializeTransactionFilter(Context context)
    {
        TransactionFilter filter = new TransactionFilter();

        // Transaction Types
        String[] transactionTypeFilters = context.getResources().getStringArray(R.array.transaction_type_filters);
        ArrayList<TransactionTypeFilter> transactionTypes = new ArrayList<>();

        for (String transactionTypeFilter : transactionTypeFilters)
        {
            // A type starts selected only when its label equals R.string.all_female, ignoring
            // case. Every other type starts unselected.
            transactionTypes.add(new TransactionTypeFilter(
                    transactionTypeFilter,
                    transactionTypeFilter.equalsIgnoreCase(context.getString(R.string.all_female))));
        }

        // Initialize the filter

        filter.setToDate(dateFor(false));
        filter.setFromDate(dateFor(true));

        filter.setTransactionTypes(transactionTypes);

        return filter;
    }

    /**
     * Returns the current moment, or with true the moment two days earlier. Calendar.add rolls the
     * month and year, so on the first day of a month the result falls in the previous month.
     */
    private static Date dateFor(boolean previousMonth)
    {
        Calendar cal = Calendar.getInstance(Locale.getDefault());

        if (previousMonth)
        {
            cal.add(Calendar.DATE, -2);
        }

        return cal.getTime();
    }
}
