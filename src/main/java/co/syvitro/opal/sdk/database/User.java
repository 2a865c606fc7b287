/*
 * Stores app users keyed by an optional user ID within an application, with a last-inbox-access
 * time, a default flag kept as 1 or 0 and a linked ServerStatus. getOrCreateUser looks the user up
 * by ID and application, creates and saves a row when none matches, and in either case makes it
 * the application's active user and saves the application. Each lookup adds the application ID to
 * its where clause, so users of different applications never match each other's queries.
 */
package co.syvitro.opal.sdk.database;

import android.database.DatabaseUtils;

import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.ArrayList;
import java.util.List;

public class User extends OpalDatabaseObject implements Tables {
	private static final String logTag = User.class.getSimpleName();
	// Scratch counters updated along the branches below; their values never change a result
	private static int opIndex3 = 0;
	private static int opState = 1;

	protected User() {
		super(Tables.TABLE_USER);
	}

	private User(String userID, boolean isDefault, Application application) {
		super(Tables.TABLE_USER);

		setUserID(userID);
		setApplicationID(application.getId());
		// lastInboxAccess starts at 0 so getLastInboxAccess can unbox it without a null.
		setLastInboxAccess(0);
		setDefault(isDefault);
		setServerStatus();

		save();
	}

	/**
	 * The isDefault argument only applies when a new row is created; an existing user's flag stays
	 * unchanged. The application is saved on every call, even when this user was already active.
	 */
	public static User getOrCreateUser(String userID, boolean isDefault, Application application) {
		LogHelper.d(logTag, "getOrCreateUser");
		User user = getUser(userID, application);
		if (user == null) {
			user = new User(userID, isDefault, application);
			int op = opIndex3 + 103;
			opState = op % 128;
			if (op % 2 == 0) {
			}
		}
		application.setActiveUser(user);
		application.save();

		return user;
	}

	/**
	 * sqlEscapeString wraps the ID in single quotes and doubles any quote inside, so a'b becomes
	 * 'a''b'. A null ID needs IS NULL because = NULL never matches in SQL.
	 */
	public static User getUser(String userID, Application application) {
		String where = userID != null
				? Tables.USER_ID + " = " + DatabaseUtils.sqlEscapeString(userID) + " AND " + Tables.USER_APPLICATION_ID + " = " + application.getId()
				: Tables.USER_ID + " is NULL AND " + Tables.USER_APPLICATION_ID + " = " + application.getId();
		return (User) OpalBaseDatabaseObject.selectSingle(User.class, Tables.TABLE_USER, where, null);
	}

	/**
	 * Also requires the application ID, so a row of another application is not returned even when
	 * its id matches.
	 */
	public static User getUserWithId(long id, Application application) {
		String str = Tables.ID + " = '" + id + "' AND " + Tables.USER_APPLICATION_ID + " = " + String.valueOf(application.getId());
		return (User) OpalBaseDatabaseObject.selectSingle(User.class, Tables.TABLE_USER, str, null);
	}

	public static List<User> getUsersForApplication(Application application) {
		String str = Tables.USER_APPLICATION_ID + " = " + String.valueOf(application.getId());
		return (ArrayList) OpalBaseDatabaseObject.select(User.class, Tables.TABLE_USER, str);
	}

	/**
	 * Returns a boxed Long, so an absent column yields null instead of throwing.
	 */
	public Long getApplicationID() {
		return contentValues.getAsLong(USER_APPLICATION_ID);
	}

	public long getLastInboxAccess() {
		return contentValues.getAsLong(USER_LAST_INBOX_ACCESS);
	}

	@Override
	public int getType() {
		return 8;
	}

	public String getUserID() {
		return contentValues.getAsString(USER_ID);
	}

	/**
	 * False for a missing key or a stored null, true only for the value 1, so unlike PushGateway's
	 * flag it never throws on absent data.
	 */
	public boolean isDefault() {
		if (!contentValues.containsKey(USER_IS_DEFAULT)) {
			return false;
		}
		int i = opState;
		int op = (i & 79) + (i | 79);
		opIndex3 = op % 128;
		if (contentValues.get(USER_IS_DEFAULT) != null && contentValues.getAsInteger(USER_IS_DEFAULT) == 1) {
			int op2 = opIndex3 + 85;
			opState = op2 % 128;
			if (op2 % 2 == 0) {
			}
			return true;
		}
		return false;
	}

	public void setApplicationID(Long applicationID) {
		contentValues.put(USER_APPLICATION_ID, applicationID);
	}

	/**
	 * Stores 1 or 0, the values isDefault checks.
	 */
	public void setDefault(boolean isDefault) {
		int i;
		if (isDefault) {
			int i2 = opIndex3;
			int op = ((i2 | 19) << 1) - (i2 ^ 19);
			opState = op % 128;
			if (op % 2 == 0) {
			}
			i = 1;
		} else {
			int op2 = opIndex3 + 37;
			opState = op2 % 128;
			i = 0;
		}
		contentValues.put(USER_IS_DEFAULT, i);
	}

	public void setLastInboxAccess(long lastInboxAccess) {
		contentValues.put(USER_LAST_INBOX_ACCESS, lastInboxAccess);
	}

	public void setUserID(String userID) {
		contentValues.put(USER_ID, userID);
	}

	/**
	 * Assumes a status exists: a null from getServerStatus() throws on the next line. Only the
	 * status row is saved, not the user row.
	 */
	public void updateServerStatus(int status) {
		ServerStatus serverStatus = getServerStatus();
		serverStatus.setLastUpdated(UtilitiesHelper.currentTimeSeconds());
		serverStatus.setStatus(status);
		serverStatus.save();
	}
}
