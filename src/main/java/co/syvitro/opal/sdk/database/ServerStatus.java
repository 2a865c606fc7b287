/*
 * Keeps a three-state status row (-1 false, 0 pending, 1 true) with a last-updated time in seconds
 * from UtilitiesHelper.currentTimeSeconds, the parent's type code and an error counter. New rows
 * start at SERVER_STATUS_FALSE and are saved at once; updateStatus stamps the time and saves, and
 * performMaintenance turns pending rows older than Statics.REQUEST_TIMEOUT back to false.
 */
package co.syvitro.opal.sdk.database;

import android.content.ContentValues;

import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class ServerStatus extends OpalBaseDatabaseObject implements Tables {
	public static final int SERVER_STATUS_FALSE = -1;
	public static final int SERVER_STATUS_PENDING = 0;
	public static final int SERVER_STATUS_TRUE = 1;

	protected ServerStatus() {
		super(Tables.TABLE_SERVERSTATUS);
	}

	public ServerStatus(int parentType) {
		super(Tables.TABLE_SERVERSTATUS);

		setParentType(parentType);
		setStatus(SERVER_STATUS_FALSE);
		setLastUpdated(UtilitiesHelper.currentTimeSeconds());

		save();
	}

	public static ServerStatus getServerStatusWithId(long id) {
		return (ServerStatus) OpalBaseDatabaseObject.selectSingle(ServerStatus.class, Tables.TABLE_SERVERSTATUS, Tables.ID + " = " + id, null);
	}

	/**
	 * One UPDATE over the whole table, so checks that look for -1, such as PushGateway.getPending,
	 * see these rows again. Example: now 5000 and a timeout of, say, 300 give status = 0 AND
	 * lastUpdated < 4700; a row stamped 4650 is reset, one stamped 4800 is kept.
	 */
	public static void performMaintenance() {
		ContentValues values = new ContentValues();
		values.put(Tables.SERVER_STATUS_STATUS, SERVER_STATUS_FALSE);

		String where = Tables.SERVER_STATUS_STATUS + " = " + SERVER_STATUS_PENDING + " AND " + Tables.SERVER_STATUS_LAST_UPDATED + " < " + (UtilitiesHelper.currentTimeSeconds() - Statics.REQUEST_TIMEOUT);

		OpalBaseDatabaseObject.updateTable(Tables.TABLE_SERVERSTATUS, values, where);
	}

	/**
	 * Unboxing throws if the row has no errorCounter value; the constructor does not set one.
	 */
	public int getErrorCounter() {
		return contentValues.getAsInteger(Tables.SERVER_STATUS_ERROR_COUNTER);
	}

	public long getLastUpdated() {
		return contentValues.getAsLong(Tables.SERVER_STATUS_LAST_UPDATED);
	}

	public int getParentType() {
		return contentValues.getAsInteger(Tables.SERVER_STATUS_PARENT_TYPE);
	}

	public int getStatus() {
		return contentValues.getAsInteger(Tables.SERVER_STATUS_STATUS);
	}

	@Override
	public int getType() {
		return 7;
	}

	public void setErrorCounter(int errorCounter) {
		contentValues.put(Tables.SERVER_STATUS_ERROR_COUNTER, errorCounter);
	}

	public void setLastUpdated(long lastUpdated) {
		contentValues.put(Tables.SERVER_STATUS_LAST_UPDATED, lastUpdated);
	}

	public void setParentType(int parentType) {
		contentValues.put(Tables.SERVER_STATUS_PARENT_TYPE, parentType);
	}

	public void setStatus(int status) {
		contentValues.put(Tables.SERVER_STATUS_STATUS, status);
	}

	/**
	 * Stamping the time together with the status keeps a freshly pending row inside
	 * performMaintenance's cutoff.
	 */
	public void updateStatus(int status) {
		setLastUpdated(UtilitiesHelper.currentTimeSeconds());
		setStatus(status);
		save();
	}
}
