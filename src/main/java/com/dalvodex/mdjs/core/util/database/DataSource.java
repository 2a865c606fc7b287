/*
 * Stores favourites, saved tickets, favourite stores and scanned tickets in SQLite through
 * DatabaseOpenHelper. Each record is kept as JSON text in a content column, with id, type and date
 * columns beside it. open() must run before any other call, since it assigns the database handle
 * the other methods use, and close() closes the helper. Every method wraps its one statement or
 * query in begin, setTransactionSuccessful and end. Inserts return whether SQLite gave a row id
 * other than -1, and deletes return whether at least one row went. Reads rebuild objects from each
 * row's JSON, printing and skipping rows that fail to parse. Dates are System.currentTimeMillis at
 * insert time.
 */
package com.dalvodex.mdjs.core.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.FindCouponSuccess;
import com.dalvodex.mdjs.core.model.game.Store;
import com.dalvodex.mdjs.util.helpers.GameCodeUtils;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSource {

    /**
     * Values for the FAVORITES type column; only TYPE_COUPON is written or queried here.
     */
    public static final String TYPE_COLUMN = "column";
    public static final String TYPE_COUPON = "coupon";
    public static final String TYPE_NUMBER = "number";
    private static final String TAG = DataSource.class.getSimpleName();
    private SQLiteDatabase database;
    private DatabaseOpenHelper databaseHelper;

    public DataSource(Context context) {
        databaseHelper = new DatabaseOpenHelper(context);
    }

    public void open() {
        database = databaseHelper.getWritableDatabase();
    }

    public void close() {
        databaseHelper.close();
    }

    /**
     * The JSON is stored as text under the given id with type coupon, and its exact string is what
     * deleteFavorite later matches on.
     */
    public boolean addFavoriteCoupon(JSONObject object, GameType gameType, String id) {
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("game_type", gameType.toString());
        values.put("content", object.toString());
        values.put("type", TYPE_COUPON);
        long insertId = database.insert("FAVORITES", null,
                values);
        Logger.error(TAG, "Inserting favorite coupon with insertId: " + String.valueOf(insertId));
        database.setTransactionSuccessful();
        database.endTransaction();

        // SQLiteDatabase.insert returns -1 when the row could not be inserted, for example on a
        // constraint failure.
        return insertId != -1 ? true : false;
    }

    public boolean deleteFavorites() {
        database.beginTransaction();
        // An empty where clause makes SQLite delete every row, and the count of removed rows
        // decides the result.
        int deleteID = database.delete("FAVORITES", "", new String[]{});
        database.setTransactionSuccessful();
        database.endTransaction();

        return deleteID > 0 ? true : false;
    }

    public boolean deleteFavorite(JSONObject object) {
        database.beginTransaction();
        // Matching is on the full JSON text, so the object must serialize to the same string as
        // when stored, including key order.
        int deleteID = database.delete("FAVORITES", "content = ?", new String[] { object.toString() });
        database.setTransactionSuccessful();
        database.endTransaction();

        return deleteID > 0 ? true : false;
    }

    public ArrayList<JSONObject> getFavoriteCoupons() {
        ArrayList<JSONObject> objects = new ArrayList<>();
        database.beginTransaction();
        Cursor cursor = database.rawQuery("SELECT content FROM FAVORITES ", new String[]{});
        while (cursor.moveToNext()) {
            try {
                JSONObject object = new JSONObject(cursor.getString(0));
                objects.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return objects;
    }

    /**
     * Builds {"coupons": [...]} from the first element of each stored coupons array. A row without
     * that key or with an empty array raises JSONException and is left out.
     */
    public JSONObject getFavoriteCouponsAsObject() {
        database.beginTransaction();
        Cursor cursor = database.rawQuery("SELECT content FROM FAVORITES ", new String[]{});

        JSONObject response = new JSONObject();
        JSONArray couponsArray = new JSONArray();

        JSONObject object;
        JSONArray objectArray;
        while (cursor.moveToNext()) {
            try {
                object = new JSONObject(cursor.getString(0));
                objectArray = object.getJSONArray("coupons");
                couponsArray.put(objectArray.get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            response.put("coupons", couponsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return response;
    }

    public ArrayList<Coupon> getFavoriteCoupons(GameType gameType) {
        ArrayList<Coupon> coupons = new ArrayList<>();
        database.beginTransaction();
        // Limited to coupon-type favourites of the given game type, each parsed back through
        // Coupon.fromJSONObject.
        Cursor cursor = database.rawQuery("SELECT content FROM FAVORITES WHERE game_type = ? AND type = ?", new String[]{gameType.toString(), TYPE_COUPON});
        while (cursor.moveToNext()) {
            try {
                Coupon coupon = new Coupon();
                coupon = Coupon.fromJSONObject(new JSONObject(cursor.getString(0)));
                coupons.add(coupon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return coupons;
    }


    public boolean addSavedTicket(Coupon coupon, GameType gameType) {
        database.beginTransaction();
        // Changes the caller's coupon by setting its game type before serializing it and storing
        // its cost.
        coupon.gameType = gameType;
        ContentValues values = new ContentValues();
        values.put("id", coupon.id);
        values.put("game_type", gameType.toString());
        values.put("content", coupon.toJSONObject().toString());
        values.put("calculatedCost", coupon.calculatedCost);

        // A coupon without available game types is stored with -1 in that column.
        if(coupon.availableGameTypes != null)
            values.put("availableGameType", coupon.availableGameTypes.getGameType());
        else
            values.put("availableGameType", -1);

        long currentDate = System.currentTimeMillis();

        values.put("date", currentDate);
        long insertId = database.insert("SAVED_TICKETS", null,
                values);
        Logger.error(TAG, "Inserting saved ticket with insertId: " + String.valueOf(insertId));
        database.setTransactionSuccessful();
        database.endTransaction();

        return insertId != -1 ? true : false;
    }

    /**
     * Stores the store's JSON under its id, together with the current time that getFavoriteStore
     * orders by.
     */
    public boolean addFavoriteStore(Store store) {
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("id", store.getId());
        values.put("content", store.toJSONObject().toString());
        long currentDate = System.currentTimeMillis();
        values.put("date", currentDate);
        long insertId = database.insert("FAVORITE_STORES", null,
                values);
        Logger.error(TAG, "Inserting saved ticket with insertId: " + String.valueOf(insertId));
        database.setTransactionSuccessful();
        database.endTransaction();

        return insertId != -1 ? true : false;
    }

    public boolean deleteFavoriteStore(long id) {
        database.beginTransaction();
        // The numeric id is passed as a string argument and matched against the id column.
        int deleteID = database.delete("FAVORITE_STORES", "id = ?", new String[]{String.valueOf(id)});
        database.setTransactionSuccessful();
        database.endTransaction();

        return deleteID > 0 ? true : false;
    }

    /**
     * Returns null when no row has this id or its JSON fails to parse. If several rows share the
     * id, the last one read wins, with the stored date copied onto the coupon.
     */
    public Coupon getSavedTicket(String id) {
        database.beginTransaction();
        Cursor cursor = database.rawQuery("SELECT content, date FROM SAVED_TICKETS WHERE id = ?", new String[]{id});
        Coupon coupon = null;
        while (cursor.moveToNext()) {
            try {
                coupon = new Coupon();
                coupon = Coupon.fromJSONObject(new JSONObject(cursor.getString(0)));
                coupon.date = cursor.getLong(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return coupon;
    }

    public Store getFavoriteStore() {
        database.beginTransaction();
        // Returns null when the table is empty; the stored date is copied onto the store that is
        // returned.
        Cursor cursor = database.rawQuery("SELECT content, date FROM FAVORITE_STORES ORDER BY date DESC", new String[]{});
        Store store = null;
        while (cursor.moveToNext()) {
            try {
                store = new Store();
                store = Store.fromJSONObject(new JSONObject(cursor.getString(0)));
                store.date = cursor.getLong(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return store;
    }

    public boolean addScannedTicket(FindCouponSuccess findCouponSuccess) {
        database.beginTransaction();
        ContentValues values = new ContentValues();
        // The barcode serves as both id and internal_id, which is why the get, update and delete
        // calls for scanned tickets look rows up by barcode. Username is stored empty.
        values.put("id", findCouponSuccess.getBarcode());
        values.put("internal_id", findCouponSuccess.getBarcode());
        // The game type is derived from the ticket's game id through GameCodeUtils, not read from
        // the ticket itself.
        values.put("game_type", GameCodeUtils.getGameTypeByGameCode(findCouponSuccess.getGameId()).toString());
        values.put("content", findCouponSuccess.toJSONObject().toString());
        long currentDate = System.currentTimeMillis();
        values.put("date", currentDate);
        values.put("username", "");
        long insertId = database.insert("SCANNED_TICKETS", null,
                values);
        Logger.error(TAG, "Inserting scanned ticket with insertId: " + String.valueOf(insertId));
        database.setTransactionSuccessful();
        database.endTransaction();

        return insertId != -1 ? true : false;
    }

    public boolean updateScannedTicket(FindCouponSuccess findCouponSuccess) {
        database.beginTransaction();

        String whereClause = "id = ?";
        String[] whereArgs = new String[]{findCouponSuccess.getBarcode()};

        ContentValues values = new ContentValues();

        // Only the JSON content is rewritten; the id, game type and original scan date stay as
        // inserted.
        values.put("content", findCouponSuccess.toJSONObject().toString());
        long update = database.update("SCANNED_TICKETS", values, whereClause,
                whereArgs);
        Logger.error(TAG, "Updating scanned ticket with insertId: " + String.valueOf(update));
        database.setTransactionSuccessful();
        database.endTransaction();

        return update != -1 ? true : false;
    }

    public FindCouponSuccess getScannedTicket(String id) {
        database.beginTransaction();
        Cursor cursor = database.rawQuery("SELECT content, date FROM SCANNED_TICKETS WHERE id = ?", new String[]{id});
        FindCouponSuccess findCouponSuccess = null;
        while (cursor.moveToNext()) {
            try {
                findCouponSuccess = new FindCouponSuccess();
                findCouponSuccess = FindCouponSuccess.fromJSONObject(
                        new JSONObject(cursor.getString(0)));
                findCouponSuccess.setDate(cursor.getLong(1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return findCouponSuccess;
    }

    public ArrayList<FindCouponSuccess> getScannedTickets() {
        ArrayList<FindCouponSuccess> findCouponSuccesses = new ArrayList<>();

        database.beginTransaction();
        // Newest first by scan date. Each parsed ticket gets its stored date, and rows with bad
        // JSON are skipped.
        Cursor cursor = database.rawQuery("SELECT content, date FROM SCANNED_TICKETS ORDER BY date DESC", new String[]{});
        FindCouponSuccess findCouponSuccess = null;
        while (cursor.moveToNext()) {
            try {
                findCouponSuccess = FindCouponSuccess.fromJSONObject(
                        new JSONObject(cursor.getString(0)));
                findCouponSuccess.setDate(cursor.getLong(1));
                findCouponSuccesses.add(findCouponSuccess);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();

        return findCouponSuccesses;
    }

    public boolean deleteScannedTicket(String id) {
        database.beginTransaction();
        // The id is the barcode used at insert time; the result is true only if a matching row was
        // removed.
        int deleteID = database.delete("SCANNED_TICKETS", "id = ?", new String[]{id});
        database.setTransactionSuccessful();
        database.endTransaction();

        return deleteID > 0 ? true : false;
    }

}
