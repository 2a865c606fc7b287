package com.dalvodex.mdjs.core.util.helper;

import android.location.Location;

/***
 * 
 * Helper class for location services.
 */
public class LocationHelper {

	/**
	 * 120000 ms.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;
	
	/**
	 * Checks if currentLocation is better than bestLocation based on a simple
	 * metric combining freshness and accuracy.
	 */
	public static boolean isBetterLocation(Location currentLocation, Location bestLocation) 
	{
	    if (null == bestLocation) 
	    {
	        // A new location is always better than no location
	        return true;
	    }

	    if (null == currentLocation)
	    {
	    	return false;
	    }
	    
	    // Check whether the new location fix is newer or older
	    long timeDelta = currentLocation.getTime() - bestLocation.getTime();
	    
	    // A delta of exactly ±120000 ms is not treated as significant either way.
	    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
	    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
	    boolean isNewer = timeDelta > 0;
	    
	    // If it's been more than two minutes since the current location, use the new location
	    if (isSignificantlyNewer) 
	    {
	        return true;
	    // If the new location is more than two minutes older, it must be worse
	    } 
	    else if (isSignificantlyOlder) 
	    {
	        return false;
	    }

	    // Check whether the new location fix is more or less accurate
	    int accuracyDelta = (int) (currentLocation.getAccuracy() - bestLocation.getAccuracy());
	    boolean isLessAccurate = accuracyDelta > 0;
	    boolean isMoreAccurate = accuracyDelta < 0;
	    // A fix counts as significantly less accurate when its accuracy radius is over 200 m
	    // worse.
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    // Check if the old and new location are from the same provider
	    boolean isFromSameProvider = isSameProvider(currentLocation.getProvider(), bestLocation.getProvider());

	    // Determine location quality using a combination of timeliness and accuracy
	    if (isMoreAccurate) 
	    {
	        return true;
	    } 
	    else if (isNewer && !isLessAccurate) 
	    {
	        return true;
	    } 
	    else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) 
	    {
	        return true;
	    }
	    
	    return false;
	}

	/** Checks whether two providers are the same */
	private static boolean isSameProvider(String provider1, String provider2) 
	{
	    // Two null providers count as the same.
	    if(null == provider1)
	    {
	    	return (null == provider2);
	    }
	    
	    return provider1.equals(provider2);
	}
}
