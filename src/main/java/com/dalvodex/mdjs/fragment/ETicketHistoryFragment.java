/*
 * Shows the player's lottery coupon history as a list, filtered by the saved ticket filter.
 * callGetCouponPlayerTrail builds a JSON body with a date range and page size and sends it through
 * RequestManager with a CouponTrailCallback. That callback passes the returned summaries to
 * showCouponSummaries. There they are filtered by selected game types and statuses, sorted and
 * bound to a CouponHistoryAdapter, or the empty layout is shown. The first load runs from
 * onActivityCreated with a loading dialog, and a swipe repeats it through HistoryRefreshListener
 * without one.
 */
package com.dalvodex.mdjs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.activity.ETicketDetailsActivity;
import com.dalvodex.mdjs.click.ItemClickWithDataListener;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.core.model.game.GameTypeFilter;
import com.dalvodex.mdjs.core.model.game.LotteryCouponSummary;
import com.dalvodex.mdjs.core.model.game.StatusFilter;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.adapter.CouponHistoryAdapter;
import com.dalvodex.mdjs.util.comparator.CouponSummaryComparator;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ETicketHistoryFragment extends Fragment implements ItemClickWithDataListener {

    /**
     * Package-visible so CouponTrailCallback and HistoryRefreshListener can reach the views and
     * the network monitor.
     */
    RecyclerView recyclerView;
    View emptyLayout;
    SwipeRefreshLayout swipeRefresh;

    NetworkStatus networkMonitor;
    /**
     * Taken from the container when the view is made; if there is no container it stays null, and
     * the list setup, the first load and refreshes are skipped.
     */
    Context context;
    private static final String TAG = "e";


    public ETicketHistoryFragment() { /* Required empty public constructor */ }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new monitor each time the view is made; CouponTrailCallback checks it for null before
        // asking whether the device is online.
        networkMonitor = NetworkStatus.createInstance(getActivity());
        if (container != null) {
            context = container.getContext();
        }
        final View v = inflater.inflate(R.layout.fragment_history, container, false);
        if (context != null) {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.background_general_option));
        }

        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.history_swipe_refresh);
        swipeRefresh.setOnRefreshListener(new HistoryRefreshListener(this));
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview_history);
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        emptyLayout = v.findViewById(R.id.layout_empty);
        if (context != null) {
            TextView emptyTitle = (TextView) emptyLayout.findViewById(R.id.empty_title);
            emptyTitle.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Light.ttf"));
            emptyTitle.setText(R.string.empty_etickets_title_en);
            ((ImageView) emptyLayout.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_transparent_history);
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (context != null) {
            callGetCouponPlayerTrail(AppPreferences.getEticketFilter(context), false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running refresh animation as the view goes away.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The end date is the filter's toDate or today, and the start is the filter's fromDate or a
     * fixed earliest date; both use yyyy-MM-dd in the US locale. Example: a filter with only
     * toDate set sends that date as dateTo and the fixed start as dateFrom. A null filter sends
     * the fixed start and today.
     */
    public void callGetCouponPlayerTrail(final ETicketFilter eTicketFilter, final boolean refresh) {
        String fromDate = "2013-01-01";
        String endDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date currentTime = new Date();
        Logger.d(TAG, "eTicketFilter == " + eTicketFilter);
        if (eTicketFilter != null) {
            Logger.d(TAG, "eTicketFilter getFromDate == " + eTicketFilter.getFromDate());
            endDate = eTicketFilter.getToDate() == null ? format.format(currentTime)
                    : format.format(eTicketFilter.getToDate());
            fromDate = eTicketFilter.getFromDate() == null ? "2013-01-01"
                    : format.format(eTicketFilter.getFromDate());
        } else {
            endDate = format.format(currentTime);
        }
        JSONObject json = null;
        try {
            if (eTicketFilter != null) {
                eTicketFilter.isAllTicketsSelected();
            }
            // The body is parsed from text; pageSize is written inside quotes, so the request
            // carries it as a string.
            json = new JSONObject("{" +
                    " \"dateFrom\":\"" + fromDate + "\"" + "," +
                    "\"dateTo\":\"" + endDate + "\"" + "," +
                    "\"pageSize\":\"" + 1000 + "\"" +
                    "}");
            Logger.e("CouponPlayerTrail", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A swipe refresh has its own spinner, so the loading dialog appears only for a normal
        // load; CouponTrailCallback stops whichever one was used.
        if (!refresh) {
            DialogUtils.showLoadingDialog(getActivity());
        }

        RequestManager.getInstance(getActivity()).getCouponPlayerTrail(
                json, new CouponTrailCallback(this, refresh, eTicketFilter));
    }

    @Override
    public void onItemClick(final View view, final String date, final String gameSource, final Integer gameType) {
        // Passes the clicked row's date, game source and game type on to the details screen.
        ETicketDetailsActivity.show(getActivity(), date, gameSource, gameType);
    }

    /**
     * Localize the status key with the proper language translation.
     *
     * @param status the status key.
     * @return {@link String} a UI friendly string.
     */
    String localizeStatus(String status) {
        // Unknown keys map to the unknown label; a null status throws in the switch. The saved
        // context is used, as the fragment may be detached when the response arrives.
        switch (status) {
            case "paid":
                return context.getResources().getString(R.string.coupon_status_PAID);
            case "winning":
                return context.getResources().getString(R.string.coupon_status_WON);
            case "not_winning":
                return context.getResources().getString(R.string.coupon_status_NOT_WINNING);
            case "blocked":
                return context.getResources().getString(R.string.coupon_status_BLOCKED);
            case "played":
                return context.getResources().getString(R.string.coupon_status_PLAYED);
            case "cancelled":
                return context.getResources().getString(R.string.coupon_status_CANCELLED);
            default:
                return context.getResources().getString(R.string.coupon_status_UNKOWN);
        }
    }

    /**
     * Shows the coupons that match the filter's game types and statuses, or the empty layout.
     */
    void showCouponSummaries(final ArrayList<LotteryCouponSummary> lotteryCouponSummaries,
                             final ETicketFilter filter) {
        // Collects the status values of the selected status filters; an empty list means statuses
        // are not filtered.
        final ArrayList<String> statusArray = new ArrayList<>();
        if (filter != null) {
            for (StatusFilter status : filter.getStatuses()) {
                if (status.isSelected()) {
                    statusArray.add(status.getStatus());
                }
            }
        }

        // A null or empty list falls to the final branch, which shows the empty layout.
        if (lotteryCouponSummaries != null && lotteryCouponSummaries.size() > 0) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Without a filter, game types or context, the full list is bound as received, neither
            // filtered nor sorted.
            if (filter != null && filter.getGameTypes() != null && context != null) {
                final ArrayList<LotteryCouponSummary> summaries = new ArrayList<>();
                // The last game type acts as the "all" entry: when it is selected, game type is
                // ignored and only the status check applies.
                if (filter.getGameTypes().size() > 0 &&
                        filter.getGameTypes().get(filter.getGameTypes().size() - 1).isSelected()) {
                    // All tickets is selected or all games are selected.
                    for (int i = 0; i < lotteryCouponSummaries.size(); i++) {
                        final LotteryCouponSummary summary = lotteryCouponSummaries.get(i);
                        // Summaries without a game ID are dropped in both branches.
                        if (summary != null && summary.getGameId() != null) {
                            if (statusArray.size() > 0) {
                                // The localized label from localizeStatus is matched against the
                                // selected status values, so a summary passes only when that label
                                // equals one of them.
                                if (statusArray.contains(localizeStatus(summary.getStatusKey()))) {
                                    summaries.add(summary);
                                }
                            } else {
                                summaries.add(summary);
                            }

                        }
                    }
                } else {
                    // Each selected game type adds the summaries whose numeric game ID, as text,
                    // equals the type's ID, ignoring case. Example: game ID 5 matches a filter ID
                    // of "5". A summary is added once for each selected type it matches.
                    for (final GameTypeFilter g : filter.getGameTypes()) {
                        if (g != null && g.isSelected()) {
                            for (int i = 0; i < lotteryCouponSummaries.size(); i++) {
                                final LotteryCouponSummary summary = lotteryCouponSummaries.get(i);
                                if (summary != null && summary.getGameId() != null) {
                                    if (g.getGameId() != null &&
                                            Integer.toString(summary.getGameId()).equalsIgnoreCase(g.getGameId())) {
                                        if (statusArray.size() > 0) {
                                            if (statusArray.contains(localizeStatus(summary.getStatusKey()))) {
                                                summaries.add(summary);
                                            }
                                        } else {
                                            summaries.add(summary);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (summaries.size() > 0) {
                    // Sorted with CouponSummaryComparator, then reversed, so the list runs in the
                    // opposite of the comparator's order.
                    Collections.sort(summaries, new CouponSummaryComparator());
                    Collections.reverse(summaries);
                    final CouponHistoryAdapter adapter = new CouponHistoryAdapter(
                            context, summaries, this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Filters that leave no summaries show the empty layout in place of the list.
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (context != null && recyclerView != null) {
                    final CouponHistoryAdapter adapter = new CouponHistoryAdapter(
                            context, lotteryCouponSummaries, this);
                    recyclerView.setAdapter(adapter);
                }
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
