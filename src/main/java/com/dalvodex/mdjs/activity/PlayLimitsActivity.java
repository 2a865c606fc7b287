/*
 * Lists the player's limits in a RecyclerView and lets the user add one through SetLimitActivity.
 * The limits list is given to PlayLimitsAdapter at creation; while it is empty, each resume starts
 * a RequestManager.getUserLimits load with a PlayerLimitsLoadCallback. A non-empty array returned
 * by SetLimitActivity replaces the list's contents, which are then sorted newest start date first
 * by this activity's own compare before the adapter is told to refresh. Pausing cancels the
 * "PLAYER_LIMITS" request and hides dialogs.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.PlayerLimits;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.widget.listview.PlayLimitsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements Comparator<PlayerLimits> itself so onActivityResult can hand this activity straight
 * to Collections.sort.
 */
public class PlayLimitsActivity extends FragmentActivity implements DialogActionListener,Comparator<PlayerLimits> {

    // =========================================================
    // Static Fields
    // =========================================================

    private static final String TAG = PlayLimitsActivity.class.getSimpleName();

    // =========================================================
    // Fields
    // =========================================================

    private RecyclerView               limitsRecyclerView;
    NetworkStatus                      helper        = NetworkStatus.createInstance(this);
    PlayLimitsAdapter                  limitsAdapter;
    /**
     * Starts empty; onResume uses that emptiness to decide whether limits still have to be
     * requested.
     */
    List<PlayerLimits>                 limits        = new ArrayList<PlayerLimits>();

    // =========================================================
    // Methods lifecycle
    // =========================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");

        setContentView(R.layout.activity_play_limits);
        ImageView backOption = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backOption, R.color.app_main,
                R.color.app_secondary);
        limitsRecyclerView = (RecyclerView)findViewById(R.id.playLimitsRecyclerView);
        limitsAdapter = new PlayLimitsAdapter(limits);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getApplicationContext());
                // LinearLayoutManager lays rows out as a vertical single column by default, and
                // DefaultItemAnimator animates rows as they are added, removed or moved.
                limitsRecyclerView.setLayoutManager(linearLayoutManager);
                limitsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                limitsRecyclerView.setAdapter(limitsAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
        // Requests only while the list holds nothing, so a list already filled, for example by
        // onActivityResult, is not fetched again on every resume.
        if (limits.isEmpty()) {
            RequestManager.getInstance(this).getUserLimits(new PlayerLimitsLoadCallback(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
        // Cancels the pending limits request, then hides any dialog still showing.
        RequestManager.getInstance(this).cancelRequest("PLAYER_LIMITS");
        DialogUtils.hideDialogs(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
    }

    /**
     * Starts this screen without extras or intent flags.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, PlayLimitsActivity.class));
    }

    public void onBtnBackClicked(View view) {
        finish();
    }
    @Override
    public void onActionClicked(DialogAction action) {
        switch (action) {
            case CANCEL:
                break;
            case OK_FAILURE:
                break;
            case OK_SUCCESS:
                // Only OK_SUCCESS closes the screen; CANCEL and OK_FAILURE take no action here.
                finish();
                break;
            case SETTINGS:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                break;
        }
    }
    public void onSetNewLimitClicked(View view){
        // Request code 1 is the only code onActivityResult handles.
        startActivityForResult(new Intent(this,SetLimitActivity.class),1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data){
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK) {

        // The "response" extra is cast to a PlayerLimits array, so SetLimitActivity's result has
        // to carry one under that key.
        PlayerLimits [] playerLimits = (PlayerLimits[])data.getSerializableExtra("response");
                // A zero-length array leaves the current rows as they are: clear is skipped and
                // addAll adds nothing, so three shown limits stay three.
                if(playerLimits.length > 0){
                    limits.clear();
                }
                Collections.addAll(limits, playerLimits);
                // Sorting follows the additions so newly returned limits land in start-date order
                // before the adapter redraws.
                Collections.sort(limits,this);
                limitsAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int compare(PlayerLimits l, PlayerLimits l2) {
        // Orders by start date, newest first: start dates 2000 and 1000 give -1, so the 2000 entry
        // comes first. Equal dates give 0, and Collections.sort is stable, so such entries keep
        // their order. Comparing the longs directly avoids casting a long difference into an int
        // result.
        long ls = l.getStartDate();
        long ls2 = l2.getStartDate();
        if(ls == ls2){
            return 0;
        }else if ( ls > ls2){
            return -1;
        }else {
            return 1;
        }

    }
}
