/*
 * Base for rows paired with a ServerStatus row: setServerStatus creates one tagged with the
 * subclass's getType() and stores its id under "serverStatus", getServerStatus loads it back, and
 * delete removes both rows together in one transaction.
 */
package co.syvitro.opal.sdk.database;

public abstract class OpalDatabaseObject extends OpalBaseDatabaseObject {

    /* CONSTRUCTORS ----------------------------------- */
    /* ------------------------------------------------ */

    public OpalDatabaseObject(String table) {
        super(table);
    }

    @Override
    public void delete() {
        // If either delete throws, the exception is printed and endTransaction runs without
        // setTransactionSuccessful, so both deletions roll back.
        try {
            ServerStatus serverStatus = getServerStatus();
            db.beginTransaction();
            super.delete();
            if (serverStatus != null) serverStatus.delete();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public ServerStatus getServerStatus() {
        // Rows never given a status return null here.
        if (!contains("serverStatus"))
            return null;
        return ServerStatus.getServerStatusWithId(contentValues.getAsLong("serverStatus"));
    }



    @Override
    public abstract int getType();

    public void setServerStatus() {
        // Calling this again links a new status row and leaves the previous one unreferenced by
        // this row.
        ServerStatus serverStatus = new ServerStatus(getType());
        contentValues.put("serverStatus", serverStatus.getId());
    }

}
