/*
 * Wraps single database calls for favorite coupons, favorite stores and scanned tickets. Every
 * method opens a new DataSource, performs one operation and closes it in finally, so the source is
 * released even when the call throws. SQLException is caught and its message logged, after which
 * the method returns a default: false, an empty list or JSON object, or a new Store. Each call
 * also logs its elapsed milliseconds under the same tag.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.model.game.FindCouponSuccess;
import com.dalvodex.mdjs.core.model.game.Store;
import com.dalvodex.mdjs.core.util.database.DataSource;

import android.database.SQLException;
import java.util.ArrayList;

import org.json.JSONObject;

public class FavoritesRepository {

    /**
     * Tag passed to every Logger.e call here, for errors and timings alike.
     */
    private static final String LOG_TAG = "j";

    public static boolean addFavoriteCoupon(Context context, GameType gameUnit, JSONObject jsonObject, String COLUMN){

        // Wall-clock start for the Duration log, which is written whether or not the operation
        // failed.
        long TimeBefore = System.currentTimeMillis();

        boolean success = false;
        DataSource dataSourceInstance = new DataSource(context);

        try {

            // open() sits inside try, so a failure to open is caught like any other SQLException
            // and close() still runs.
            dataSourceInstance.open();
            success = dataSourceInstance.addFavoriteCoupon(jsonObject,gameUnit,COLUMN);

        }catch(SQLException s){
            // Only android.database.SQLException is caught; other runtime exceptions pass to the
            // caller after finally closes the source.
            Logger.e(LOG_TAG, s.getMessage());
        }finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff);

        return success;
    }

    public static boolean deleteFavoriteCoupon(Context context, JSONObject jsonObject){

        long TimeBefore = System.currentTimeMillis();

        boolean success = false;
        DataSource dataSourceInstance = new DataSource(context);

        try {

            dataSourceInstance.open();
            success = dataSourceInstance.deleteFavorite(jsonObject);

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());
        }
        finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff);


        return success;
    }

    public static ArrayList<JSONObject> getFavoriteCoupons(Context context){

        // Starts as an empty list so that a failed query returns empty rather than null, though a
        // null coming back from DataSource would replace it.
        ArrayList<JSONObject> jsonObjectResponse = new ArrayList<JSONObject>();

        long TimeBefore = System.currentTimeMillis();

        DataSource dataSourceInstance = new DataSource(context);

        try {

            dataSourceInstance.open();
            jsonObjectResponse = dataSourceInstance.getFavoriteCoupons();

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());
        }finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff );


        return jsonObjectResponse;
    }

    public static JSONObject getFavoriteCouponsAsObject(Context context){

        // Follows the same pattern as getFavoriteCoupons but returns the coupons as one JSON
        // object; an empty object is what a failure leaves.
        JSONObject jsonObjectResponse = new JSONObject();

        long TimeBefore = System.currentTimeMillis();

        DataSource dataSourceInstance = new DataSource(context);

        try {

            dataSourceInstance.open();
            jsonObjectResponse = dataSourceInstance.getFavoriteCouponsAsObject(); /* FavoriteCoupon Object */

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());
        }finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff );

        return jsonObjectResponse;

    }

    public static boolean addFavoriteStore(Context context, Store store){

        long TimeBefore = System.currentTimeMillis();

        boolean success = false;
        DataSource dataSourceInstance = new DataSource(context);

        try {
            dataSourceInstance.open();
            // Success reflects only what DataSource.addFavoriteStore returns; no check for an
            // existing entry is made here.
            success = dataSourceInstance.addFavoriteStore(store);

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());

        }finally {
            dataSourceInstance.close();
        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff);

        return success;
    }

    public static boolean deleteFavoriteStore(Context context, long id){

        long TimeBefore = System.currentTimeMillis();

        boolean success = false;
        DataSource dataSourceInstance = new DataSource(context);

        try {

            dataSourceInstance.open();
            // Deletes by the given id; false comes either from DataSource or from a caught
            // SQLException.
            success = dataSourceInstance.deleteFavoriteStore(id);

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());
        }finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff);

        return success;
    }

    public static Store getFavoriteStore(Context context){

        // A blank Store is returned on failure, so a failure is never reported as null from this
        // method.
        Store store = new Store();

        long TimeBefore = System.currentTimeMillis();

        DataSource dataSourceInstance = new DataSource(context);

        try {

            dataSourceInstance.open();
            store = dataSourceInstance.getFavoriteStore();

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());
        }finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff);


        return store;
    }

    public static boolean addScannedTicket(Context context, FindCouponSuccess findCouponSuccessResponse, String barcode, long currentDate){

        long TimeBefore = System.currentTimeMillis();

        boolean success = false;
        DataSource dataSourceInstance = new DataSource(context);

        // Barcode and date are written onto the caller's response object before the database
        // opens, so they stay set even if saving fails.
        findCouponSuccessResponse.setBarcode(barcode);
        findCouponSuccessResponse.setDate(currentDate);

        try {

            dataSourceInstance.open();
            // Upserts by barcode: a missing row is inserted, and an existing one is updated with
            // the new data and date.
            if(dataSourceInstance.getScannedTicket(findCouponSuccessResponse.getBarcode()) == null){
                success = dataSourceInstance.addScannedTicket(findCouponSuccessResponse);

            }else{
                success = dataSourceInstance.updateScannedTicket(findCouponSuccessResponse);
            }

        }catch(SQLException s){
            Logger.e(LOG_TAG, s.getMessage());
        }
        finally {

            dataSourceInstance.close();

        }

        long TimeDiff = System.currentTimeMillis() - TimeBefore;
        Logger.e(LOG_TAG, "Duration: " + TimeDiff);


        return success;
    }
}
