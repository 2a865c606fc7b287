/*
 * Keeps the SDK's SQLite database behind one shared helper, builds the full schema on first open
 * and migrates older databases to version 2. Callers reach the helper only through getInstance,
 * which builds it lazily from the context held by OpalManager. A fresh install runs onCreate
 * alone. A database at version 1 runs onUpgrade, which patches tables in place; if any statement
 * throws, it drops every user table and rebuilds the schema through onCreate.
 */
package co.syvitro.opal.sdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.syvitro.opal.sdk.util.helper.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DatabaseManager extends SQLiteOpenHelper implements Tables {

    static final String TAG = "DatabaseManager";

    // lazily created singleton instance
    private static DatabaseManager instance = null;

    private DatabaseManager(Context context) {
        // When a database stored at version 1 is opened, onUpgrade receives oldVersion 1 and
        // newVersion 2.
        super(context, "Opal.db", null, 2);
    }


    /**
     * Locking on the class object makes the null check and the construction one step, so
     * concurrent first calls still produce a single helper until onUpgrade clears it.
     */
    static DatabaseManager getInstance() {
        synchronized (DatabaseManager.class) {
            if (instance == null) {
                instance = new DatabaseManager(OpalManager.getContext());
            }
            return instance;
        }
    }

    /**
     * Removes the inbox items whose deletion the server has accepted.
     */
    static void performMaintainance() {
        InboxItem.cleanInboxTable();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogHelper.e(TAG, "onCreate");
        /*
		 * All the tables that the SDK needs.
		 */
        db.execSQL("CREATE TABLE Application (Id INTEGER PRIMARY KEY AUTOINCREMENT, activeUser INTEGER, applicationKey TEXT, applicationSecret TEXT,  device INTEGER, inProduction INTEGER, lastAccessed INTEGER, preferences INTEGER, pushGateway INTEGER );");


        // entityID is UNIQUE, so a second Device row with the same entityID is rejected.
        db.execSQL("CREATE TABLE Device ( Id INTEGER PRIMARY KEY AUTOINCREMENT, advertisingID TEXT, androidID TEXT, appBuild INTEGER, appPackage TEXT, appVersion TEXT, countryCode TEXT, deviceManufacturer TEXT, deviceModel TEXT, deviceType TEXT, entityID TEXT UNIQUE, imei TEXT, isRooted INTEGER, language TEXT, lastInboxAccess INTEGER, networkOperator TEXT, operatingSystemAPILevel INTEGER, osVersion TEXT, region TEXT, screenDensity REAL, screenHeight INTEGER, screenWidth INTEGER, sdkVersion TEXT, serverStatus INTEGER, createdAt INTEGER, utcOffset INTEGER );");


        db.execSQL("CREATE TABLE Session (Id INTEGER PRIMARY KEY AUTOINCREMENT, createdAt INTEGER, pausedAt INTEGER, serialNumber INTEGER, sessionId TEXT );");


        db.execSQL("CREATE TABLE Event ( Id INTEGER PRIMARY KEY AUTOINCREMENT, action TEXT, campaignID TEXT, device INTEGER, duration INTEGER, extra TEXT, serverStatus INTEGER, timestamp INTEGER, user INTEGER, utcoffset INTEGER, session INTEGER REFERENCES Session(id),sessionId TEXT,sequence INTEGER, event_id TEXT, category TEXT, type TEXT );");

        // The UNIQUE (campaignID, user) pair allows one inbox row per campaign per user, while the
        // same campaign may appear for different users. The same string is repeated in onUpgrade,
        // so a change here needs the same change there for migrated and fresh databases to match.
        final String CREATE_TABLE_INBOX = "CREATE TABLE Inbox ( Id INTEGER PRIMARY KEY AUTOINCREMENT, campaignID TEXT, createdAt INTEGER, deletedAt INTEGER, device INTEGER REFERENCES Device(id)ON DELETE NO ACTION ON UPDATE NO ACTION, expiresAt INTEGER, extra TEXT, image TEXT, readAt INTEGER, serverStatus INTEGER REFERENCES ServerStatus(id)ON DELETE NO ACTION ON UPDATE NO ACTION, tag TEXT, text TEXT, title TEXT, url TEXT, category INTEGER, user INTEGER REFERENCES User(id)ON DELETE NO ACTION ON UPDATE NO ACTION,  UNIQUE ( campaignID , user ) );";

        db.execSQL(CREATE_TABLE_INBOX);

        db.execSQL("CREATE TABLE Preferences ( Id INTEGER PRIMARY KEY AUTOINCREMENT, serverStatus INTEGER REFERENCES ServerStatus(id) ON DELETE NO ACTION ON UPDATE NO ACTION, tags TEXT );");

        // ON CONFLICT FAIL stops a duplicate campaignID insert with a constraint error without
        // undoing changes made earlier in the transaction.
        db.execSQL("CREATE TABLE PushCampaign ( Id INTEGER PRIMARY KEY AUTOINCREMENT, campaignID TEXT UNIQUE ON CONFLICT FAIL );");

        db.execSQL("CREATE TABLE PushGateway ( Id INTEGER PRIMARY KEY AUTOINCREMENT, appBuild INTEGER, applicationID INTEGER, gcmSenderID TEXT, osVersion TEXT, registrationID TEXT, serverStatus INTEGER REFERENCES ServerStatus(id) ON DELETE NO ACTION ON UPDATE NO ACTION, shouldReceivePushMessages INTEGER );");

        db.execSQL("CREATE TABLE ServerStatus ( Id INTEGER PRIMARY KEY AUTOINCREMENT, errorCounter INTEGER, lastUpdated INTEGER, parendID INTEGER, parentType INTEGER, status INTEGER );");

        db.execSQL("CREATE TABLE User ( Id INTEGER PRIMARY KEY AUTOINCREMENT, applicationID INTEGER, lastInboxAccess INTEGER, serverStatus INTEGER REFERENCES ServerStatus(id) ON DELETE NO ACTION ON UPDATE NO ACTION, userID TEXT, isDefault INTEGER );");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogHelper.e(TAG, "onUpgrade");
        // Only a database stored below version 2 is changed here.
        if (oldVersion < 2) {
            try {

                db.execSQL("CREATE TABLE Session (Id INTEGER PRIMARY KEY AUTOINCREMENT, createdAt INTEGER, pausedAt INTEGER, serialNumber INTEGER, sessionId TEXT );");

                // The old InboxItem table is discarded, not copied, and the new Inbox table
                // created below starts empty.
                db.execSQL("DROP TABLE IF EXISTS InboxItem ;");

                // Existing users and devices keep no inbox access time, matching the empty Inbox
                // table.
                db.execSQL("UPDATE User SET lastInboxAccess = 0 ;");

                db.execSQL("UPDATE Device SET lastInboxAccess = 0 ;");

                // ServerStatus rows of parentType 4 and 3 are removed, while rows of every other
                // parentType stay.
                String where = "parentType = 4";
                db.delete("ServerStatus", where, null);

                String where1 = "parentType = 3";
                db.delete("ServerStatus", where1, null);

                //delete all entries from Event table
                db.delete("Event", null, null);

                //delete all entries from PushCampaign table
                db.delete("PushCampaign", null, null);

                final String CREATE_TABLE_INBOX = "CREATE TABLE Inbox ( Id INTEGER PRIMARY KEY AUTOINCREMENT, campaignID TEXT, createdAt INTEGER, deletedAt INTEGER, device INTEGER REFERENCES Device(id)ON DELETE NO ACTION ON UPDATE NO ACTION, expiresAt INTEGER, extra TEXT, image TEXT, readAt INTEGER, serverStatus INTEGER REFERENCES ServerStatus(id)ON DELETE NO ACTION ON UPDATE NO ACTION, tag TEXT, text TEXT, title TEXT, url TEXT, category INTEGER, user INTEGER REFERENCES User(id)ON DELETE NO ACTION ON UPDATE NO ACTION,  UNIQUE ( campaignID , user ) );";
                //create inbox table
                db.execSQL(CREATE_TABLE_INBOX);

                // These added columns give a migrated Event table the same column names onCreate
                // declares. Event rows were already deleted above, so no existing row is left with
                // nulls in them.
                db.execSQL("ALTER TABLE Event ADD session INTEGER REFERENCES Session(id) ;"); //foreign key

                db.execSQL("ALTER TABLE Event ADD sessionId TEXT ;");
                db.execSQL("ALTER TABLE Event ADD sequence INTEGER ;");

                db.execSQL("ALTER TABLE Event ADD category TEXT ;");
                db.execSQL("ALTER TABLE Event ADD event_id TEXT ;");
                db.execSQL("ALTER TABLE Event ADD type TEXT ;");

                db.execSQL("ALTER TABLE User ADD isDefault INTEGER ;");

                db.execSQL("ALTER TABLE Device ADD createdAt INTEGER ;");
            } catch (Exception e) {
                // migration failed: drop every table and recreate the schema from scratch
                e.printStackTrace();
                // Example: a version 1 database that already has a Session table makes the first
                // CREATE TABLE throw, so none of the later steps run and every table is dropped,
                // losing all stored rows.
                List<String> tables = new ArrayList<>();
                Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table';",
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    String s;
                    // collect the tables, skipping the Android and SQLite internal ones
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Column 1 of sqlite_master is the table name. android_metadata and
                        // sqlite_sequence are kept because Android and SQLite maintain them.
                        s = cursor.getString(1);
                        if (!s.equals("android_metadata") && !s.equals("sqlite_sequence")) {
                            tables.add(s);
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                    String s1;
                    Iterator<String> it = tables.iterator();
                    while (it.hasNext()) {
                        s1 = it.next();
                        db.execSQL("DROP TABLE IF EXISTS " + s1);
                    }
                }
                // Rebuilding through onCreate gives the same schema a fresh install has. Because
                // the exception is caught, onUpgrade still returns normally to SQLiteOpenHelper.
                onCreate(db);
                // Clearing the singleton makes the next getInstance call build a new helper
                // instead of returning this one.
                instance = null;
                return;
            }
        }
    }
}
