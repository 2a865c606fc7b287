/*
 * Lets the user choose which transaction types to filter by. The TransactionTypeFilter list
 * arrives as the parcelable "transaction_types" extra and is shown in a RecyclerView. The adapter
 * reports clicks to onTransactionTypeClicked, which edits the list in place. Both back paths
 * return that same list with RESULT_OK. The last entry acts as the "All" option: choosing it
 * clears the others, and choosing any other entry clears it.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.TransactionTypeFilter;
import com.dalvodex.mdjs.util.adapter.TransactionTypeAdapter;
import com.dalvodex.mdjs.util.adapter.TransactionTypeClickListener;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

public class TransactionTypeActivity extends FragmentActivity implements TransactionTypeClickListener {

    private static final String LOG_TAG = TransactionTypeActivity.class.getSimpleName();

    /**
     * The same list object is given to the adapter and put in the reply, so selection changes made
     * here are what the caller receives.
     */
    private ArrayList<TransactionTypeFilter> transactionTypes;

    private RecyclerView recyclerView;

    private TransactionTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d(LOG_TAG, "onCreate");

        Intent intent = getIntent();
        if (intent != null) {
            transactionTypes = intent.getParcelableArrayListExtra("transaction_types");
        }

        setContentView(R.layout.activity_transaction_type);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache
                .get(this, "fonts/RobotoCondensed-Regular.ttf"));

        recyclerView = (RecyclerView) findViewById(R.id.transactionTypeRecycler);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Logger.d(LOG_TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.d(LOG_TAG, "onResume");

        // The adapter is rebuilt on every resume. If the extra was missing, no adapter is set and
        // the list stays empty.
        if (transactionTypes != null) {
            adapter = new TransactionTypeAdapter(this, transactionTypes, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.d(LOG_TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Logger.d(LOG_TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.d(LOG_TAG, "onDestroy");

        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    public void onBtnBackClicked(View v) {
        returnResult();
    }

    /**
     * Both back paths end here, so the caller gets RESULT_OK with the current selections and never
     * RESULT_CANCELED.
     */
    private void returnResult() {
        Intent replyIntent = new Intent();
        replyIntent.putParcelableArrayListExtra("transaction_types", transactionTypes);
        setResult(Activity.RESULT_OK, replyIntent);
        finish();
    }

    @Override
    public void onTransactionTypeClicked(int position) {
        TransactionTypeFilter transactionTypeFilter = transactionTypes.get(position);

        // Change states.
        if (transactionTypeFilter != null && transactionTypeFilter.getTransactionType() != null) {
            // "All" is recognised by comparing the text to R.string.all_female, ignoring case. The
            // clearing only runs when "All" is not yet selected; clicking a selected "All" just
            // toggles it off below.
            if (transactionTypeFilter
                    .getTransactionType()
                    .equalsIgnoreCase(getString(R.string.all_female)) && !transactionTypeFilter.isSelected()) {

                // Uncheck everything except the last entry ("All")
                if (transactionTypes.size() > 0) {
                    for (int i = 0; i< transactionTypes.size() - 1; i++) {
                        transactionTypes.get(i).setSelected(false);
                    }
                }

            } else if (!transactionTypeFilter.getTransactionType().equalsIgnoreCase(getString(R.string.all_female))) {
                // Any other entry clears the last entry if it is selected. Example: with [Deposit,
                // Withdrawal, All] and All selected, clicking Deposit clears All, then the toggle
                // below selects Deposit.
                if (transactionTypes.size() > 0 && transactionTypes.get(transactionTypes.size() - 1).isSelected()) {
                    transactionTypes.get(transactionTypes.size() - 1).setSelected(false);
                }
            }

            // The toggle runs after the exclusion step. notifyDataSetChanged redraws every row
            // because one click can change several of them.
            transactionTypeFilter.setSelected(!transactionTypeFilter.isSelected());
            adapter.notifyDataSetChanged();
        }
    }
}
