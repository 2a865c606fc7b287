/*
 * Stores one database row per object as a ContentValues map of column names to values, with the
 * owning table name. It also offers static helpers that read, count, update and delete rows
 * through one shared writable SQLiteDatabase, opened when the class loads. Each static helper and
 * save() wraps its work in a transaction that commits only if no exception occurs. Reads build
 * instances of the requested subclass through its no-argument constructor and copy each cursor row
 * into that instance's map. Writes insert when the map has no "Id" key and update by Id otherwise.
 * Only deleteAll and saveAll synchronize on the shared lock, and most failures are logged and
 * answered with a default value instead of being thrown.
 */
package co.syvitro.opal.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import co.syvitro.opal.sdk.util.helper.LogHelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for classes that wrap common ContentValue objects
 */
public abstract class OpalBaseDatabaseObject implements Tables {
    /**
     * Integer codes for model kinds. emptyTable filters ServerStatus rows on the literal
     * parentType = 3, which equals MODEL_TYPE_EVENT.
     */
    protected final static int MODEL_TYPE_APPLICATION = 1;
    protected final static int MODEL_TYPE_DEVICE = 2;
    protected final static int MODEL_TYPE_EVENT = 3;
    protected final static int MODEL_TYPE_INBOX_ITEM = 4;
    protected final static int MODEL_TYPE_PREFERENCES = 5;
    protected final static int MODEL_TYPE_PUSH_GATEWAY = 6;
    protected final static int MODEL_TYPE_SERVER_STATUS = 7;
    protected final static int MODEL_TYPE_USER = 8;
    private static final String TAG = "OpalBaseDatabaseObject";
    /**
     * Both statics are set once at class load, so every instance and every static helper shares
     * the same database handle.
     */
    protected static DatabaseManager dbHelper = DatabaseManager.getInstance();
    protected static SQLiteDatabase db = dbHelper.getWritableDatabase();
    /**
     * Serializes deleteAll and saveAll against each other; the other helpers do not take this
     * lock.
     */
    private static final Object lock = new Object();
    /**
     * Table used by save, delete and deleteAll for this object; each subclass sets it through the
     * constructor.
     */
    protected String TABLE;

    /**
     * Whether this map has an "Id" key decides whether save inserts or updates.
     */
    protected ContentValues contentValues;

    protected OpalBaseDatabaseObject(String tableName) {
        TABLE = tableName;
        // A new map has no "Id", so the first save of a freshly built object inserts.
        contentValues = new ContentValues();
    }

