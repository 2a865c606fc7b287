/*
 * Looks up a barcode received through the launching intent and shows the result: a status banner,
 * the cost, the formatted barcode and, for status 0, the gross amount. onCreate binds and styles
 * the views, hides the status banner and then calls loadCoupon. loadCoupon shows a loading dialog
 * and asks RequestManager for the coupon, with a ScannedTicketCallback bound to this activity; the
 * reload button repeats the same request. The static showCoupon fills the views from a
 * FindCouponSuccess and colours the screen by game, or shows an unknown-status message when it
 * receives null. Pausing cancels the CHECK_COUPON request and hides dialogs.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.game.FindCouponSuccess;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.ResourceType;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public class ScannedTicketDetailsActivity extends FragmentActivity implements DialogActionListener {

    /**********************************************************************************************
     * Statics
     *********************************************************************************************/
    private static final String TAG = ScannedTicketDetailsActivity.class.getSimpleName();


    /**********************************************************************************************
     * Fields
     *********************************************************************************************/
    NetworkStatus loadingHelper = NetworkStatus.createInstance(this);

    /**
     * Tile configuration read from AppPreferences in onCreate. showCoupon uses it for the
     * background colour of games that the fixed branches do not handle.
     */
    GUIFormat guiFormat;
    /**
     * Row holding the cost label and amount; shown only when the coupon cost is above zero.
     */
    RelativeLayout costLayout;
    TextView ticketCost;
    TextView ticketValue;
    /**
     * Starts invisible and is made visible by showCoupon, whether the result is null or not.
     */
    TextView ticketStatus;
    TextView barcodeView;
    TextView fieldTitle1;
    /**
     * Holds the gross amount; visible only for status 0.
     */
    TextView fieldValue1;

    /**
     * The barcode passed in with the intent
     */
    String barcode;


    /**********************************************************************************************
     * Activity life cycle / Super methods override
     *********************************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");

        AnalyticsHelper.logScreen(this, "TICKET_CHECKER_RESULT");

        // Must match the extra key written by show(). If the extra is missing, this is null and is
        // passed to the lookup unchanged.
        barcode = getIntent().getStringExtra("stripped_barcode");

        // Load configurations
        this.guiFormat = AppPreferences.getGUIFormatConfiguration(this);

        setContentView(R.layout.activity_scanned_ticket_details);

        //retrieve appbar elements and set colors according to configurations
        ImageView back = (ImageView)findViewById(R.id.option_back);

        ViewUtils.applyColorToImageViewViaResourceIdentifier(
                getResources(), back,
                R.color.app_main,
                R.color.app_secondary);

        costLayout = (RelativeLayout) findViewById(R.id.cost_rel);

        ticketCost = (TextView) findViewById(R.id.ticket_cost);
        ticketCost.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

        ticketValue = (TextView) findViewById(R.id.ticket_value);
        ticketValue.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        ticketStatus = (TextView) findViewById(R.id.ticket_status);
        ticketStatus.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));
        // Initial banner colour; showCoupon sets it again for each status before making the banner
        // visible.
        ticketStatus.setBackgroundColor(Color.parseColor("#FDAB10"));
        // Kept hidden so that no status is shown until a lookup result arrives.
        ticketStatus.setVisibility(View.INVISIBLE);


        // Neutral background for the barcode strip. showCoupon replaces it with the game colour
        // passed through the same call with the same 0.10 factor.
        findViewById(R.id.ticket_barcode_container).setBackgroundColor(
                ViewUtils.convertHexToRGBDarkerByPercent("#D8D8D8", 0.10f));
        TextView ticketBarcodeTitle = (TextView) findViewById(R.id.ticket_barcode_title);
        ticketBarcodeTitle.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        ticketBarcodeTitle.setText(R.string.barcode_en);

        barcodeView = (TextView) findViewById(R.id.ticket_barcode);
        barcodeView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));


        fieldTitle1 = (TextView) findViewById(R.id.ticket_field_title_1);
        fieldTitle1.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Bold.ttf"));

        fieldValue1 = (TextView) findViewById(R.id.ticket_field_value_1);
        fieldValue1.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

        // Starts the lookup as the last step, after every view that showCoupon writes to has been
        // bound.
        loadCoupon();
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");

        // Hides dialogs, including the loading dialog that loadCoupon shows.
        DialogUtils.hideDialogs(this);

        // Cancels the coupon lookup by its tag. Nothing restarts it on resume, because only
        // onCreate and the reload button call loadCoupon.
        RequestManager.getInstance(this).cancelRequest("CHECK_COUPON");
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

        // Releases drawables under the root view through ViewUtils, then calls ViewUtils.gc.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Switches the window to the 16-bit RGB_565 pixel format and turns on dithering to smooth
        // colour gradients at that depth.
        this.getWindow().setFormat(PixelFormat.RGB_565);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }


    /**********************************************************************************************
     * Click events
     *********************************************************************************************/
    /**
     * This method is called when the <b>X</b> button has been clicked.
     * It closes this activity.
     *
     * @param view A View object containing information of the click event.
     */
    public void onBtnBackClicked(View view) {
        finish();
    }


    /**********************************************************************************************
     * Dialog callbacks
     *********************************************************************************************/
    @Override
    public void onActionClicked(DialogAction action) {
        // Only SETTINGS reacts, by opening the Wi-Fi settings. OK_FAILURE, OK_SUCCESS and CANCEL
        // neither close the screen nor start anything.
        switch (action) {
            case SETTINGS:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case OK_FAILURE:

                break;
            case OK_SUCCESS:
                break;
            case CANCEL:

        }
    }


    /**********************************************************************************************
     * Methods
     *********************************************************************************************/
    /**
     * Shows this activity
     * @param context The context to display this activity
     */
    public static void show(Context context, String barcode) {
        Intent intent = new Intent(context, ScannedTicketDetailsActivity.class);
        // The barcode travels under "stripped_barcode", the key that onCreate reads.
        intent.putExtra("stripped_barcode", barcode);
        context.startActivity(intent);
    }


    private void loadCoupon() {
        // A loading dialog is shown before each request, both on the first load and on every
        // reload.
        DialogUtils.showLoadingDialog(this);

        // RequestManager delivers the result to a ScannedTicketCallback bound to this activity.
        RequestManager.getInstance(this).findCouponSuccess(barcode, new ScannedTicketCallback(this));
    }


    /**
     * This method is called when the reload ticket ui component is clicked
     *
     * @param view A View object containing information of the click event.
     */
    public void onBtnReloadTicketClicked(View view) {
        // Repeats the lookup for the same barcode. The views keep their previous content until
        // showCoupon runs again.
        loadCoupon();
    }


    /**
     * Fills the screen with the details of the checked coupon,
     * or shows the unknown status when no coupon was returned.
     *
     * @param activity The activity to update
     * @param success  The coupon details, may be null
     */
    static void showCoupon(ScannedTicketDetailsActivity activity, FindCouponSuccess success) {
        ImageView gameLogo = (ImageView) activity.findViewById(R.id.game_logo);
        if (success != null) {
            // Statuses 0, 11 and 15 get the second banner colour; any other status, for example 2,
            // gets the first.
            if (success.getStatus() != 0 && success.getStatus() != 11 && success.getStatus() != 15) {
                activity.ticketStatus.setBackgroundColor(Color.parseColor("#FDAB10"));
            } else {
                activity.ticketStatus.setBackgroundColor(Color.parseColor("#12AE52"));
            }

            String backgroundColor;
            // The game id picks the background and logo. COTE_SPORT is matched by equality, then
            // the TOTOFOOT and TOTOFOOT12 sets by membership, in that order, so an id found in
            // more than one takes the first match.
            if (success.getGameId() == Statics.COTE_SPORT) {
                backgroundColor = "#213D7F";
                gameLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_15110));
            } else if (Statics.TOTOFOOT.contains(success.getGameId())) {
                backgroundColor = "#0C9344";
                gameLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_totofoot));
            } else if (Statics.TOTOFOOT12.contains(success.getGameId())) {
                backgroundColor = "#0C9344";
                gameLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_totofoot12));
            } else {
                // Any other game takes its background colour from the tile configured for that id
                // in guiFormat and loads its logo resource through Glide.
                backgroundColor = activity.guiFormat.getPageTileByGameId(success.getGameId()).getTileBackgroundColor();
                Glide.with(activity).load(Integer.valueOf(ViewUtils.getGameLogo(success.getGameId())))
                        .into(gameLogo);
            }

            ((ScrollView) activity.findViewById(R.id.find_success_scroll_view))
                    .setBackgroundColor(Color.parseColor(backgroundColor));
            // The barcode strip gets the game colour passed through convertHexToRGBDarkerByPercent
            // with factor 0.10, the same call onCreate makes with the neutral colour.
            activity.findViewById(R.id.ticket_barcode_container)
                    .setBackgroundColor(ViewUtils.convertHexToRGBDarkerByPercent(backgroundColor, 0.10f));

            // The cost row appears only for a cost strictly above zero; a cost of 0.0 hides the
            // whole row.
            if (success.getCost() > 0.0) {
                activity.costLayout.setVisibility(View.VISIBLE);
                activity.ticketCost.setText(R.string.coupon_cost_en);
                activity.ticketValue.setText(AmountFormatter.formatAmount(success.getCost()));
            } else {
                activity.costLayout.setVisibility(View.GONE);
            }

            String statusTitle;
            String statusDetail;
            try {
                // The resource name is built from the status; for example, status 3 gives
                // check_coupon_status_title_3_en. If resolving or reading that string throws, the
                // catch uses the default title instead.
                statusTitle = activity.getString(ViewUtils.getResourceIdentifier(activity,
                        ResourceType.STRING, "check_coupon_status_title_" + success.getStatus() + "_en"));
                statusDetail = activity.getString(ViewUtils.getResourceIdentifier(activity,
                        ResourceType.STRING, "check_coupon_status_title_" + success.getStatus() + "_en"));
            } catch (Exception e) {
                // No string for this status, fall back to the default title
                statusTitle = activity.getString(R.string.check_coupon_status_title_default_en);
                statusDetail = activity.getString(R.string.check_coupon_status_title_default_en);
            }

            // Appends the status-2 text when draws remain and the status is not already 2. For
            // example, status 0 with 3 remaining draws gives the status-0 title, a line break,
            // then the status-2 text.
            if (success.getStatus() != 2 && success.getRemainingDraws() > 0) {
                statusTitle = statusTitle + "\n" + activity.getString(R.string.check_coupon_status_title_2_en);
                statusDetail = statusDetail + ". " + activity.getString(R.string.check_coupon_status_title_2_en);
            }

            activity.ticketStatus.setText(statusTitle);
            activity.ticketStatus.setVisibility(View.VISIBLE);
            // The barcode is formatted by DateUtils.equallyDivideString with 5 and a space as
            // arguments.
            activity.barcodeView.setText(DateUtils.equallyDivideString(success.getBarcode(), 5, " "));
            // The label is set for every non-null result but stays visible only for status 0.
            activity.fieldTitle1.setText(R.string.winning_en);

            // Status 0 shows the gross amount with its label; any other status hides both and
            // returns.
            if (success.getStatus() == 0) {
                activity.fieldValue1.setText(AmountFormatter.formatAmount(success.getGross()));
                activity.fieldTitle1.setVisibility(View.VISIBLE);
                activity.fieldValue1.setVisibility(View.VISIBLE);
                return;
            }
            activity.fieldTitle1.setVisibility(View.GONE);
            activity.fieldValue1.setVisibility(View.GONE);
            return;
        }

        // For a null result, the banner shows the unknown-status text and the barcode line shows
        // the scanned_reload string. The cost row, colours and logo keep whatever they held
        // before.
        activity.ticketStatus.setVisibility(View.VISIBLE);
        activity.ticketStatus.setText(activity.getString(R.string.coupon_status_UNKOWN));
        activity.barcodeView.setText(activity.getString(R.string.scanned_reload));
    }
}
