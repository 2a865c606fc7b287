/*
 * Keeps a single process-wide instance that resolves the active Opal user through OpalManager and
 * decides when that user must be sent to the server. A default user's ID is the last UUID_LENGTH
 * characters of the device entity ID. checkOpalUserStatus switches to a logged-in or default user,
 * or resends the current one, and then logs a login event. logPendingUserActions resends a user
 * whose server status is -1.
 */
package co.syvitro.opal.sdk.user;

import android.content.Context;

import co.syvitro.opal.sdk.analytics.AnalyticsManager;
import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.OpalManager;
import co.syvitro.opal.sdk.database.User;
import co.syvitro.opal.sdk.exception.OpalNotInitializedException;
import co.syvitro.opal.sdk.exception.OpalValidationException;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.util.Statics;
import co.syvitro.opal.sdk.util.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class UserManager
{
	private static final String		logTag	= UserManager.class.getSimpleName();
	private static UserManager		instance;
	/**
	 * Set only by the constructor, from the context passed to the first getInstance call; contexts
	 * passed to later calls are ignored.
	 */
	private static Context			appContext;
	
	public static UserManager getInstance(Context context)
	{
		if(instance == null)
			instance = new UserManager(context);
		
		return instance;
	}
	
	
	public User getActiveUser()
	{
		return OpalManager.getInstance(appContext).getCurrentApplication().getActiveUser();
	}
	
	private UserManager(Context context)
	{
		appContext = context.getApplicationContext();
	}
	
	
	public void createDefaultUser()
	{
		try
		{
			Application currentApplication = OpalManager.getInstance(appContext).getCurrentApplication();
			
			String entityID = currentApplication.getDevice().getEntityID();
			
			// For an entity ID ending in a 36-character UUID, the substring keeps just that UUID;
			// an ID shorter than 36 characters throws here and is only logged.
			User.getOrCreateUser(entityID.substring(entityID.length() - Statics.UUID_LENGTH, entityID.length()), true, currentApplication).save();
		}
		catch(Exception e)
		{
			LogHelper.e(logTag, e.getMessage());
		}
	}
	
	public void checkOpalUserStatus(String opalID) throws OpalNotInitializedException
	{
		LogHelper.d(logTag, "checkOpalUserStatus");
		
		Application currentApplication = OpalManager.getInstance(appContext).getCurrentApplicationOrThrow();
		
		User activeUser = currentApplication.getActiveUser();
		
		// No active user, or one without a server status, leaves everything unchanged and sends
		// nothing.
		if(activeUser == null || activeUser.getServerStatus() == null)
			return;
		
		// A status of 1 is treated below as already synced with the server.
		int statusType = activeUser.getServerStatus().getStatus();
		
		if(opalID == null) // If there is no login defined, User is DEFAULT
		{
			String entityID = OpalManager.getInstance(appContext).getCurrentApplicationOrThrow().getDevice().getEntityID();
			if(entityID == null)
			{
				throw new OpalNotInitializedException("OPAL is not initialized. Please check the SDK Documentation");
			}
			
			String defaultOpalID = entityID.substring(entityID.length() - Statics.UUID_LENGTH, entityID.length());
			
			if(activeUser.isDefault() && statusType == 1) // User is already default so there is nothing to do
			{
				return;
			}
			else if(!activeUser.isDefault()) // Previous user was different, so we should logout
			{
				activeUser = User.getOrCreateUser(defaultOpalID, true, currentApplication);
			}
		}
		else
		{
			if(opalID.equals(activeUser.getUserID()) && statusType == 1) // User is already set and ready to use
			{
				return;
			}
			else
			{
				// Reached both for a different login and for the same login whose status is not 1.
				activeUser = User.getOrCreateUser(opalID, false, currentApplication);
			}
		}
		
		// Every path that has not returned reaches this point, so a user switch or a resend is
		// always followed by the +LOGIN event.
		RequestManager.getInstance(appContext).updateUserInOpal(activeUser);
		
		AnalyticsManager.getInstance(appContext).logAppEvent("NO_CATEGORY", "+LOGIN", null);
	}
	
	public void validateUser(String userId) throws OpalValidationException
	{
		if(UtilitiesHelper.isEmpty(userId))
		{
			throw new OpalValidationException("User is invalid");
		}
		
		// getBytes uses the platform default charset, which on Android is UTF-8: for example 250
		// two-byte characters give 500 bytes and pass, while 251 give 502 and fail.
		if(userId.getBytes().length > 500)
		{
			throw new OpalValidationException("User size in bytes exceeds limit");
		}
	}
	
	public void logPendingUserActions()
	{
		try
		{
			User activeUser = getActiveUser();
			// Any exception, such as a user without a server status, is swallowed, so this method
			// never throws.
			if(activeUser != null && activeUser.getServerStatus().getStatus() == -1)
			{
				RequestManager.getInstance(appContext).updateUserInOpal(activeUser);
			}
		}
		catch(Exception e)
		{
		}
	}
}
