/*
 * Shows limit fragments in one container, starting with the deposit one and switched by a
 * segmented radio group through LimitTypeChangeListener, plus a self-exclusion spinner. Loading
 * starts in onCreate with a LimitLoadCallback; onPause cancels the "PLAYER_LIMITS" request and
 * sets limitsLoadCancelled, and the next onResume clears the flag and loads again. saveUserLimits
 * sends a JSON payload with a LimitSaveCallback, and onUserLimitsSaved takes the response:
 * storeLimits rebuilds per-type, per-interval JSON and writes it to AppPreferences, and the start
 * date of the future limit is then read back for the message shown. updateLimitViews calls
 * updateViews on the deposit, spending and loss fragments.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.PlayerLimitResponse;
import com.dalvodex.mdjs.core.io.response.PlayerLimits;
import com.dalvodex.mdjs.core.model.game.SelfExclusionLimits;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.fragment.DepositLimitsFragment;
import com.dalvodex.mdjs.fragment.EWalletLimitsFragment;
import com.dalvodex.mdjs.fragment.LossLimitsFragment;
import com.dalvodex.mdjs.fragment.SpendingLimitsFragment;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class PlayerLimitsActivity extends FragmentActivity implements DialogActionListener {

    // =========================================================
    // Static Fields
    // =========================================================

    private static final String TAG = PlayerLimitsActivity.class.getSimpleName();
    //==========================================================
    // Fields
    //==========================================================
    Context context;
    /**
     * Fragment instances are created once and reused: onCreate and updateLimitViews create one
     * only while the field is still null.
     */
    DepositLimitsFragment depositLimitsFragment;

    SpendingLimitsFragment spendingLimitsFragment;
    LossLimitsFragment lossLimitsFragment;
    EWalletLimitsFragment eWalletLimitsFragment;
    NetworkStatus                      helper        = NetworkStatus.createInstance(this);
    /**
     * Attached to the segmented group in onCreate, only after the deposit button has been checked.
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new LimitTypeChangeListener(this);
    /**
     * Set on every pause, even when the load had already finished, so each resume that follows a
     * pause requests the limits again.
     */
    private boolean limitsLoadCancelled;


    // =========================================================
    // Methods lifecycle
    // =========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load is sent before the layout exists. The first onResume finds limitsLoadCancelled
        // false, so it sends no second request.
        RequestManager.getInstance(this).getUserLimits(new LimitLoadCallback(this));
        setContentView(R.layout.activity_player_limits);
        // Holds this activity for font lookups and for the fragments' updateViews calls.
        context = this;
        if(AppPreferences.getSelfExclusionLimits(context) == null){
            new SelfExclusionLimits();
        }
        // Setup page title.
        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

        SegmentedGroup segmented = (SegmentedGroup)findViewById(R.id.segmented);
        segmented.setTintColor(Color.WHITE,Color.DKGRAY);
        RadioButton deposit = (RadioButton)findViewById(R.id.depositBtn);
        findViewById(R.id.spendingBtn);
        findViewById(R.id.lossBtn);
        findViewById(R.id.ewalletBtn);
        // Checked before the listener is attached, so this first selection never reaches
        // LimitTypeChangeListener; instead the deposit fragment is put in place directly at the
        // end of onCreate.
        deposit.setChecked(true);

        segmented.setOnCheckedChangeListener(checkedListener);

        Spinner spinner = (Spinner) findViewById(R.id.exclusionSpinner);
        // Spinner entries come from the self_exclusion_array resource, with one layout for the
        // closed item and another for the drop-down rows.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.self_exclusion_array, R.layout.ecxlusion_spinner_item);

        adapter2.setDropDownViewResource(R.layout.exclusion_spinner_dropdown);
        spinner.setAdapter(adapter2);
        TextView exclusionLabel = (TextView)findViewById(R.id.exclusionLabel);
        exclusionLabel.setTypeface(TypefaceCache.get(context,"fonts/RobotoCondensed-Regular.ttf"));
        TextView explainText = (TextView)findViewById(R.id.explainTextView);
        explainText.setTypeface(TypefaceCache.get(context,"fonts/RobotoCondensed-Regular.ttf"));
        if(depositLimitsFragment == null) {
            depositLimitsFragment = new DepositLimitsFragment();
        }

        replaceFragment(depositLimitsFragment);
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
        if (limitsLoadCancelled) {
            limitsLoadCancelled = false;
            RequestManager.getInstance(this).getUserLimits(new LimitLoadCallback(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
        RequestManager.getInstance(this).cancelRequest("PLAYER_LIMITS");
        limitsLoadCancelled = true;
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
    @Override
    public void onBackPressed(){
        // Dialogs are hidden on the way out, as onPause does.
        super.onBackPressed();
        DialogUtils.hideDialogs(this);
        finish();
    }
    public static void show(Context context) {
        context.startActivity(new Intent(context, PlayerLimitsActivity.class));
    }

    public void onBtnBackClicked(View view) {
        finish();
    }




    void replaceFragment(Fragment fragment){

        // replace removes whatever fragment sits in R.id.limitsFragment and adds the given one;
        // commit schedules the transaction to run later on the main thread rather than at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.limitsFragment,fragment)
        .commit();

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

    public void  saveUserLimits(final String limitType, final String interval, final String limit ){
        // For example, saveUserLimits("deposit", "Week", "200") sends
        // {"limitType":"deposit","interval":"Week","limitParam":"200"}; the limit travels as the
        // string it was given.
        JSONObject payload = new JSONObject();
        try {
            payload.put("limitType",limitType);
            payload.put("interval",interval);
            payload.put("limitParam",limit);
    } catch (JSONException e) {
        e.printStackTrace();
        // When the payload can't be built, nothing is sent and no loading dialog appears.
        return;
    }
    DialogUtils.showMessageLoadingDialog(this, this.getString(R.string.save_loading));
    // limitType and interval go to LimitSaveCallback with the request; onUserLimitsSaved takes the
    // same two values to pick which future limit to report.
    RequestManager.getInstance(this).updateUserLimits(payload, new LimitSaveCallback(this,limitType,interval));
    }

    /**
     * After a limit was saved, tells the user from when the new limit applies.
     */
    void onUserLimitsSaved(JSONResponse response, boolean success, String limitType, String interval) {
        // storeLimits runs before success is checked, so the stored limits are rewritten from the
        // response whether or not the save succeeded.
        storeLimits(((PlayerLimitResponse) response).getResponse());
        if (success) {
            String startDate = "";
            // The type picks the stored limits ("deposit", "bet" for spending limits, or "loss")
            // and the interval picks daily, weekly or monthly. Any other value leaves startDate
            // empty.
            switch (limitType) {
                case "deposit":
                    switch (interval) {
                        case "Week":
                            startDate = AppPreferences.getDepositLimits(this).getWeeklyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        case "Month":
                            startDate = AppPreferences.getDepositLimits(this).getMonthlyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        case "Day":
                            startDate = AppPreferences.getDepositLimits(this).getDailyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        default:
                            break;
                    }
                    break;
                case "bet":
                    switch (interval) {
                        case "Week":
                            startDate = AppPreferences.getSpendingLimits(this).getWeeklyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        case "Month":
                            startDate = AppPreferences.getSpendingLimits(this).getMonthlyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        case "Day":
                            startDate = AppPreferences.getSpendingLimits(this).getDailyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        default:
                            break;
                    }
                    break;
                case "loss":
                    switch (interval) {
                        case "Week":
                            startDate = AppPreferences.getLossLimits(this).getWeeklyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        case "Month":
                            startDate = AppPreferences.getLossLimits(this).getMonthlyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        case "Day":
                            startDate = AppPreferences.getLossLimits(this).getDailyLimits()
                                    .getFutureLimit().getStartDate();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // A non-empty start date, the dd/MM/yyyy text written by storeLimits, fills the
            // future_limits message. An empty one means the limit applies now and gives
            // future_limits_current.
            if (!startDate.equals("")) {
                DialogUtils.showInformationMessageDialog(this,
                        getString(R.string.future_limits, startDate), getString(R.string.depositLimits));
                return;
            }
            DialogUtils.showInformationMessageDialog(this,
                    getString(R.string.future_limits_current), getString(R.string.depositLimits));
        }
    }

    /**
     * Stores the loaded limits where the fragments read them, per type and interval, e.g.
     * {"Day":{"currentValue":150}} for a deposit limit of 150 a day: of the limits in force the
     * last one counts, one that starts later is the future limit.
     */
    private void storeLimits(PlayerLimits[] limits) {
        JSONObject byType = new JSONObject();
        try {
            // Every type and interval gets a "Future" member, which onUserLimitsSaved reads; an
            // empty start date means that the limit applies now.
            for (String limitType : new String[]{"deposit", "bet", "loss"}) {
                JSONObject periods = new JSONObject();
                for (String interval : new String[]{"Day", "Week", "Month"}) {
                    periods.put(interval, new JSONObject().put("Future", new JSONObject().put("StartDate", "")));
                }
                byType.put(limitType, periods);
            }
            // Types and intervals outside the seeded ones get new objects here; only deposit, bet
            // and loss are written out at the end.
            for (PlayerLimits limit : limits) {
                JSONObject type = byType.optJSONObject(limit.getLimitType());
                if (type == null) {
                    byType.put(limit.getLimitType(), type = new JSONObject());
                }
                JSONObject period = type.optJSONObject(limit.getInterval());
                if (period == null) {
                    type.put(limit.getInterval(), period = new JSONObject());
                }
                // The value is divided by 100 and truncated to an int, so 15050 becomes 150.
                int value = (int) (limit.getLimitValue() / 100);
                // A start later than now makes the limit the "Future" entry, replacing the empty
                // seed. Otherwise it becomes currentValue, so when several limits are in force,
                // the last one in the array wins.
                if (limit.getStartDate() > System.currentTimeMillis()) {
                    period.put("Future", new JSONObject().put("LimitValue", value).put("StartDate",
                            DateFormatter.parseTimestamp(new Date(limit.getStartDate()), "dd/MM/yyyy")));
                } else {
                    period.put("currentValue", value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After a JSONException nothing is written, so the previously stored limits stay.
            return;
        }
        // optString returns each type's object as JSON text, with "{}" as the default when a type
        // is absent.
        AppPreferences.setUserLimits(this, byType.optString("deposit", "{}"), byType.optString("bet", "{}"),
                byType.optString("loss", "{}"));
    }

    /**
     * Refreshes the limit fragments, creating them when needed.
     */
    void updateLimitViews() {
        // A fragment created here is not shown until it is passed to replaceFragment; the e-wallet
        // fragment is not refreshed by this method.
        if (depositLimitsFragment == null) {
            depositLimitsFragment = new DepositLimitsFragment();
        }
        if (spendingLimitsFragment == null) {
            spendingLimitsFragment = new SpendingLimitsFragment();
        }
        if (lossLimitsFragment == null) {
            lossLimitsFragment = new LossLimitsFragment();
        }
        depositLimitsFragment.updateViews(context);
        spendingLimitsFragment.updateViews(context);
        lossLimitsFragment.updateViews(context);
    }
}
