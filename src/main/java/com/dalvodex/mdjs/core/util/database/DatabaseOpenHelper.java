/*
 * Defines the SQLite schema of the app's local database file and lets the platform's
 * SQLiteOpenHelper create or rebuild it. Each of the four tables has a public table-name constant,
 * public column-name constants for code that reads and writes rows, and a private CREATE statement
 * built from those constants. The platform calls onCreate when the file does not exist yet, and
 * onUpgrade when DATABASE_VERSION is higher than the version stored in the file. onUpgrade drops
 * every table and then calls onCreate, so any upgrade discards all stored rows.
 */
package com.dalvodex.mdjs.core.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvodex.mdjs.util.helpers.Logger;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes the next open call onUpgrade, which wipes and recreates all four
     * tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "mdjs.db";

    private static final String TAG = DatabaseOpenHelper.class.getSimpleName();

    public static final String TABLE_FAVORITES = "FAVORITES";
    public static final String TABLE_FAVORITES_COLUMN_KEY = "key";
    public static final String TABLE_FAVORITES_COLUMN_ID = "id";
    public static final String TABLE_FAVORITES_COLUMN_NAME = "name";
    public static final String TABLE_FAVORITES_COLUMN_GAME_ID = "game_id";
    public static final String TABLE_FAVORITES_COLUMN_GAME_TYPE = "game_type";
    public static final String TABLE_FAVORITES_COLUMN_CONTENT = "content";
    public static final String TABLE_FAVORITES_COLUMN_TYPE = "type";
    public static final String TABLE_FAVORITES_COLUMN_USERNAME = "username";

    /**
     * The key column is the primary key with ON CONFLICT REPLACE. Inserting a row whose key
     * already exists deletes the old row and stores the new one instead of failing. IF NOT EXISTS
     * lets the statement run again without error.
     */
    private static final String CREATE_TABLE_FAVORITES = "CREATE TABLE IF NOT EXISTS " + TABLE_FAVORITES
            + " (" + TABLE_FAVORITES_COLUMN_KEY + " INTEGER NOT NULL" + ", " + TABLE_FAVORITES_COLUMN_ID
            + " TEXT" + ", " + TABLE_FAVORITES_COLUMN_NAME + " TEXT" + ", " + TABLE_FAVORITES_COLUMN_GAME_TYPE
            + " TEXT" + ", " + TABLE_FAVORITES_COLUMN_CONTENT + " TEXT" + ", "
            + TABLE_FAVORITES_COLUMN_TYPE + " TEXT" + ", "
            + TABLE_FAVORITES_COLUMN_USERNAME + " TEXT" + ", PRIMARY KEY ("
            + TABLE_FAVORITES_COLUMN_KEY + ") " + "ON CONFLICT REPLACE);";

    public static final String TABLE_SAVED_TICKETS = "SAVED_TICKETS";
    public static final String TABLE_SAVED_TICKETS_COLUMN_KEY = "key";
    public static final String TABLE_SAVED_TICKETS_COLUMN_ID = "id";
    public static final String TABLE_SAVED_TICKETS_COLUMN_GAME_TYPE = "game_type";
    public static final String TABLE_SAVED_TICKETS_COLUMN_CONTENT = "content";
    public static final String TABLE_SAVED_TICKETS_COLUMN_DATE = "date";
    /**
     * Declared as DOUBLE in the create statement below. It is the only column in the schema that
     * is neither TEXT nor INTEGER.
     */
    public static final String TABLE_SAVED_TICKETS_COLUMN_CALCULATED_COST = "calculatedCost";
    public static final String TABLE_SAVED_TICKETS_COLUMN_AVAILABLE_GAME_TYPE = "availableGameType";
    public static final String TABLE_SAVED_TICKETS_COLUMN_USERNAME = "username";

    /**
     * Uses the same replace-on-key rule as the favorites table. Here date and availableGameType
     * are INTEGER columns and calculatedCost is DOUBLE.
     */
    private static final String CREATE_TABLE_SAVED_TICKETS = "CREATE TABLE IF NOT EXISTS " + TABLE_SAVED_TICKETS
            + " (" + TABLE_SAVED_TICKETS_COLUMN_KEY + " INTEGER NOT NULL" + ", " + TABLE_SAVED_TICKETS_COLUMN_ID
            + " TEXT" + ", " + TABLE_SAVED_TICKETS_COLUMN_GAME_TYPE + " TEXT" + ", " + TABLE_SAVED_TICKETS_COLUMN_CONTENT
            + " TEXT" + ", " + TABLE_SAVED_TICKETS_COLUMN_DATE + " INTEGER" + ", "
            + TABLE_SAVED_TICKETS_COLUMN_CALCULATED_COST + " DOUBLE" + ", "
            + TABLE_SAVED_TICKETS_COLUMN_AVAILABLE_GAME_TYPE + " INTEGER" + ", "
            + TABLE_SAVED_TICKETS_COLUMN_USERNAME + " TEXT" + ", PRIMARY KEY ("
            + TABLE_SAVED_TICKETS_COLUMN_KEY + ") " + "ON CONFLICT REPLACE);";

    public static final String TABLE_SCANNED_TICKETS = "SCANNED_TICKETS";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_KEY = "key";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_ID = "id";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_INTERNAL_ID = "internal_id";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_GAME_TYPE = "game_type";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_CONTENT = "content";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_DATE = "date";
    public static final String TABLE_SCANNED_TICKETS_COLUMN_USERNAME = "username";

    /**
     * Uses the same replace-on-key rule and stores internal_id next to id, with date as an INTEGER
     * column.
     */
    private static final String CREATE_TABLE_SCANNED_TICKETS = "CREATE TABLE IF NOT EXISTS " + TABLE_SCANNED_TICKETS
            + " (" + TABLE_SCANNED_TICKETS_COLUMN_KEY + " INTEGER NOT NULL" + ", " + TABLE_SCANNED_TICKETS_COLUMN_ID
            + " TEXT" + ", " + TABLE_SCANNED_TICKETS_COLUMN_INTERNAL_ID + " TEXT" +
            ", " + TABLE_SCANNED_TICKETS_COLUMN_GAME_TYPE + " TEXT" + ", "
            + TABLE_SCANNED_TICKETS_COLUMN_CONTENT + " TEXT" + ", "
            + TABLE_SCANNED_TICKETS_COLUMN_DATE + " INTEGER" + ", "
            + TABLE_SCANNED_TICKETS_COLUMN_USERNAME + " TEXT" + ", PRIMARY KEY ("
            + TABLE_SCANNED_TICKETS_COLUMN_KEY + ") " + "ON CONFLICT REPLACE);";

    public static final String TABLE_FAVORTIE_STORES = "FAVORITE_STORES";
    public static final String TABLE_FAVORTIE_STORES_COLUMN_KEY = "key";
    public static final String TABLE_FAVORTIE_STORES_COLUMN_ID = "id";
    public static final String TABLE_FAVORTIE_STORES_COLUMN_CONTENT = "content";
    public static final String TABLE_FAVORTIE_STORES_COLUMN_DATE = "date";

    /**
     * Built from the TABLE_FAVORTIE_STORES constants, with the same replace-on-key rule and an
     * INTEGER date column.
     */
    private static final String CREATE_TABLE_FAVORITE_STORES = "CREATE TABLE IF NOT EXISTS " + TABLE_FAVORTIE_STORES
            + " (" + TABLE_FAVORTIE_STORES_COLUMN_KEY + " INTEGER NOT NULL" + ", " + TABLE_FAVORTIE_STORES_COLUMN_ID
            + " TEXT" + ", " + TABLE_FAVORTIE_STORES_COLUMN_CONTENT + " TEXT" + ", " + TABLE_FAVORTIE_STORES_COLUMN_DATE + " INTEGER, PRIMARY KEY ("
            + TABLE_FAVORTIE_STORES_COLUMN_KEY + ") " + "ON CONFLICT REPLACE);";

    public DatabaseOpenHelper(Context context) {
        // Passing null as the cursor factory selects the default cursor. The file is opened or
        // created lazily, on the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Method is called during creation of the database
    @Override
    public void onCreate(SQLiteDatabase database) {
        Logger.error(TAG, "onCreate");
        Logger.error(TAG, "Starting creating tables...");
        // The tables have no foreign keys between them, so the order of these statements does not
        // matter.
        database.execSQL(CREATE_TABLE_FAVORITES);
        database.execSQL(CREATE_TABLE_SAVED_TICKETS);
        database.execSQL(CREATE_TABLE_SCANNED_TICKETS);
        database.execSQL(CREATE_TABLE_FAVORITE_STORES);
        Logger.error(TAG, "Finished creating tables...");
    }

    // Method is called during an upgrade of the database,
    // e.g. if you increase the database version
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        Logger.error(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // DROP IF EXISTS keeps this from failing when a table was never created. oldVersion and
        // newVersion are only logged, so every upgrade path ends in the same freshly created
        // schema.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_TICKETS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SCANNED_TICKETS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORTIE_STORES);
        // Recreates the tables from the current statements; without this call the database would
        // be left with no tables at all.
        onCreate(database);
    }
}
