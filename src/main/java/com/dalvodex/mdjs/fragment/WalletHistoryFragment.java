/*
 * Shows the wallet's transaction history in a list that can be pulled down to reload, with an
 * empty-state panel in place of the list when there is nothing to show. onCreateView inflates the
 * layout, keeps the container's Context in the shared context field and wires up the views.
 * onActivityCreated then reads the saved filter and starts the first request behind a loading
 * dialog. callGetWalletAccountTransactions turns the filter's dates into a request body and hands
 * it to RequestManager with a WalletTransactionsCallback, which later fills or hides the list.
 * WalletRefreshListener and that callback read the package-visible fields directly, so
 * onCreateView must have set them first.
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
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletHistoryFragment extends Fragment {

    private static final String TAG = "u";

    /**
     * Package-visible so WalletTransactionsCallback can switch between the empty panel and the
     * list and set the list's adapter.
     */
    View emptyView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Read by WalletTransactionsCallback on failure to choose between the offline dialog and the
     * error dialog.
     */
    NetworkStatus networkStatus;

    /**
     * Set only when onCreateView gets a non-null container; while it is null, the styling, the
     * first load and every swipe refresh are skipped.
     */
    Context context;

    public WalletHistoryFragment() {
        // Required empty public constructor
    }
    // ------------------------------------------------------------------
    // LIFECYCLE MANAGEMENT
    // ------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceStat) {

        // create object for receive internet status
        networkStatus = NetworkStatus.createInstance(getActivity());

        if (container != null) {
            context = container.getContext();
        }
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        if (context != null) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_general_option));
        }
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.history_swipe_refresh);
        // A pull-down calls WalletRefreshListener.onRefresh, which reloads with the swipe flag
        // set.
        swipeRefresh.setOnRefreshListener(new WalletRefreshListener(this));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_history);
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // RecyclerView's Item Decorator
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        emptyView = rootView.findViewById(R.id.layout_empty);
        if (context != null) {
            TextView uiWalletEmptyTitle = (TextView) emptyView.findViewById(R.id.empty_title);
            uiWalletEmptyTitle.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Light.ttf"));
            uiWalletEmptyTitle.setText(R.string.empty_wallet_title_en);
            ImageView uiWalletEmptyImage = (ImageView) emptyView.findViewById(R.id.empty_image);
            uiWalletEmptyImage.setImageResource(R.drawable.ic_transparent_history);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(context != null) {
            TransactionFilter transactionFilter = AppPreferences.getWalletFilter(context);
            callGetWalletAccountTransactions(transactionFilter, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Builds a date range from the filter, shows the loading dialog unless a swipe started the
     * call, and sends the request. The callback gets the same flag and filter so it can undo the
     * right indicator and filter the result. A toDate at 18:30 on day D is formatted to D, parsed
     * back as midnight of D, and sent as D plus one day, so all of D falls inside the range.
     */
    public void callGetWalletAccountTransactions(TransactionFilter transactionFilter, boolean isSwipeToRefresh) {

        String dateTo = "";
        String dateFrom = "";
        // Locale.US keeps the digits and the yyyy-MM-dd layout the same whatever the device locale
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Calendar calendar = Calendar.getInstance();
        Logger.d(TAG, "transactionFilter == " + transactionFilter);
        if (null != transactionFilter) {
            if (null == transactionFilter.getToDate()) {
                // if toDate is null, use the current date without adding a day
                Date dateT1 = new Date();
                dateTo = sdf.format(dateT1);
            } else {
                try {
                    // Formatting then parsing drops the time of day. If parsing fails, the
                    // calendar keeps the current time, so the end date sent is tomorrow.
                    calendar.setTime(sdf.parse(sdf.format(transactionFilter.getToDate())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.add(Calendar.DATE, 1);
                dateTo = sdf.format(calendar.getTime());
            }

            if (null == transactionFilter.getFromDate()) {
                // if fromDate is null, make from date is 2013-01-01
                dateFrom = "2013-01-01";
            } else {
                dateFrom = sdf.format(transactionFilter.getFromDate());
            }
            Logger.d(TAG, "transactionFilter getTransactionTypes == " + transactionFilter.getTransactionTypes());
        } else {
            // With no saved filter, the range runs from the fixed start date to today.
            Date dateT1 = new Date();
            dateTo = sdf.format(dateT1);
            dateFrom = "2013-01-01";
        }

        JSONObject json = null;
        try {

            // The dates hold only digits and dashes, so plain concatenation gives valid JSON. One
            // page of up to 1000 entries is requested, with the numbers sent as strings.
            String jsonPage = "{ \"dateFrom\":\"" + dateFrom + "\","
                    + "\"dateTo\":\"" + dateTo + "\","
                    + "\"perPage\":\"" + "1000" + "\","
                    + "\"pageNo\":\"" + "1" + "\"}";

            json = new JSONObject(jsonPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.e(TAG, json.toString());

        // A swipe already shows its own spinner, so the dialog appears only for loads started from
        // onActivityCreated.
        if (!isSwipeToRefresh) {
            DialogUtils.showLoadingDialog(getActivity());
        }

        RequestManager.getInstance(getActivity()).getWalletTransactions(json, new WalletTransactionsCallback(this, isSwipeToRefresh, transactionFilter));
    }
}