    /**
     * Deletes the given objects from the database.
     *
     * @param items The items to delete.
     */
    public static void deleteAll(ArrayList<? extends OpalDatabaseObject> items) {
        // All deletions share one transaction. If any item throws, the exception is printed and
        // not rethrown, and the whole batch rolls back.
        synchronized (lock) {
            try {
                db.beginTransaction();
                LogHelper.e(TAG, "Delete Count = " + items.size());
                for (OpalDatabaseObject item : items) {
                    // Fetched before the row is deleted, then deleted after it. An item whose Id
                    // is null builds "Id = null", which matches no row.
                    ServerStatus serverStatus = item.getServerStatus();
                    LogHelper.e(TAG, "Delete Id = " + item.getId());
                    int result = db.delete(item.TABLE, "Id = " + item.getId(), null);
                    LogHelper.e(TAG, "Delete Result = " + result);

                    if (serverStatus != null) {
                        serverStatus.delete();
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * The where text goes into the SQL unchanged; a null where deletes every row in the table.
     */
    public static void deleteFromTable(String table, String where) {
        try {
            db.beginTransaction();
            db.delete(table, where, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties the given table.
     *
     * @param table The table to delete the data in.
     */
    protected static void emptyTable(String table) {
        try {
            db.beginTransaction();
            db.delete(table, null, null);
            // Runs in the same transaction as the table wipe, so either both deletions commit or
            // neither does.
            db.delete("ServerStatus", "parentType = 3", null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.e("Failed cursor.", e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static long longForQuery(String query) {
        // Stays 0 when the query fails or returns no rows, because DatabaseUtils.longForQuery
        // throws on an empty result and the catch swallows it.
        long result = 0;

        try {
            db.beginTransaction();

            result = DatabaseUtils.longForQuery(db, query, null);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.e("Failed cursor.", e.getMessage());
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Queries the number of entries for a given table.
     *
     * @param tableName The table to query.
     * @return The number of entries in the table.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static long queryNumEntries(String tableName, String where) {
        // A null where counts all rows. On failure 0 is returned, the same value as for an empty
        // table.
        long count = 0;

        try {
            db.beginTransaction();
            count = DatabaseUtils.queryNumEntries(db, tableName, where);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.e("Failed cursor.", e.getMessage());
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Executes a raw query.
     *
     * @param query The query to execute.
     * @param type  The type of object to return
     * @return A list of the give objects in the passed in type format.
     */
    public static List<? extends OpalBaseDatabaseObject> rawQuery(Class<? extends OpalBaseDatabaseObject> type, String query) {
        // Same as the three-argument form with no bound arguments.
        return rawQuery(type, query, null);
    }

    /**
     * The same with the values for the query's "?" placeholders.
     */
    public static List<? extends OpalBaseDatabaseObject> rawQuery(Class<? extends OpalBaseDatabaseObject> type, String query, String[] args) {
        List<OpalBaseDatabaseObject> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            db.beginTransaction();

            // Looked up before the query runs, so a subclass without a no-argument constructor
            // throws a RuntimeException. Any other failure is only logged and returns the rows
            // collected so far.
            final Constructor<?> cons = type.getDeclaredConstructor();
            cursor = db.rawQuery(query, args);

            // An empty result gives an empty list, never null.
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    OpalBaseDatabaseObject instance = (OpalBaseDatabaseObject) cons.newInstance();
                    // Fills the new instance's map column by column, so the map keys match the
                    // query's column names or aliases.
                    DatabaseUtils.cursorRowToContentValues(cursor, instance.getContentValues());
                    result.add(instance);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(
                    "Your model " + type.getName() + " does not define a default constructor. The default constructor is required.");
        } catch (Exception e2) {
            LogHelper.e("Failed cursor.", e2.getMessage());
        } finally {
            // Covers the early-exit paths; the isClosed check keeps a cursor already closed after
            // the loop from being closed twice.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.endTransaction();
        }
        return result;
    }

    /**
     * Returns the Id of the last object that was written, not a count. For example, [A with Id 5
     * that updates, B without Id inserted as 12] returns 12. It returns null for an empty list or
     * when no update matches, and -1 if the last insert failed. An object with an Id that matches
     * no row is neither updated nor inserted.
     */
    public static Long saveAll(ArrayList<? extends OpalBaseDatabaseObject> objects) {
        synchronized (lock) {
            Long result = null;
            ArrayList<OpalBaseDatabaseObject> inserted = new ArrayList<>();
            try {
                db.beginTransaction();

                for (OpalBaseDatabaseObject dbo : objects) {
                    if (dbo.contentValues.containsKey("Id")) {
                        if (db.update(dbo.TABLE, dbo.contentValues, "Id = " + dbo.contentValues.getAsLong("Id"), null) > 0) {
                            result = dbo.contentValues.getAsLong("Id");
                        }
                    } else {
                        result = db.insert(dbo.TABLE, null, dbo.contentValues);
                        if (result > -1) {
                            dbo.setId(result);
                            inserted.add(dbo);
                        }
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                // The rollback undoes the inserts, so the Ids just assigned are removed; otherwise
                // a later save would update rows that no longer exist instead of inserting them.
                for (OpalBaseDatabaseObject item : inserted) {
                    item.contentValues.remove("Id");
                }
            } finally {
                db.endTransaction();
            }
            return result;
        }
    }

    /**
     * Like rawQuery but builds SELECT * FROM table WHERE where; there are no bound arguments, so
     * the values must be written into where.
     */
    public static List<? extends OpalBaseDatabaseObject> select(Class<? extends OpalBaseDatabaseObject> type, String table, String where) {
        List<OpalBaseDatabaseObject> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            db.beginTransaction();

            Constructor<?> cons = type.getDeclaredConstructor();
            cursor = db.query(table, null, where, null, null, null, null);

            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    OpalBaseDatabaseObject dbo = (OpalBaseDatabaseObject) cons.newInstance();
                    DatabaseUtils.cursorRowToContentValues(cursor, dbo.getContentValues());
                    result.add(dbo);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(
                    "Your model " + type.getName() + " does not define a default constructor. The default constructor is required.");
        } catch (Exception e2) {
            LogHelper.e("Failed cursor.", e2.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.endTransaction();
        }
        return result;
    }

    /**
     * Selects a single object from the database.
     *
     * @param type    The type of object to return.
     * @param query   The table to select the object from.
     * @param whereId The where clause.
     * @return A single object of the given type.
     */
    public static OpalBaseDatabaseObject selectSingle(Class<? extends OpalBaseDatabaseObject> type, String query, String whereId,
                                                      String sortColumn) {
        // Returns only the first row, ordered by sortColumn, which may carry ASC or DESC. It
        // returns null when nothing matches or the query fails. The parameter named query is the
        // table name.
        OpalBaseDatabaseObject result = null;
        Cursor cursor = null;
        try {
            db.beginTransaction();

            final Constructor<?> cons = type.getDeclaredConstructor();
            cursor = db.query(query, null, whereId, null, null, null, sortColumn);

            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = (OpalBaseDatabaseObject) cons.newInstance();
                DatabaseUtils.cursorRowToContentValues(cursor, result.getContentValues());
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(
                    "Your model " + type.getName() + " does not define a default constructor. The default constructor is required.");
        } catch (Exception e2) {
            LogHelper.e("Failed cursor.", e2.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.endTransaction();
        }
        return result;
    }

    /**
     * The number of changed rows is discarded, so callers cannot tell whether any row matched.
     */
    public static void updateTable(String table, ContentValues values, String where) {
        try {
            db.beginTransaction();
            db.update(table, values, where, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public boolean contains(String key) {
        // A key stored with putNull counts as absent here.
        return contentValues.containsKey(key) && contentValues.get(key) != null;
    }

    /**
     * Runs outside any transaction and without the lock, and a failure is only printed. With no Id
     * the clause becomes "Id = null" and deletes nothing.
     */
    public void delete() {
        try {
            int result = db.delete(TABLE, "Id = " + getId(), null);
            LogHelper.e(TAG, "DELETE FROM " + TABLE + " WHERE Id=" + getId() + " RESULT = " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ContentValues getContentValues() {
        return contentValues;
    }

    public Long getId() {
        // Null when no "Id" has been set, which is the case until save or setId stores one.
        return contentValues.getAsLong("Id");
    }

    public abstract int getType();

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public Long save() {
        Long result = null;
        try {
            db.beginTransaction();
            // Checks only that the key exists: an "Id" stored as null still takes the update path,
            // matches no row, and makes save return null.
            if (contentValues.containsKey("Id")) {
                if (db.update(TABLE, contentValues, "Id = " + contentValues.getAsLong("Id"), null) > 0) {
                    result = contentValues.getAsLong("Id");
                }
            } else {
                // CONFLICT_REPLACE means a row that clashes on a unique constraint is removed and
                // this row is inserted in its place.
                result = db.insertWithOnConflict(TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                // -1 signals a failed insert; the Id stays unset, so the next save tries to insert
                // again.
                if (result > -1) {
                    setId(result);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    public void setContentValues(ContentValues cv) {
        // Replaces the whole map, so getId, contains and save afterwards read the new map,
        // including its "Id" or lack of one.
        contentValues = cv;
    }

    public void setId(long l) {
        contentValues.put("Id", Long.valueOf(l));
    }
}
